/*
 * Receives an error message on the payment screen, hides the loading dialog and shows the message
 * as a toast; the argument must be a String or the cast throws.
 */
package app.handler;

import com.valrobex.privacy.ui.PayActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import util.ToastUtils;

public final class PayErrorCallback extends Lambda implements Function1 {
    public final PayActivity activity;

    public PayErrorCallback(PayActivity payActivity) {
        super(1);
        this.activity = payActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        String resultStr = (String) obj;
        this.activity.loadingDialog.dismissLoading();
        ToastUtils.show(resultStr);
        return Unit.INSTANCE;
    }
}
