// Stand-in for the closed CSJ SDK's TTFeedAd (feed ad; never filled here).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTFeedAd extends TTNativeAd {
    void destroy();

    void render();

    View getAdView();

    void setExpressRenderListener(TTNativeAd.ExpressRenderListener listener);

    void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback);
}
