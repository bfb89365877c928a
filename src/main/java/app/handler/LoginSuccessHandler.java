/*
 * On a successful login result, closes the loading dialog and finishes LoginActivity; the UserBean
 * is only checked for null and is not stored here.
 */
package app.handler;

import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginSuccessHandler extends Lambda implements Function1 {
   public final LoginActivity activity;

   public LoginSuccessHandler(LoginActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      // A null result throws NullPointerException here, before the dialog is dismissed.
      Intrinsics.checkNotNullParameter((UserBean)result, "it");
      this.activity.loadingDialog.dismissDialog();
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
