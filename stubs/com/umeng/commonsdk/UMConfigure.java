// Stand-in for the closed Umeng common SDK's UMConfigure (analytics set-up). Nothing is collected or sent; the
// calls are only logged.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i("UMConfigure", "preInit appkey=" + appKey + " channel=" + channel);
    }

    /** deviceType 1 = phone; pushSecret is for Umeng push, unused here. */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init appkey=" + appKey + " channel=" + channel + " deviceType=" + deviceType);
    }
}
