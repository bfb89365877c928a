/*
 * Routes clicks from many screens and dialogs through one listener. The constructor stores a
 * target and an action code, and onClick casts the target to the type that code expects and runs
 * that screen's step. Codes 0 to 11 each have their own branch, and every other value falls into
 * the default branch, which treats the target as a BeforeFragment. A listener built with a target
 * and code that don't match fails with a cast error at click time, not at construction.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import com.valrobex.applock.module.camera.AlbumActivity;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.lock.NumCreateActivity;
import com.valrobex.applock.module.lock.NumUnlockActivity;
import com.valrobex.applock.module.lock.SecurityQuestionActivity;
import com.valrobex.privacy.ui.AboutActivity;
import com.valrobex.privacy.ui.AutoFreezeSetActivity;
import com.valrobex.privacy.ui.AutoRecordPicActivity;
import com.valrobex.privacy.ui.SelectAppActivity;
import com.valrobex.privacy.ui.SetCrashesModeActivity;
import com.valrobex.privacy.ui.fragment.BeforeFragment;
import com.wl.duokaifenshen.R;

import app.clicklistener.TipDialog;
import app.dialog.AppItemMenuDialog;
import app.dialog.CameraErrorDialog;
import app.handler.AutoFreezeSaveAction;
import app.handler.AutoRecordFailedCountHandler;
import app.handler.SelectAppLaunchAction;
import app.camera.AlbumDeleteStarter;
import app.lock.callback.SecurityQuestionCallback;
import app.privacy.callbacks.FirstStartAction;

import question.QuestionPickDialog;

import util.PreferenceManager;

import permissions.PermissionChecker;

import util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared click listener; {@code action} selects which screen or dialog the click belongs to.
 */
