/*
 * Receives the banner express ads requested by CsjAdLoader. It replaces the owner's expressAd with
 * the first ad, places that ad's view in bannerContainer and starts rendering. Errors are only
 * logged.
 */
package ad;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public final class ExpressAdLoadListener implements TTAdNative.NativeExpressAdListener {
    public final CsjAdLoader owner;

    public ExpressAdLoadListener(CsjAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(int code, String msg) {
        Log.e("头条Banner广告", "头条Banner广告请求失败code:" + code + " msg:" + msg);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        Log.e("头条Banner广告加载成功", "头条广告");
        // The previous ad is destroyed before its field is replaced.
        TTNativeExpressAd previousAd = this.owner.expressAd;
        if (previousAd != null)
            previousAd.destroy();
        // A null or empty list clears the owner's ad. Only the first ad is used.
        this.owner.expressAd = ads == null || ads.isEmpty() ? null : ads.get(0);
        TTNativeExpressAd expressAd = this.owner.expressAd;
        if (expressAd != null) {
            expressAd.setExpressInteractionListener(new ExpressInteractionListener());
            //用户选择不喜欢时移除banner
            expressAd.setDislikeCallback(this.owner.getActivity(), new DislikeListener(this.owner));

            // Any old view is removed before the new one is added, so the container shows just
            // this ad's view.
            View expressView = expressAd.getExpressAdView();
            ViewGroup bannerContainer = owner.bannerContainer;
            if (bannerContainer != null) {
              if (bannerContainer != null)
                bannerContainer.removeAllViews();
              bannerContainer = owner.bannerContainer;
              if (bannerContainer != null)
                bannerContainer.addView(expressView);

            }
        }
        // The ad is read again from the owner, so render runs on whatever the field now holds and
        // is skipped when the list was empty.
        expressAd = this.owner.expressAd;
        if (expressAd != null)
            expressAd.render();
    }
}
