// Stand-in for the closed ByteDance CSJ/Pangle ad SDK's TTAdSdk (com.bytedance.sdk.openadsdk), which is not
// served here. Init needs no network, as in the SDK: start() reports success on the main looper once init() has
// been given a config with an app id, and failure otherwise. No ad is ever filled (see TTAdNative).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static TTAdManager adManager;

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /** The context is only needed by the real SDK (it reads the device and network there). */
    public static synchronized void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
        adManager = new TTAdManager();
    }

    /** Reports the result asynchronously on the main looper, like the SDK. */
    public static void start(final Callback callback) {
        final TTAdConfig started;
        synchronized (TTAdSdk.class) {
            started = config;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (started == null)
                callback.fail(4000, "TTAdSdk.init() was not called");
            else if (TextUtils.isEmpty(started.appId))
                callback.fail(4000, "appId is empty");
            else
                callback.success();
        });
    }

    public static synchronized TTAdManager getAdManager() {
        return adManager;
    }
}
