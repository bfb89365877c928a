package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.valrobex.privacy.ui.PrivacySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import app.permission.NoOpAction;
import app.clicklistener.TipDialog;
import app.permission.ImageTipDialog;
import app.permission.PermissionDialog;
import app.permission.RequestPermissionTask;
import kotlin.Unit;
import state.AppState;
import v0.ToastUtils;

/** The permission prompt, its purpose dialog while the system asks, the tip dialogs and the special-permission tip. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogsTest {
    private final StringBuilder ran = new StringBuilder();

    private kotlin.jvm.functions.Function0<Unit> mark(String s) {
        return () -> {
            ran.append(s);
            return Unit.INSTANCE;
        };
    }

    @Test
    public void permissionDialogAsksThenReportsToTheCaller() throws Exception {
        AppHost.install();
        Activity host = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        RequestPermissionTask task = new RequestPermissionTask(host, "拍照需要相机权限", new String[]{Manifest.permission.CAMERA}, mark("granted"));
        PermissionDialog cancelled = new PermissionDialog(host, task, NoOpAction.INSTANCE);
        cancelled.show();
        cancelled.findViewById(com.elmemex.base.R.id.cancelBtn).performClick();
        assertFalse(cancelled.isShowing());
        assertNull(shadowOf(host).getLastRequestedPermission());

        PermissionDialog dialog = new PermissionDialog(host, task, NoOpAction.INSTANCE);
        dialog.messageText = "需要相机权限";
        dialog.show();
        assertTrue(AppHost.shownTexts(host).contains("需要相机权限"));
        dialog.findViewById(com.elmemex.base.R.id.confirmBtn).performClick();
        assertFalse(dialog.isShowing());
        Dialog purpose = ShadowDialog.getLatestDialog();
        assertTrue(purpose.isShowing());
        assertTrue(AppState.isRequesting);
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(host).grantPermissions(Manifest.permission.CAMERA);
        host.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("granted", ran.toString());
        assertFalse(purpose.isShowing());
    }

    @Test
    public void tipDialogsRunWhatTheirButtonsSay() throws Exception {
        AppHost.install();
        Activity host = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        for (int button : new int[]{com.elmemex.base.R.id.confirm_button, com.elmemex.base.R.id.cancel_button}) {
            TipDialog tip = new TipDialog(host);
            tip.titleText = "提示";
            tip.confirmText = "确定";
            tip.cancelText = "取消";
            tip.showCancel = true;
            tip.onConfirm = mark("confirm;");
            tip.onCancel = mark("cancel;");
            tip.show();
            assertTrue(AppHost.shownTexts(host).containsAll(java.util.Arrays.asList("提示", "确定", "取消")));
            tip.findViewById(button).performClick();
            assertFalse(tip.isShowing());
        }
        assertEquals("confirm;cancel;", ran.toString());

        ImageTipDialog image = new ImageTipDialog(host);
        image.titleText = "开启权限";
        image.confirmText = "知道了";
        image.onConfirm = mark("image;");
        image.show();
        assertTrue(AppHost.shownTexts(host).contains("开启权限"));
        image.findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        assertFalse(image.isShowing());
        assertEquals("confirm;cancel;image;", ran.toString());
    }

    @Test
    public void specialPermissionGoesThroughItsSettingsScreen() throws Exception {
        AppHost.install();
        Activity host = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        AppState.isRequesting = false;
        // As on a device: usage access is not granted until the user allows it in settings.
        shadowOf(host.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), host.getPackageName(), AppOpsManager.MODE_DEFAULT);
        ToastUtils.showPermissionTip(host, "需要查看应用使用情况权限", "前往开启", 0,
                new String[]{"android.permission.PACKAGE_USAGE_STATS"}, mark("next"));
        AlertDialog tip = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppState.isRequesting);
        Intent settings = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        // Back from settings without the permission: a toast, the action does not run.
        shadowOf(host).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ran.toString());
        assertEquals("缺少权限,请手动开启该权限", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // Allowed in settings: back from there, the action runs.
        ToastUtils.showPermissionTip(host, "需要查看应用使用情况权限", "前往开启", 0,
                new String[]{"android.permission.PACKAGE_USAGE_STATS"}, mark("next"));
        (org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        settings = shadowOf(host).getNextStartedActivityForResult().intent;
        shadowOf(host.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), host.getPackageName(), AppOpsManager.MODE_ALLOWED);
        shadowOf(host).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("next", ran.toString());
    }
}
