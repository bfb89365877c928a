/*
 * Handles two user-fragment clicks, chosen by the index given at construction. Index 0 works out
 * VIP status from the current user's expiry string and opens PayActivity unless the user is a VIP
 * with a future expiry; any other index opens TutorialsByHttpActivity with the
 * "tutorials_type_cjwt" type.
 */
package app.privacy.callbacks;

import android.content.Intent;
import android.view.View;

import com.elmemex.base.TutorialsByHttpActivity;
import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.PayActivity;
import com.valrobex.privacy.ui.fragment.UserFragment;

import util.DateUtils;

public final class UserVipClickListener implements View.OnClickListener {
    public final int index;
    public final UserFragment fragment;

    public UserVipClickListener(UserFragment userFragment, int index) {
        this.index = index;
        this.fragment = userFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                UserFragment host = this.fragment;
                int default_page_index = UserFragment.DEFAULT_PAGE_INDEX;
                // Starts false so that no user, an empty expiry or any failure all lead to the pay
                // screen.
                boolean isVip = false;
                UserBean value = UserBean.Companion.getUserLiveData().getValue();
                if (value != null) {
                    try {
                        // With isVip still false, the ternary equals "expiry not empty". Example:
                        // expiry "" gives false; an expiry that toMillis turns into a time an hour
                        // ahead of now gives true; one an hour in the past gives false.
                        if (!(value.getData().getUser_vipExpire().length() > 0 ? true : isVip) || DateUtils.toMillis(value.getData().getUser_vipExpire()) <= System.currentTimeMillis()) {
                            isVip = false;
                        } else {
                            isVip = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A current VIP gets no reaction from this click.
                if (!isVip) {
                    host.startActivity(new Intent(host.activity, PayActivity.class));
                    return;
                }
                return;
            default:
                UserFragment host2 = this.fragment;
                int default_page_index2 = UserFragment.DEFAULT_PAGE_INDEX;
                Intent intent = new Intent(host2.activity, TutorialsByHttpActivity.class);
                intent.putExtra("tutorials_type_key", "tutorials_type_cjwt");
                host2.startActivity(intent);
                return;
        }
    }
}
