/*
 * First prompt in the app-lock permission chain, reached through CheckUsageStatsPermissionAction.
 * It shows a tip for usage-access permission and chains RequestSystemAlertPermissionAction as the
 * follow-up.
 */
package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AppLockFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import util.ToastUtils;

public final class RequestUsageStatsPermissionAction extends Lambda implements Function0 {

    public final AppLockFragment fragment;

    public RequestUsageStatsPermissionAction(AppLockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppLockFragment fragment = this.fragment;
        Intrinsics.checkNotNullExpressionValue(fragment.activity, "mActivity");
        // The permission array holds exactly one entry, PACKAGE_USAGE_STATS, paired with its own
        // drawable. The overlay request is not made here; it is left to the follow-up action.
        ToastUtils.showPermissionTip(
            fragment.activity,
            "您的系统大于5.0，我们需要获取“查看应用使用情况”权限",
            "前往设置",
            com.wl.duokaifenshen.R.drawable.package_usage_stats,
            new String[]{"android.permission.PACKAGE_USAGE_STATS"},
            new RequestSystemAlertPermissionAction(fragment)
        );
        return Unit.INSTANCE;
    }
}
