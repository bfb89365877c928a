/*
 * Runs as the last step of the app-lock permission chain: on the first call it shows a one-time
 * tip dialog, and on later calls it opens SplashActivity directly. A stored boolean under
 * "first_start_app_lock" picks the branch. The dialog routes confirm to OpenAppLockTutorialAction
 * and cancel to OpenSplashAction, and both get the same fragment.
 */
package app.privacy.callbacks;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.valrobex.applock.module.splash.SplashActivity;
import com.valrobex.privacy.ui.fragment.AppLockFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import app.clicklistener.TipDialog;
import util.PreferenceManager;

public final class CheckFirstStartDialogAction extends Lambda implements Function0 {

    public final AppLockFragment fragment;

    public CheckFirstStartDialogAction(AppLockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppLockFragment currentFragment = this.fragment;

        // The default of true means a missing key counts as first use. The flag is written false
        // before the dialog appears, so once it reads false, later calls take the else branch
        // whichever button was pressed.
        if (PreferenceManager.getInstance().getBoolean("first_start_app_lock", true)) {
            PreferenceManager.getInstance().putBoolean("first_start_app_lock", false);
            TipDialog dialog = new TipDialog(currentFragment.activity);
            dialog.titleText = "提示";
            dialog.bodyText = "检测到您是第一次使用该功能，强烈建议您前往手机设置打开自启动权限";
            dialog.cancelText = "取消";
            dialog.showCancel = true;
            dialog.confirmText = "查看教程";
            dialog.onConfirm = new OpenAppLockTutorialAction(currentFragment);
            dialog.onCancel = new OpenSplashAction(currentFragment);
            dialog.show();
        } else {
            Fragment targetFragment = currentFragment;
            targetFragment.startActivity(new Intent(currentFragment.activity, SplashActivity.class));
        }

        return Unit.INSTANCE;
    }
}
