package app.message;

import android.os.Build;

import app.clicklistener.AppGlobals;
import util.ContextUtils;

/** The About screen's hidden info text, and the lock screens' super password. */
public final class MessageUtils {
    private MessageUtils() {
    }

    /** App and device details shown after the tap countdown on the About screen. */
    public static String buildInfo() {
        return "应用：" + ContextUtils.getAppName(AppGlobals.getApplication())
                + "\n包名：" + AppGlobals.getPackageName()
                + "\n版本：" + AppGlobals.getVersionName()
                + "\n渠道：" + AppGlobals.getChannel()
                + "\n设备：" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统：Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }

    /**
     * The password that opens any lock besides the user's own. This build holds none: no key is made
     * for the lock, so only the user's password unlocks (null never equals an entered password).
     */
    public static String getSuperPassword() {
        return null;
    }
}
