/*
 * Checks permissions in two families: the four special ones are read from their own system APIs
 * and granted on a settings screen, and all others go through the normal runtime check and dialog.
 * request records every permission asked for, then launches one system step through a one-shot
 * launcher in the activity's result registry. When that step returns, or at once on the main
 * looper when there is nothing to ask, report re-checks the whole recorded list and passes the
 * split to whatever callback is set at that moment.
 */
package permissions;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Checks and requests permissions. Runtime permissions go through the system request; the special ones
 * (usage access, overlay, install packages, all-files access) open their settings screen. The callback,
 * set after request(), hears the outcome once the user is back.
 */
public class PermissionChecker {
    /**
     * Shared across instances so each request registers under a distinct registry key, and
     * parallel requests never replace each other's launcher.
     */
    private static final AtomicInteger nextKey = new AtomicInteger();
    private final Context context;
    private PermissionCallback callback;
    private String[] requested = new String[0];

    public PermissionChecker(Context context) {
        this.context = context;
    }

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    /**
     * Empty groups, or no groups at all, count as granted.
     */
    public static boolean hasPermissions(Context context, String[]... groups) {
        for (String[] group : groups) {
            for (String permission : group) {
                if (!isGranted(context, permission)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Each of the four special permissions is read from its own API; every other name, including
     * unknown ones, falls to checkSelfPermission.
     */
    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case "android.permission.PACKAGE_USAGE_STATS":
                AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return Settings.canDrawOverlays(context);
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return context.getPackageManager().canRequestPackageInstalls();
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                return Environment.isExternalStorageManager();
            default:
                return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** The settings screen of a special permission, or null for a runtime permission. */
    public static Intent settingsIntent(Context context, String permission) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        switch (permission) {
            case "android.permission.PACKAGE_USAGE_STATS":
                return new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
            case "android.permission.SYSTEM_ALERT_WINDOW":
                return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
            case "android.permission.REQUEST_INSTALL_PACKAGES":
                return new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri);
            case "android.permission.MANAGE_EXTERNAL_STORAGE":
                return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
            default:
                return null;
        }
    }

    /**
     * Worked case: {{CAMERA},{SYSTEM_ALERT_WINDOW}} with neither held gives runtime [CAMERA] and
     * the overlay settings intent. Only the camera dialog is shown, and report then lists
     * SYSTEM_ALERT_WINDOW as denied.
     */
    public void request(String[][] groups) {
        ArrayList<String> runtime = new ArrayList<>();
        Intent settings = null;
        ArrayList<String> all = new ArrayList<>();
        for (String[] group : groups) {
            for (String permission : group) {
                all.add(permission);
                if (isGranted(context, permission)) {
                    continue;
                }
                Intent intent = settingsIntent(context, permission);
                if (intent == null) {
                    runtime.add(permission);
                } else if (settings == null) {
                    settings = intent;
                }
            }
        }
        requested = all.toArray(new String[0]);
        if (!(context instanceof ComponentActivity) || (runtime.isEmpty() && settings == null)) {
            // Nothing to ask (or no screen to ask from): report the current state once the callback is set.
            new Handler(Looper.getMainLooper()).post(this::report);
            return;
        }
        ComponentActivity activity = (ComponentActivity) context;
        String key = "permission_checker_" + nextKey.getAndIncrement();
        if (!runtime.isEmpty()) {
            // A one-element array lets the result lambda reach its own launcher, which is assigned
            // only after register returns; unregistering there frees the key.
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                        launcher[0].unregister();
                        report();
                    });
            launcher[0].launch(runtime.toArray(new String[0]));
        } else {
            ActivityResultLauncher<Intent>[] launcher = new ActivityResultLauncher[1];
            launcher[0] = activity.getActivityResultRegistry().register(key,
                    new ActivityResultContracts.StartActivityForResult(), result -> {
                        launcher[0].unregister();
                        report();
                    });
            launcher[0].launch(settings);
        }
    }

    /**
     * The reported permissions include those already held before request, so granted may be
     * non-empty even when nothing was asked.
     */
    private void report() {
        ArrayList<String> granted = new ArrayList<>();
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : requested) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (callback == null) {
            return;
        }
        // onResult always comes first; onDenied follows only when something is still missing, with
        // the same denied list that made allGranted false.
        callback.onResult(granted, denied.isEmpty());
        if (!denied.isEmpty()) {
            callback.onDenied(denied);
        }
    }
}
