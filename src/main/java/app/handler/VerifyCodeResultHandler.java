/*
 * Handles a verification-code response by closing the loading dialog, starting the activity's
 * CodeCountdownTimer and toasting the message carried in the response.
 */
package app.handler;

import com.valrobex.privacy.bean.VerificaCodeBean;
import com.valrobex.privacy.ui.LoginActivity;

import util.ToastUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VerifyCodeResultHandler extends Lambda implements Function1 {
   public final LoginActivity activity;

   public VerifyCodeResultHandler(LoginActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      VerificaCodeBean bean = (VerificaCodeBean)result;
      // A null response throws here, so the dialog stays open in that case.
      Intrinsics.checkNotNullParameter(bean, "it");
      this.activity.loadingDialog.dismissDialog();
      // CodeCountdownTimer is an inner class, so it is built from this activity instance.
      this.activity.new CodeCountdownTimer().start();
      ToastUtils.show(bean.getMsg());
      return Unit.INSTANCE;
   }
}
