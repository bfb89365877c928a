/*
 * Opens one of two screens from the user fragment, chosen by the index given at construction:
 * index 0 starts AgreementContentActivity with the "agreement_flag" extra set to "yingsi", and any
 * other index starts AboutActivity.
 */
package app.privacy.callbacks;

import android.content.Intent;
import android.view.View;

import com.elmemex.base.AgreementContentActivity;
import com.valrobex.privacy.ui.AboutActivity;
import com.valrobex.privacy.ui.fragment.UserFragment;

public final class UserLinkClickListener implements View.OnClickListener {
    /**
     * Only 0 selects the agreement screen; every other value opens the about screen.
     */
    public final int index;
    public final UserFragment fragment;

    public UserLinkClickListener(UserFragment userFragment, int index) {
        this.index = index;
        this.fragment = userFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                UserFragment host = this.fragment;
                Intent intent = new Intent(host.activity, AgreementContentActivity.class);
                intent.putExtra("agreement_flag", "yingsi");
                // Started through the fragment, with its activity as the intent context, like the
                // about branch.
                host.startActivity(intent);
                return;
            default:
                UserFragment host2 = this.fragment;
                host2.startActivity(new Intent(host2.activity, AboutActivity.class));
                return;
        }
    }
}
