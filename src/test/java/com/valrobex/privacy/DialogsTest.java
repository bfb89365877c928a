/*
 * Tests each dialog the app builds: that it shows, what it displays, and what each button does.
 * Most tests open a dialog through a screen or a bare FragmentActivity, then use shown() to run
 * the main looper and take the latest dialog. click() taps a view and runs the looper. Callbacks
 * append names to calls, and their order is asserted. The usage-access test drives ImageTipDialog
 * through a settings round trip with the AppOpsManager mode changed between steps.
 */
package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.base.DisplayLaunchTipDialog;
import com.elmemex.base.TutorialsByHttpActivity;
import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.module.lock.SecurityQuestionActivity;
import com.valrobex.privacy.adapter.MainAppAdapter;
import com.valrobex.privacy.ui.AutoFreezeSetActivity;
import com.valrobex.privacy.ui.AutoRecordPicActivity;
import com.valrobex.privacy.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import app.callback.AppItemActionCallback;
import app.clicklistener.TipDialog;
import app.dialog.AppItemMenuDialog;
import app.dialog.MainInitTipDialog;
import app.handler.OpenTutorialAction;
import app.permission.ConfirmDialog;
import app.permission.ImageTipDialog;
import app.permission.NoOpAction;
import app.permission.PermissionDialog;
import app.permission.RequestPermissionTask;
import app.ui.ExitDialog;
import dialog.SearchDialog;
import core.AppInfo;
import kotlin.Unit;
import lock.LockInfoRepository;
import settings.SettingsHelper;
import util.PreferenceManager;

