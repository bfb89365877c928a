/*
 * Receives the payment order bean on the payment screen, closes its loading dialog and hands the
 * bean, with the activity, to a TaskRunnable of kind 2.
 */
package app.handler;

import com.valrobex.privacy.bean.AliPayBean;
import com.valrobex.privacy.ui.PayActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import tasks.TaskRunnable;

public final class AliPayResultCallback extends Lambda implements Function1 {
    public final PayActivity activity;

    public AliPayResultCallback(PayActivity payActivity) {
        super(1);
        this.activity = payActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        AliPayBean aliBean = (AliPayBean) obj;
        this.activity.loadingDialog.dismissLoading();
        PayActivity payActivity = this.activity;
        TaskRunnable runnable = new TaskRunnable(2, payActivity, aliBean);
        // A separate thread is started for the runnable, so whatever it does with the bean runs
        // off the calling thread.
        Thread thread = new Thread(runnable);
        thread.start();
        return Unit.INSTANCE;
    }
}
