package wxlogin;

import app.clicklistener.AppGlobals;

/**
 * Action names built from the package name with no separator. Package "a.b" gives
 * "a.bWxLoginBroadcast".
 */
public final class WxLoginConstants {
    public static final String loginBroadcastAction;
    public static final String loginCodeAction;

    static {
        // Computed once, when the class loads, so AppGlobals must already know the package name.
        loginBroadcastAction = AppGlobals.getPackageName() + "WxLoginBroadcast";
        loginCodeAction = AppGlobals.getPackageName() + "WxLoginCode";
    }
}
