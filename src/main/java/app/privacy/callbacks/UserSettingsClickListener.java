/*
 * Mode-switched click handler for the user page: mode 0 opens TutorialsByHttpActivity with the
 * value tutorials_type_kf, and any other mode opens PrivacySettingActivity.
 */
package app.privacy.callbacks;

import android.content.Intent;
import android.view.View;

import com.elmemex.base.TutorialsByHttpActivity;
import com.valrobex.privacy.ui.PrivacySettingActivity;
import com.valrobex.privacy.ui.fragment.UserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserSettingsClickListener implements View.OnClickListener {

    /**
     * The mode is fixed per instance, so one listener always opens the same screen, and each
     * target needs its own instance.
     */
    public final int mode;

    public final UserFragment fragment;

    public UserSettingsClickListener(UserFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UserFragment currentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                Intent intent = new Intent(currentFragment.activity, TutorialsByHttpActivity.class);
                // The tutorial launch is the only branch that adds an extra; the privacy-settings
                // launch passes none.
                intent.putExtra("tutorials_type_key", "tutorials_type_kf");
                currentFragment.startActivity(intent);
                break;
            }
            default: {
                UserFragment currentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                currentFragment.startActivity(new Intent(currentFragment.activity, PrivacySettingActivity.class));
                break;
            }
        }
    }
}
