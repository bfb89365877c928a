/*
 * Receives the outcome of a permission request and closes the explanation dialog in both outcomes.
 * onResult calls onGranted only when allGranted is true. onDenied shows a short toast instead.
 */
package app.permission;

import android.content.Context;
import android.widget.Toast;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import permissions.PermissionCallback;

public final class PermissionResultListener implements PermissionCallback {
   public final ConfirmDialog dialog;
   public final Function0<Unit> onGranted;
   public final Context context;

   public PermissionResultListener(ConfirmDialog dialog, Function0<Unit> onGranted, Context context) {
      this.dialog = dialog;
      this.onGranted = onGranted;
      this.context = context;
   }

   @Override
   public final void onResult(ArrayList list, boolean allGranted) {
      // Checked first so that a dialog that is already closed is not dismissed again.
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

      if (allGranted) {
         this.onGranted.invoke();
      }

   }

   @Override
   public final void onDenied(ArrayList list) {
      if (this.dialog.isShowing()) {
         this.dialog.dismiss();
      }

      Toast.makeText(this.context, "缺少权限,请手动开启该权限", Toast.LENGTH_SHORT).show();
   }
}
