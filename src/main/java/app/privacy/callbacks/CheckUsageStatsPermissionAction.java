package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AppLockFragment;

import kotlin.jvm.functions.Function0;
import o4.h_2;
import y4.i_2;
import y4.j_2;
import permission.AppPermissionHelper;

/**
 * Starts the app-lock permission chain through AppPermissionHelper. ReturnFalseAction is the
 * condition and the usage-stats request is the step.
 */
public final class CheckUsageStatsPermissionAction extends j_2 implements Function0 {

    public final AppLockFragment fragment;

    public CheckUsageStatsPermissionAction(AppLockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppLockFragment fragment = this.fragment;
        i_2.e(fragment.activity, "mActivity");
        AppPermissionHelper.runWithCondition(
            fragment.activity,
            true,
            ReturnFalseAction.INSTANCE,
            new RequestUsageStatsPermissionAction(fragment)
        );
        return h_2.a;
    }
}
