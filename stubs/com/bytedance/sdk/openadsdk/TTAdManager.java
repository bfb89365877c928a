// Stand-in for the closed CSJ SDK's TTAdManager: hands out the ad loaders (TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