/** Each dialog the app builds shows, and its buttons do their work. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    /**
     * Set in setUp by AppHost.install, which also points the app's network layer at BackendServer.
     */
    private Application app;
    /**
     * JUnit creates a new test instance per method, so each test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
    }

    private static Dialog shown() {
        // Dialogs shown from posted work appear only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /** Usage access: the image tip, its button opens the settings screen; back without it a toast, with it the next step. */
    @Test
    public void permissionTipOpensUsageAccessSettingsThenRunsNextStep() throws Exception {
        // The preference starts false, so the first tap on the box tries to turn auto freeze on.
        SettingsHelper.instance.putBoolean("auto_freeze_service", false);
        // With usage access ignored, that tap shows the permission tip instead of enabling auto
        // freeze.
        usageAccess(AppOpsManager.MODE_IGNORED);
        Activity screen = new AppHost().start(new Intent(app, AutoFreezeSetActivity.class));
        CheckBox box = screen.findViewById(R.id.checkbox);
        box.performClick();
        ImageTipDialog tip = (ImageTipDialog) shown();
        assertTrue(tip.isShowing());
        assertEquals("您的系统大于5.0，我们需要获取“查看应用使用情况”权限", text(tip, R.id.body));
        assertEquals("前往开启", text(tip, R.id.confirm_button));

        click(tip, R.id.confirm_button);
        assertFalse(tip.isShowing());
        Intent settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        // A canceled result while access is still missing toasts and leaves auto freeze off.
        shadowOf(screen).receiveResult(settings, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("缺少权限,请手动开启该权限", ShadowToast.getTextOfLatestToast());
        assertFalse(SettingsHelper.instance.isAutoFreezeEnabled());

        // The box is reset so that showAgain's tap checks it again.
        box.setChecked(false);
        click(tip = (ImageTipDialog) showAgain(screen), R.id.confirm_button);
        settings = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Access is granted before the result arrives, so the check on return finds it and auto
        // freeze is enabled.
        usageAccess(AppOpsManager.MODE_ALLOWED);
        shadowOf(screen).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingsHelper.instance.isAutoFreezeEnabled());

        // Granted: the next step runs at once, no tip.
        box.performClick();
        assertSame(tip, shown());
        assertFalse(SettingsHelper.instance.isAutoFreezeEnabled());
    }

    private void usageAccess(int mode) {
        // Sets the usage-stats app-op for this process's uid and package, which the screen's
        // permission check reads.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS,
                Process.myUid(), app.getPackageName(), mode);
    }

    private static Dialog showAgain(Activity screen) {
        Dialog before = ShadowDialog.getLatestDialog();
        screen.findViewById(R.id.checkbox).performClick();
        Dialog tip = shown();
        // Each tap builds a new tip dialog instead of reusing the last one.
        assertNotSame(before, tip);
        return tip;
    }

    @Test
    public void tipAndPermissionDialogsRunTheirButtons() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        TipDialog tip = new TipDialog(host);
        // showCancel makes the cancel button usable, so both buttons can be tested.
        tip.showCancel = true;
        tip.bodyText = "body";
        tip.onCancel = () -> calls.add("cancel");
        tip.onConfirm = () -> calls.add("confirm");
        tip.show();
        assertEquals("body", text(tip, com.elmemex.base.R.id.body));
        click(tip, com.elmemex.base.R.id.cancel_button);
        assertFalse(tip.isShowing());
        tip.show();
        click(tip, com.elmemex.base.R.id.confirm_button);
        assertFalse(tip.isShowing());
        assertEquals(List.of("cancel", "confirm"), calls);

        String[] camera = {Manifest.permission.CAMERA};
        // The granted callback is a Kotlin function, so it must return Unit.INSTANCE.
        PermissionDialog ask = new PermissionDialog(host, new RequestPermissionTask(host, "why", camera, () -> {
            calls.add("granted");
            return Unit.INSTANCE;
        }), NoOpAction.INSTANCE);
        ask.messageText = "need camera";
        ask.show();
        assertEquals("need camera", text(ask, com.elmemex.base.R.id.tv_msg));
        // Cancel only closes the dialog; no permission request is made.
        click(ask, com.elmemex.base.R.id.cancelBtn);
        assertFalse(ask.isShowing());
        ask.show();
        // Confirm closes the dialog, makes the runtime request and shows a ConfirmDialog carrying
        // the rationale "why".
        click(ask, com.elmemex.base.R.id.confirmBtn);
        assertFalse(ask.isShowing());
        ConfirmDialog why = (ConfirmDialog) shown();
        assertTrue(why.isShowing());
        assertEquals("why", text(why, R.id.tv_msg));
        assertEquals(List.of(Manifest.permission.CAMERA),
                List.of(shadowOf(host).getLastRequestedPermission().requestedPermissions));
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Result code 0 is PackageManager.PERMISSION_GRANTED. With the grant recorded, the
        // rationale closes and the callback adds "granted" as the third entry.
        host.onRequestPermissionsResult(shadowOf(host).getLastRequestedPermission().requestCode, camera, new int[] {0});
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(why.isShowing());
        assertEquals("granted", calls.get(2));
    }

    @Test
    public void appItemMenuReportsEachEntry() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        // The proxy answers every listener method by recording its name, so the list shows which
        // entries reach the listener.
        MainAppAdapter.AppActionListener listener = (MainAppAdapter.AppActionListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] {MainAppAdapter.AppActionListener.class},
                (proxy, method, args) -> calls.add(method.getName()));
        ApplicationInfo info = new ApplicationInfo();
        info.packageName = "org.example.notes";
        AppItemMenuDialog menu = new AppItemMenuDialog(host, null, info.packageName, "Notes",
                new AppItemActionCallback(listener, new AppInfo(info, "Notes", false)));
        // There are five entries but four expected calls. to_desktop maps to onAppClick, uninstall
        // to onUninstallClick, auto_freeze to onAutoFreezeClick, and app_lock to
        // notifyRefreshDone; close reports nothing.
        int[] entries = {R.id.to_desktop, R.id.uninstall, R.id.auto_freeze, R.id.close, R.id.app_lock};
        for (int id : entries) {
            // The menu is shown again for each entry because every click closes it.
            menu.show();
            assertEquals("Notes", text(menu, R.id.app_name));
            click(menu, id);
            assertFalse(menu.isShowing());
        }
        // 加锁 (app_lock) reaches notifyRefreshDone, which MainActivity answers with the app-lock tab.
        assertEquals(List.of("onAppClick", "onUninstallClick", "onAutoFreezeClick", "notifyRefreshDone"), calls);
    }

    /** The fail-count picker of the auto-record screen: the chosen count is shown and stored. */
    @Test
    public void cameraErrorDialogSetsFailCount() throws Exception {
        Activity screen = new AppHost().start(new Intent(app, AutoRecordPicActivity.class));
        // Pairs of view id and count. For example, tapping tv_5 shows "5次" and stores 5.
        int[][] picks = {{R.id.tv_3, 3}, {R.id.tv_5, 5}, {R.id.tv_9, 9}};
        for (int[] pick : picks) {
            screen.findViewById(R.id.set_count).performClick();
            Dialog dialog = shown();
            click(dialog, pick[0]);
            assertFalse(dialog.isShowing());
            assertEquals(pick[1] + "次", ((TextView) screen.findViewById(R.id.set_count)).getText().toString());
            // The stored value persists across picks, so each row checks the newest choice.
            assertEquals(pick[1], PreferenceManager.getInstance().getInt("lock_auto_record_pic_failed_count", 0));
        }
    }

    @Test
    public void mainInitTipAndExitDialogs() {
        // The activity is built but never created; it serves only as the dialogs' context and the
        // starter of the tutorial.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).get();
        MainInitTipDialog init = new MainInitTipDialog(main, new OpenTutorialAction(main));
        init.show();
        click(init, R.id.cancel_button);
        assertFalse(init.isShowing());
        // Cancel starts no activity.
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        init.show();
        click(init, R.id.confirm_button);
        assertFalse(init.isShowing());
        Intent tutorial = shadowOf(main).getNextStartedActivity();
        assertEquals(TutorialsByHttpActivity.class.getName(), tutorial.getComponent().getClassName());
        // Confirm opens the FAQ tutorial, identified by the tutorials_type_cjwt extra.
        assertEquals("tutorials_type_cjwt", tutorial.getStringExtra("tutorials_type_key"));

        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        ExitDialog exit = new ExitDialog(host);
        exit.show();
        click(exit, R.id.cancel_button);
        assertFalse(exit.isShowing());
        // Cancel keeps the host alive; confirm finishes it.
        assertFalse(host.isFinishing());
        exit.show();
        click(exit, R.id.confirm_button);
        assertFalse(exit.isShowing());
        assertTrue(host.isFinishing());
    }

    @Test
    public void searchAndQuestionDialogs() throws Exception {
        CommLockInfo calc = new CommLockInfo("org.example.calc", false, false);
        calc.setAppName("Calculator");
        // The inserted record is the only one that matches "calc", so the filtered list has one
        // row.
        LockInfoRepository.sInstance.commLockDao.insert(calc);
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        SearchDialog search = new SearchDialog(host);
        search.show();
        search.searchEdit.setText("calc");
        // The list count is checked right after setText, so filtering happens without running the
        // looper.
        assertEquals(1, search.recyclerView.getAdapter().getItemCount());
        search.searchEdit.setText("zzz");
        assertEquals(0, search.recyclerView.getAdapter().getItemCount());
        click(search, com.valrobex.applock.R.id.cancel);
        assertFalse(search.isShowing());

        // The set mode lets the change button open the question picker.
        Activity screen = new AppHost().start(new Intent(app, SecurityQuestionActivity.class).putExtra("work_type", "work_type_set"));
        screen.findViewById(com.valrobex.applock.R.id.change).performClick();
        Dialog pick = shown();
        RecyclerView list = pick.findViewById(com.valrobex.applock.R.id.recyclerView);
        // The dialog's list is not laid out by itself; without measure and layout, getChildAt
        // returns no rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        TextView second = list.getChildAt(1).findViewById(com.valrobex.applock.R.id.question);
        String question = second.getText().toString();
        // Picking the second row closes the dialog and puts that question on the screen.
        list.getChildAt(1).performClick();
        assertFalse(pick.isShowing());
        assertEquals(question, ((TextView) screen.findViewById(com.valrobex.applock.R.id.question)).getText().toString());
    }

    @Test
    public void launchTipReportsAgreeAndDisagree() {
        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        DisplayLaunchTipDialog tip = new DisplayLaunchTipDialog();
        tip.onClickListener = new DisplayLaunchTipDialog.OnClickListener() {
            @Override
            public void onPositiveClick() {
                calls.add("agree");
            }

            @Override
            public void onNegativeClick() {
                calls.add("disagree");
            }
        };
        tip.show(host.getSupportFragmentManager(), "tip");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tip.getDialog().isShowing());
        // The launch tip cannot be dismissed, so only its two buttons end it.
        assertFalse(tip.isCancelable());
        tip.getDialog().findViewById(com.elmemex.base.R.id.confirm).performClick();
        tip.getDialog().findViewById(com.elmemex.base.R.id.cancel).performClick();
        // Each button reports to its own listener method, in the order tapped.
        assertEquals(List.of("agree", "disagree"), calls);
    }

    @Test
    public void loadingDialogShowsOnceAndHides() {
        Activity host = Robolectric.setupActivity(FragmentActivity.class);
        dialog.BaseDialog loading = new dialog.BaseDialog(host);
        // showLoading followed by showDialog leaves the single dialog visible, and hideLoading
        // closes it.
        loading.showLoading();
        loading.showDialog();
        assertTrue(loading.isShowing());
        loading.hideLoading();
        assertFalse(loading.isShowing());
        host.finish();
        // Once the host is finishing, showLoading does not show the dialog.
        loading.showLoading();
        assertFalse(loading.isShowing());
    }
}
