/*
 * Takes an error text, dismisses the activity's loading dialog and shows the text as a toast,
 * returning Unit as a Kotlin function value must.
 */
package app.handler;

import com.valrobex.privacy.ui.LoginActivity;

import util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginErrorHandler extends Lambda implements Function1 {
   public final LoginActivity activity;

   public LoginErrorHandler(LoginActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      // A null argument passes the cast but fails the null check below; a non-String argument
      // throws ClassCastException here.
      String message = (String)result;
      Intrinsics.checkNotNullParameter(message, "it");
      this.activity.loadingDialog.dismissDialog();
      ToastUtils.show(message);
      return Unit.INSTANCE;
   }
}
