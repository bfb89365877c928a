/*
 * Zero-argument action that clears the stored user info and closes the about screen, without
 * touching the loading dialog or showing a toast, unlike LogoutCallback.
 */
package app.handler;

import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.AboutActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class LogoutCleanupAction extends Lambda implements Function0 {
    public final AboutActivity activity;

    public LogoutCleanupAction(AboutActivity aboutActivity) {
        super(0);
        this.activity = aboutActivity;
    }

    @Override
    public final Object invoke() {
        UserBean.Companion.cleanInfo();
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