public final class DialogClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick and must match the runtime type of target, for example 0 with
     * a PermissionDialog and 11 with an AppItemMenuDialog.
     */
    public final int action;
    /**
     * Typed only as OnCreateContextMenuListener so that one field can hold activities, dialogs and
     * the fragment; each branch narrows it with a cast.
     */
    public final View.OnCreateContextMenuListener target;

    public DialogClickListener(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(this.action) {
           case 0:
              PermissionDialog permissionDialog = (PermissionDialog)this.target;
              Intrinsics.checkNotNullParameter(permissionDialog, "this$0");
              // The cancel callback runs before dismiss. With NoOpAction as the callback, the
              // click just closes the dialog.
              permissionDialog.cancelCallback.invoke();
              permissionDialog.dismiss();
              return;
           case 1:
              AlbumActivity albumActivity = (AlbumActivity)this.target;
              Intrinsics.checkNotNullParameter(albumActivity, "this$0");
              // Builds a two-button confirmation. Only confirming hands off to AlbumDeleteStarter;
              // cancelling adds nothing here.
              TipDialog clearDialog = new TipDialog(albumActivity);
              clearDialog.titleText = "提示";
              clearDialog.bodyText = "确定要清空照片吗";
              clearDialog.cancelText = "取消";
              clearDialog.showCancel = true;
              clearDialog.confirmText = "确定";
              clearDialog.onConfirm = new AlbumDeleteStarter(albumActivity);
              clearDialog.show();
              return;
           case 2:
              GestureUnlockActivity gestureActivity = (GestureUnlockActivity)this.target;
              Intrinsics.checkNotNullParameter(gestureActivity, "this$0");
              // The launcher may be null, and then the click does nothing. launch takes null
              // because the launcher's input type is Void.
              ActivityResultLauncher<Void> gestureLauncher = gestureActivity.securityQuestionLauncher;
              if (gestureLauncher != null) {
                 gestureLauncher.launch(null);
              }

              return;
           case 3:
              Activity numCreateActivity = (NumCreateActivity)this.target;
              Intrinsics.checkNotNullParameter(numCreateActivity, "this$0");
              numCreateActivity.finish();
              return;
           case 4:
              NumUnlockActivity numUnlockActivity = (NumUnlockActivity)this.target;
              Intrinsics.checkNotNullParameter(numUnlockActivity, "this$0");
              // Same null-guarded launch as the gesture screen, using this activity's own
              // launcher.
              ActivityResultLauncher<Void> numLauncher = numUnlockActivity.securityLauncher;
              if (numLauncher != null) {
                 numLauncher.launch(null);
              }

              return;
           case 5:
              SecurityQuestionActivity questionActivity = (SecurityQuestionActivity)this.target;
              Intrinsics.checkNotNullParameter(questionActivity, "this$0");
              (new QuestionPickDialog(questionActivity, questionActivity.questions, new SecurityQuestionCallback(questionActivity))).show();
              return;
           case 6:
              AboutActivity aboutActivity = (AboutActivity)this.target;
              Intrinsics.checkNotNullParameter(aboutActivity, "this$0");
              // tapLimit is a countdown: each tap takes one off, and the info dialog appears once
              // it reaches zero or below. Example: from 1, a tap makes it 0, the dialog shows, and
              // the count goes back to 5, so five more taps are needed for the next reveal.
              int remaining = aboutActivity.tapLimit;
              --remaining;
              aboutActivity.tapLimit = remaining;
              if (remaining <= 0) {
                 TipDialog infoDialog = new TipDialog(aboutActivity);
                 infoDialog.titleText = "提示";
                 PreferenceManager preferences = PreferenceManager.getInstance();
                 String key = "login_info";
                 String loginInfo = preferences.getString(key);
                 // The stored value must be non-null, or this check throws before the dialog is
                 // built.
                 Intrinsics.checkNotNullExpressionValue(loginInfo, "getInstance().getString(LOGIN_INFO)");
                 infoDialog.bodyText = loginInfo;
                 infoDialog.show();
                 aboutActivity.tapLimit = 5;
              }

              return;
           case 7:
              AutoFreezeSetActivity freezeActivity = (AutoFreezeSetActivity)this.target;
              Intrinsics.checkNotNullParameter(freezeActivity, "this$0");
              Context freezeContext = freezeActivity;
              String usageStatsPermission = "android.permission.PACKAGE_USAGE_STATS";
              // Passes the usage-stats permission name, a hint image and AutoFreezeSaveAction to
              // showPermissionTip, which decides what runs and when.
              ToastUtils.showPermissionTip(freezeContext, "您的系统大于5.0，我们需要获取“查看应用使用情况”权限", "前往开启", R.drawable.package_usage_stats, new String[]{usageStatsPermission}, new AutoFreezeSaveAction(freezeActivity));
              return;
           case 8:
              AutoRecordPicActivity recordActivity = (AutoRecordPicActivity)this.target;
              Intrinsics.checkNotNullParameter(recordActivity, "this$0");
              (new CameraErrorDialog(recordActivity, new AutoRecordFailedCountHandler(recordActivity))).show();
              return;
           case 9:
              SelectAppActivity selectActivity = (SelectAppActivity)this.target;
              Intrinsics.checkNotNullParameter(selectActivity, "this$0");
              Context selectContext = selectActivity;
              String installPermission = "android.permission.REQUEST_INSTALL_PACKAGES";
              // Same pattern as the freeze screen, but with the install-packages permission and
              // SelectAppLaunchAction.
              ToastUtils.showPermissionTip(selectContext, "安装应用需要打开未知来源权限，请前往设置中开启该权限", "前往开启", R.drawable.request_install_packages, new String[]{installPermission}, new SelectAppLaunchAction(selectActivity));
              return;
           case 10:
              Activity crashesActivity = (SetCrashesModeActivity)this.target;
              Intrinsics.checkNotNullParameter(crashesActivity, "this$0");
              crashesActivity.finish();
              return;
           case 11:
              AppItemMenuDialog menuDialog = (AppItemMenuDialog)this.target;
              Intrinsics.checkNotNullParameter(menuDialog, "this$0");
              // Reports item 2 to the menu's callback before closing the menu.
              menuDialog.onItemAction.invoke(2);
              menuDialog.dismiss();
              return;
           default:
              BeforeFragment fragment = (BeforeFragment)this.target;
              Intrinsics.checkNotNullParameter(fragment, "this$0");
              // requireContext throws if the fragment is not attached, so this branch works only
              // while it is attached.
              Context context = fragment.requireContext();
              Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
              String notificationPermission = "android.permission.POST_NOTIFICATIONS";
              String[] permissions = new String[]{notificationPermission};
              FirstStartAction onGranted = new FirstStartAction(fragment);
              // The single permission array is wrapped as one group, the shape that hasPermissions
              // takes.
              String[][] permissionGroups = new String[][]{permissions};
              // If the permission is already granted, onGranted runs at once and no dialog is
              // shown.
              if (PermissionChecker.hasPermissions(context, permissionGroups)) {
                 onGranted.invoke();
              } else {
                 // Cancel is NoOpAction, so declining only closes the dialog. Confirming runs
                 // RequestPermissionTask with the same message.
                 String notificationMessage = "我们需要获取“通知”权限以提示您完成设置";
                 PermissionDialog requestDialog = new PermissionDialog(context, new RequestPermissionTask(context, notificationMessage, permissions, onGranted), NoOpAction.INSTANCE);
                 // Set after construction but before show, because PermissionDialog copies
                 // messageText into its view in onCreate.
                 requestDialog.messageText = notificationMessage;
                 requestDialog.show();
              }

              return;
        }
    }
}
