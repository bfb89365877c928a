package util;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

import java.util.ArrayList;

import app.clicklistener.AppGlobals;
import app.permission.ImageTipDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import permissions.PermissionCallback;
import permissions.PermissionChecker;
import state.AppState;

/** Short toasts from anywhere, and the tip shown before a special permission's settings screen. */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(String message) {
        show(AppGlobals.getApplication(), message);
    }

    public static void show(Context context, String message) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        } else {
            AppGlobals.getMainHandler().post(() -> show(context, message));
        }
    }

    /**
     * Runs next at once when the permissions are held; otherwise shows the tip (image, message, button),
     * whose button opens the permission's settings screen; next runs when the user comes back with it granted.
     */
    public static void showPermissionTip(Context context, String message, String button, int drawableRes, String[] permissions, Function0 next) {
        if (PermissionChecker.hasPermissions(context, permissions)) {
            next.invoke();
            return;
        }
        ImageTipDialog dialog = new ImageTipDialog(context);
        dialog.imageRes = drawableRes;
        dialog.bodyText = message;
        dialog.confirmText = button;
        dialog.onConfirm = () -> {
            // The settings screen is left on purpose: coming back shows no lock or ad.
            AppState.isRequesting = true;
            PermissionChecker checker = new PermissionChecker(context);
            checker.request(new String[][]{permissions});
            checker.setCallback(new PermissionCallback() {
                @Override
                public void onResult(ArrayList list, boolean allGranted) {
                    if (allGranted) {
                        next.invoke();
                    }
                }

                @Override
                public void onDenied(ArrayList list) {
                    show(context, "缺少权限,请手动开启该权限");
                }
            });
            return Unit.INSTANCE;
        };
        dialog.show();
    }
}
