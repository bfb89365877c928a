/*
 * Keeps only the first loaded feed ad on the owner, replacing any earlier one, and renders it.
 * After rendering, its view goes into the owner's splash container. Choosing a dislike option
 * empties that container again.
 */
package ad

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd

class FeedAdLoadListener(val owner: CsjAdLoader) : TTAdNative.FeedAdListener {

    override fun onError(code: Int, msg: String?) {
        Log.e("头条广告", "原生广告请求失败code:$code msg:$msg")
    }

    override fun onFeedAdLoad(list: List<TTFeedAd>?) {
        // The previous ad is destroyed even when the new list is null or empty. In that case
        // feedAd becomes null and nothing is rendered.
        owner.feedAd?.destroy()
        owner.feedAd = list?.firstOrNull()
        owner.feedAd?.let { ad ->
            ad.setExpressRenderListener(ExpressRenderCallback(ad, owner))
            ad.setDislikeCallback(owner.activity, DislikeCallback(owner))
        }
        owner.feedAd?.render()
    }

    private class ExpressRenderCallback(
        private val feedAd: TTFeedAd,
        private val holder: CsjAdLoader,
    ) : TTNativeAd.ExpressRenderListener {

        override fun onRenderSuccess(view: View?, width: Float, height: Float, isExpress: Boolean) {
            val adView = feedAd.adView ?: return
            // A View can have only one parent, so it is detached first, because addView throws for
            // a child that is still attached.
            if (adView.parent != null) {
                (adView.parent as ViewGroup).removeView(adView)
            }
            holder.splashContainer?.addView(adView)
        }
    }

    private class DislikeCallback(private val owner: CsjAdLoader) :
        TTAdDislike.DislikeInteractionCallback {
        override fun onSelected(position: Int, value: String?, enforce: Boolean) {
            owner.splashContainer?.removeAllViews()
        }

        override fun onCancel() = Unit
        override fun onShow() = Unit
    }
}
