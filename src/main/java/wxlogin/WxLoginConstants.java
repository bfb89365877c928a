package wxlogin;

import app.clicklistener.AppGlobals;

/**
 * The login broadcast's action and its code extra, built from the package name with no separator.
 * Package "a.b" gives "a.bWxLoginBroadcast".
 */
public final class WxLoginConstants {
    public static final String loginBroadcastAction;
    public static final String loginCodeExtra;

    static {
        // Computed once, when the class loads, so AppGlobals must already know the package name.
        loginBroadcastAction = AppGlobals.getPackageName() + "WxLoginBroadcast";
        loginCodeExtra = AppGlobals.getPackageName() + "WxLoginCode";
    }
}
