package app.handler;

import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginUserExitHandler extends Lambda implements Function1 {
   public final LoginActivity activity;

   public LoginUserExitHandler(LoginActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      Intrinsics.checkNotNullParameter((UserBean)result, "it");
      this.activity.loadingDialog.dismissDialog();
      this.activity.finish();
      return Unit.INSTANCE;
   }
}
