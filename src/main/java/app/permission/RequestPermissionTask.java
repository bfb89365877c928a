/*
 * Serves as the confirm callback of PermissionDialog. It shows a ConfirmDialog with the same
 * message, marks the app state as requesting, then asks PermissionChecker for the permissions as
 * one group. The dialog, onGranted and the context go to a PermissionResultListener, which closes
 * the dialog and runs onGranted once everything is granted.
 */
package app.permission;

import android.content.Context;

import kotlin.jvm.functions.Function0;

import state.AppState;

import kotlin.Unit;

import permissions.PermissionChecker;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Shows the explanation dialog and starts the permission request.
 */
public final class RequestPermissionTask extends Lambda implements Function0 {
   public final Context context;
   public final String message;
   public final String[] permissions;
   public final Function0<Unit> onGranted;

   public RequestPermissionTask(Context context, String message, String[] permissions, Function0<Unit> onGranted) {
      super(0);
      this.context = context;
      this.message = message;
      this.permissions = permissions;
      this.onGranted = onGranted;
   }

   @Override
   public final Object invoke() {
      // Each invoke builds a new dialog and a new checker, so every call shows its own dialog.
      ConfirmDialog dialog = new ConfirmDialog(this.context);
      String message = this.message;
      Intrinsics.checkNotNullParameter(message, "str");
      dialog.message = message;
      dialog.show();
      // These global flags are set before the request starts; AppState uses them up when the app
      // is back.
      AppState.isRequesting = true;
      AppState.isResumeLock = false;
      Context context = this.context;
      PermissionChecker checker = new PermissionChecker(context);
      checker.setCallback(new PermissionResultListener(dialog, this.onGranted, this.context));
      checker.request(new String[][]{this.permissions});
      return Unit.INSTANCE;
   }
}
