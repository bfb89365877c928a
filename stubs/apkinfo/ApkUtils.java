// Stand-in for an APK helper of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
package apkinfo;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ApkUtils {
    private ApkUtils() {
    }

    /** The path of the app's installed APK, null if unknown. */
    public static String apkPath(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).sourceDir;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
