/*
 * Click listener for two advanced settings dialog choices, chosen by the index given at
 * construction. Index 0 passes an AdvancedAutoFreezeAction to
 * AppPermissionHelper.requestPermission, which in turn leads to a checkPermission call with
 * OpenAutoFreezeSettings; any other index passes a CheckLockFrequencyAction.
 */
package app.privacy.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import apps.AppPermissionHelper;

import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

public final class AdvancedSettingDialogListener implements View.OnClickListener {
    /**
     * Only 0 selects the auto-freeze path; every other value goes to the lock-frequency path.
     */
    public final int index;
    public final AdvancedSettingFragment fragment;

    public AdvancedSettingDialogListener(AdvancedSettingFragment advancedSettingFragment, int index) {
        this.index = index;
        this.fragment = advancedSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AdvancedSettingFragment host = this.fragment;
                int default_page_index = AdvancedSettingFragment.DEFAULT_PAGE_INDEX;
                FragmentActivity activity = host.activity;
                AppPermissionHelper.requestPermission(activity, new AdvancedAutoFreezeAction(host));
                return;
            default:
                AdvancedSettingFragment host2 = this.fragment;
                int default_page_index2 = AdvancedSettingFragment.DEFAULT_PAGE_INDEX;
                FragmentActivity activity2 = host2.activity;
                AppPermissionHelper.requestPermission(activity2, new CheckLockFrequencyAction(host2));
                return;
        }
    }
}
