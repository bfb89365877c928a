/*
 * Starts the app-lock permission chain. checkPermission receives
 * RequestUsageStatsPermissionAction, which chains the overlay prompt, which in turn chains the
 * first-start check.
 */
package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AppLockFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import apps.AppPermissionHelper;

public final class CheckUsageStatsPermissionAction extends Lambda implements Function0 {

    public final AppLockFragment fragment;

    public CheckUsageStatsPermissionAction(AppLockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppLockFragment fragment = this.fragment;
        // A null activity throws here, so no step of the chain is built.
        Intrinsics.checkNotNullExpressionValue(fragment.activity, "mActivity");
        AppPermissionHelper.checkPermission(
            fragment.activity,
            true,
            ReturnFalseAction.INSTANCE,
            new RequestUsageStatsPermissionAction(fragment)
        );
        return Unit.INSTANCE;
    }
}
