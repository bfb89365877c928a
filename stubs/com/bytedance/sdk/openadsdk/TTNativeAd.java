// Stand-in for the closed CSJ SDK's TTNativeAd: the base of native ads, holding the render listener type.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTNativeAd {
    interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }
}
