/*
 * Gate for the lock-frequency setting. It hands an OpenLockFrequencyAction to
 * AppPermissionHelper.checkPermission together with the flag true and a supplier that always
 * returns false, instead of opening the screen itself.
 */
package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import apps.AppPermissionHelper;

public final class CheckLockFrequencyAction extends Lambda implements Function0 {

    public final AdvancedSettingFragment fragment;

    public CheckLockFrequencyAction(AdvancedSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AdvancedSettingFragment fragment = this.fragment;
        // Throws NullPointerException if the fragment has no activity, so checkPermission is never
        // reached with a null context.
        Intrinsics.checkNotNullExpressionValue(fragment.activity, "mActivity");
        AppPermissionHelper.checkPermission(
            fragment.activity,
            true,
            ReturnFalseSupplier.INSTANCE,
            new OpenLockFrequencyAction(fragment)
        );
        return Unit.INSTANCE;
    }
}
