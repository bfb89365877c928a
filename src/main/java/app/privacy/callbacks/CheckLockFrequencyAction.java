package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;
import o4.h_2;
import y4.i_2;
import y4.j_2;
import permission.AppPermissionHelper;

/**
 * Entry action for lock frequency. It passes ReturnFalseSupplier as the condition and
 * OpenLockFrequencyAction as the step, and AppPermissionHelper decides what runs.
 */
public final class CheckLockFrequencyAction extends j_2 implements Function0 {

    public final AdvancedSettingFragment fragment;

    public CheckLockFrequencyAction(AdvancedSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AdvancedSettingFragment fragment = this.fragment;
        i_2.e(fragment.activity, "mActivity");
        AppPermissionHelper.runWithCondition(
            fragment.activity,
            true,
            ReturnFalseSupplier.INSTANCE,
            new OpenLockFrequencyAction(fragment)
        );
        return h_2.a;
    }
}
