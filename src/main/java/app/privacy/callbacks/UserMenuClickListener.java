/*
 * Shared click handler for two entries on the user page, with the target chosen by the mode given
 * at construction: 0 opens FeedbackActivity and any other value opens BootHelpActivity.
 */
package app.privacy.callbacks;

import android.content.Intent;
import android.view.View;

import com.valrobex.privacy.ui.BootHelpActivity;
import com.valrobex.privacy.ui.FeedbackActivity;
import com.valrobex.privacy.ui.fragment.UserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class UserMenuClickListener implements View.OnClickListener {

    /**
     * Only 0 is checked explicitly; every other value, negative ones included, falls to the
     * default branch.
     */
    public final int mode;

    public final UserFragment fragment;

    public UserMenuClickListener(UserFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                UserFragment currentFragment = this.fragment;
                // Throws if the fragment reference is null, before an Intent is built.
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                currentFragment.startActivity(new Intent(currentFragment.activity, FeedbackActivity.class));
                break;
            }
            default: {
                UserFragment currentFragment = this.fragment;
                Intrinsics.checkNotNullParameter(currentFragment, "this$0");
                currentFragment.startActivity(new Intent(currentFragment.activity, BootHelpActivity.class));
                break;
            }
        }
    }
}
