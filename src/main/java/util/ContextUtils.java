/*
 * Reads two facts through the package manager: the app's display label, and the channel string
 * stored in its manifest meta-data. When no channel can be read, the result is an empty string.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/** The app's name and its distribution channel (manifest meta-data UMENG_CHANNEL, e.g. "_xiaomi"). */
public final class ContextUtils {
    private ContextUtils() {
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    public static String getChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            // A manifest with no meta-data at all leaves metaData null, so a missing bundle and a
            // missing key both end as "".
            Object channel = metaData == null ? null : metaData.get("UMENG_CHANNEL");
            return channel == null ? "" : channel.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Gives exactly getChannel's result.
     */
    public static String getChannelName(Context context) {
        return getChannel(context);
    }
}
