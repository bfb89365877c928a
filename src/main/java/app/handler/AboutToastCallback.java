/*
 * Single-argument callback for the about screen that hides the activity's loading dialog and shows
 * the received message as a toast, returning Unit.
 */
package app.handler;

import com.valrobex.privacy.ui.AboutActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import util.ToastUtils;

public final class AboutToastCallback extends Lambda implements Function1 {
    public final AboutActivity activity;

    public AboutToastCallback(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast to String, so any other type throws ClassCastException.
        String resultStr = (String) obj;
        this.activity.loadingDialog.dismissLoading();
        ToastUtils.show(resultStr);
        return Unit.INSTANCE;
    }
}
