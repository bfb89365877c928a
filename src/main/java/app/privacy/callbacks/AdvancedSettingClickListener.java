/*
 * One listener class serves two advanced settings views, told apart by the index fixed at
 * construction. Index 0 starts IconReplaceActivity from the fragment's activity; any other index
 * passes a CheckSecurityQuestionAction built with the fragment to
 * AppPermissionHelper.requestPermission.
 */
package app.privacy.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import apps.AppPermissionHelper;

import com.valrobex.privacy.ui.IconReplaceActivity;
import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

public final class AdvancedSettingClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: only 0 is special, so 1, 5 or -3 all take the default branch.
     */
    public final int index;
    public final AdvancedSettingFragment fragment;

    public AdvancedSettingClickListener(AdvancedSettingFragment advancedSettingFragment, int index) {
        this.index = index;
        this.fragment = advancedSettingFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                AdvancedSettingFragment host = this.fragment;
                int default_page_index = AdvancedSettingFragment.DEFAULT_PAGE_INDEX;
                host.activity.startActivity(new Intent(host.activity, IconReplaceActivity.class));
                return;
            default:
                AdvancedSettingFragment host2 = this.fragment;
                int default_page_index2 = AdvancedSettingFragment.DEFAULT_PAGE_INDEX;
                FragmentActivity activity = host2.activity;
                // The action is given the fragment itself, not just its activity, so it can reach
                // the fragment later.
                AppPermissionHelper.requestPermission(activity, new CheckSecurityQuestionAction(host2));
                return;
        }
    }
}
