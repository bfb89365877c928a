/*
 * Close listener for a shown splash ad. When the ad closes, whatever the finishType, the owner's
 * splash activity continues through checkIn, or any other activity is finished. Show and click
 * events are ignored.
 */
package ad;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.elmemex.ad.SplashActivity;
import com.elmemex.ad.SplashActivity2;

public final class SplashInteractionListener implements CSJSplashAd.SplashAdListener {
    public final CsjAdLoader owner;

    public SplashInteractionListener(CsjAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onSplashAdShow(CSJSplashAd ad) {
    }

    @Override
    public void onSplashAdClick(CSJSplashAd ad) {
    }

    @Override
    public void onSplashAdClose(CSJSplashAd ad, int finishType) {
        // A null activity means that closing the ad has no effect.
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
