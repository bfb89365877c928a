/*
 * Handles the full-screen video request made for REWARDED_VIDEO. On load it stores the ad on the
 * owner, shows it over the owner's activity and attaches an interaction listener. Errors and cache
 * callbacks take no further action.
 */
package ad;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

public final class FullScreenAdLoadListener implements TTAdNative.FullScreenVideoAdListener {
    public final CsjAdLoader owner;

    public FullScreenAdLoadListener(CsjAdLoader owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void onError(int code, String message) {
        String msg = "插屏广告：code:" + code + "  message:" + message;
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
        this.owner.fullScreenAd = ad;
        if (ad != null)
            ad.showFullScreenVideoAd(this.owner.getActivity());
        // The interaction listener is set only after showFullScreenVideoAd has been called; a null
        // ad gets neither call.
        TTFullScreenVideoAd it = this.owner.fullScreenAd;
        if (it != null)
            it.setFullScreenVideoAdInteractionListener(new FullScreenInteractionListener());
    }

    @Override
    public void onFullScreenVideoCached() {
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }
}
