/*
 * Runs when logout succeeds: hides the loading dialog, clears the stored user info, shows a
 * success toast and closes the about screen; the argument is ignored.
 */
package app.handler;

import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.AboutActivity;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import util.ToastUtils;

public final class LogoutCallback extends Lambda implements Function1 {
    public final AboutActivity activity;

    public LogoutCallback(AboutActivity aboutActivity) {
        super(1);
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        this.activity.loadingDialog.dismissLoading();
        UserBean.Companion.cleanInfo();
        ToastUtils.show("注销成功");
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
