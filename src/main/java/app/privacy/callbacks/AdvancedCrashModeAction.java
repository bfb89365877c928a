/*
 * Zero-argument callback for the advanced settings fragment: it hands the fragment's activity,
 * true, the always-false FalseCondition4 and an OpenCrashModeSettings action to
 * AppPermissionHelper.checkPermission.
 */
package app.privacy.callbacks;

import androidx.fragment.app.FragmentActivity;

import apps.AppPermissionHelper;

import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;

public final class AdvancedCrashModeAction extends kotlin.jvm.internal.Lambda implements Function0 {
    public final AdvancedSettingFragment fragment;

    public AdvancedCrashModeAction(AdvancedSettingFragment advancedSettingFragment) {
        super(0);
        this.fragment = advancedSettingFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.activity;
        AppPermissionHelper.checkPermission(activity, true, FalseCondition4.instance, new OpenCrashModeSettings(this.fragment));
        // Function0 must return an object, so the Kotlin Unit singleton stands for no result.
        return kotlin.Unit.INSTANCE;
    }
}
