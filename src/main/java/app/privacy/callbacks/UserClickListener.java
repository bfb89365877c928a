/*
 * Handles two user-fragment clicks, chosen by the index given at construction. Index 0 depends on
 * UserBean's user LiveData: with a user present it shows a logout confirmation whose confirm runs
 * ClearUserInfoAction and whose cancel runs NoOpAction; with none it starts LoginActivity. Any
 * other index opens TutorialsByHttpActivity with the home tutorial type.
 */
package app.privacy.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.clicklistener.TipDialog;
import app.permission.NoOpAction;

import com.elmemex.base.TutorialsByHttpActivity;
import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.LoginActivity;
import com.valrobex.privacy.ui.fragment.UserFragment;

public final class UserClickListener implements View.OnClickListener {
    public final int index;
    public final UserFragment fragment;

    public UserClickListener(UserFragment userFragment, int index) {
        this.index = index;
        this.fragment = userFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                UserFragment host = this.fragment;
                UserBean.Companion companion = UserBean.Companion;
                // A non-null current LiveData value counts as logged in; null falls through to the
                // login screen.
                if (companion.getUserLiveData().getValue() != null) {
                    if (companion.getUserLiveData().getValue() != null) {
                        FragmentActivity activity = host.activity;
                        TipDialog tipDialog = new TipDialog(activity);
                        tipDialog.titleText = "提示";
                        tipDialog.bodyText = "确定要退出登录吗？";
                        tipDialog.confirmText = "确定";
                        tipDialog.cancelText = "取消";
                        // showCancel makes the dialog offer both buttons, so the user can back out
                        // of logging out.
                        tipDialog.showCancel = true;
                        // Both dialog actions are shared singleton instances, not new objects per
                        // click.
                        ClearUserInfoAction clearUserInfoAction = ClearUserInfoAction.INSTANCE;
                        tipDialog.onConfirm = clearUserInfoAction;
                        NoOpAction noOpAction = NoOpAction.INSTANCE;
                        tipDialog.onCancel = noOpAction;
                        tipDialog.show();
                        return;
                    }
                    return;
                }
                host.startActivity(new Intent(host.activity, LoginActivity.class));
                return;
            default:
                UserFragment host2 = this.fragment;
                Intent intent = new Intent(host2.activity, TutorialsByHttpActivity.class);
                // UserVipClickListener's default branch sends this same key with
                // "tutorials_type_cjwt" instead.
                intent.putExtra("tutorials_type_key", "tutorials_type_home");
                host2.startActivity(intent);
                return;
        }
    }
}
