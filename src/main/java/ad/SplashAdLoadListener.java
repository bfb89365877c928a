/*
 * Receives the result of the splash request made by CsjAdLoader. On render success, the ad's view
 * replaces whatever is in splashContainer and a close listener is attached. On a load or render
 * failure the splash step ends at once, through checkIn on either splash activity or finish on any
 * other activity. A successful load does nothing by itself, because the view is placed only after
 * rendering.
 */
package ad;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.elmemex.ad.SplashActivity;
import com.elmemex.ad.SplashActivity2;

public final class SplashAdLoadListener implements TTAdNative.CSJSplashAdListener {
    public final CsjAdLoader owner;

    public SplashAdLoadListener(CsjAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSplashLoadSuccess(CSJSplashAd ad) {
    }

    @Override
    public void onSplashLoadFail(CSJAdError error) {
        // Without an activity there is nothing to continue, so the failure is dropped.
        Activity activity = this.owner.getActivity();
        if (activity != null) {
            if (activity instanceof SplashActivity)
                ((SplashActivity) activity).checkIn();
            else if (activity instanceof SplashActivity2)
                ((SplashActivity2) activity).checkIn();
            else
                activity.finish();
        }
    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd ad) {
        Log.d("头条广告", "开屏广告请求成功");
        // A null ad or null view returns early, leaving the container unchanged and no close
        // listener attached.
        View view = ad != null ? ad.getSplashView() : null;
        if (ad == null || view == null) {
            return;
        }
        // The null checks are separate, so a null container hides the view but the close listener
        // is still attached.
        if (this.owner.splashContainer != null)
            this.owner.splashContainer.removeAllViews();
        if (this.owner.splashContainer != null)
            this.owner.splashContainer.addView(view);
        // This listener ends the splash step when the ad closes.
        ad.setSplashAdListener(new SplashInteractionListener(this.owner));
    }

    /**
     * A render failure ends the splash step in the same way as a load failure.
     */
    @Override
    public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
        Activity activity = this.owner.getActivity();
        if (activity != null) {
            if (activity instanceof SplashActivity)
                ((SplashActivity) activity).checkIn();
            else if (activity instanceof SplashActivity2)
                ((SplashActivity2) activity).checkIn();
            else
                activity.finish();
        }
    }
}
