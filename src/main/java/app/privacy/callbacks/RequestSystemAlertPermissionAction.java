/*
 * Second prompt in the app-lock permission chain. It shows a tip for the overlay permission and
 * gives ToastUtils.showPermissionTip a CheckFirstStartDialogAction as the next step.
 */
package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AppLockFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.ToastUtils;

public final class RequestSystemAlertPermissionAction extends Lambda implements Function0 {

    public final AppLockFragment fragment;

    public RequestSystemAlertPermissionAction(AppLockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppLockFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(fragment.activity, "mActivity");
        // The arguments are the message, the go-to-settings label, a drawable, the single
        // requested permission and the follow-up action. The follow-up keeps the same fragment, so
        // the later dialog or splash launch uses its activity.
        ToastUtils.showPermissionTip(
            fragment.activity,
            "您的系统大于5.0，我们需要获取“允许显示在应用上层”权限",
            "前往设置",
            com.wl.duokaifenshen.R.drawable.system_alert_window,
            new String[]{"android.permission.SYSTEM_ALERT_WINDOW"},
            new CheckFirstStartDialogAction(fragment)
        );
        return Unit.INSTANCE;
    }
}
