/*
 * Last step of the auto-freeze chain: AdvancedAutoFreezeAction hands this to checkPermission. It
 * starts AutoFreezeSetActivity from the advanced settings fragment's activity and returns Unit.
 */
package app.privacy.callbacks;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.valrobex.privacy.ui.AutoFreezeSetActivity;
import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;

public final class OpenAutoFreezeSettings extends kotlin.jvm.internal.Lambda implements Function0 {
    public final AdvancedSettingFragment fragment;

    public OpenAutoFreezeSettings(AdvancedSettingFragment advancedSettingFragment) {
        super(0);
        this.fragment = advancedSettingFragment;
    }

    @Override
    public final Object invoke() {
        FragmentActivity activity = this.fragment.activity;
        // The activity is both the intent context and the starter, so the screen opens on that
        // activity's task.
        activity.startActivity(new Intent(activity, AutoFreezeSetActivity.class));
        return kotlin.Unit.INSTANCE;
    }
}
