// Stand-in for com.tencent.tauth.Tencent of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// Holds the sign-in session (authClient); sign-in itself answers cancelled (see qqauth.AuthAgent).
package qqapi;

import android.content.Context;

import qqauth.AuthSession;
import sdklog.SdkLog;

public final class Tencent {
    /** The shared instance (createInstance); the app creates and replaces it under a lock on this class. */
    public static Tencent instance;
    /** setIsPermissionGranted: whether the user agreed that the SDK may read the device model. */
    public static boolean permissionGranted;

    public final Context context;
    /** The app id this instance was created for; the app's inlined createInstance passes none. */
    public String appId;
    public final AuthSession authClient = new AuthSession();

    public Tencent(Context context) {
        this.context = context;
    }

    /** Whether the SDK is set up in this process for the application of context (an instance was created for it). */
    public static synchronized boolean isConfigured(Context context) {
        return instance != null && context != null
                && instance.context.getApplicationContext() == context.getApplicationContext();
    }

    /** The SDK's usage report; it goes to the log only. */
    public static void reportAction(String action, Object... params) {
        StringBuilder text = new StringBuilder(action);
        for (Object param : params)
            text.append(' ').append(param);
        SdkLog.debug("openSDK_LOG.report", text.toString());
    }

    /** Drops the session of this instance. */
    public void releaseResource() {
        authClient.token.clear();
    }
}
