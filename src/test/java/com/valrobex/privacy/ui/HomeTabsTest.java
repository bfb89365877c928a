/*
 * Tests MainActivity's first three pager tabs and the gates in front of paid features, which
 * depend on the trial, login and VIP state. setUp installs a fresh host, clears the stored user
 * and starts MainActivity, so every test begins signed out. The helpers reduce each check to three
 * steps: switch the pager, click a view, and read the next activity started on the Application
 * shadow. Inside a test, the order of steps matters, because preferences and user info set by one
 * step carry into the ones after it.
 */
package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.elmemex.base.bean.UserBean;
import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.module.lock.SecurityQuestionActivity;
import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.handler.MainListEmptyCheck;
import lock.LockInfoRepository;
import util.PreferenceManager;

/** Issue 5: the gates, and the first three tabs (BeforeFragment, advanced settings, app lock). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    Application app;
    PreferenceManager prefs;
    MainActivity main;

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
        prefs = PreferenceManager.getInstance();
        UserBean.Companion.cleanInfo();
        main = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
    }

    /**
     * Uses no smooth scroll and then idles the looper, so the fragment is attached before its view
     * is read. onResume is called directly so rows are refreshed from the current preferences;
     * advancedRowsOpenTheirScreens relies on this after changing prefs. requireView throws if the
     * fragment has no view yet.
     */
    private View tab(int index, int id) {
        main.mainPager.setCurrentItem(index, false);
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = main.fragments.get(index);
        f.onResume();
        return f.requireView().findViewById(id);
    }

    /** Clicks and returns the class name of the activity the click started, or null. */
    private String click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity pops the next queued intent. It is null when the click started
        // nothing, as with the rows blocked behind a prompt.
        Intent next = shadowOf(app).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * Sets the same flag MainActivity's resume sets once the trial has run out, without waiting
     * out the five minutes.
     */
    private void trialOver() {
        prefs.putBoolean("is_stop_try_key", true);
    }

    @Test
    public void gatesFollowVipTrialAndLogin() throws Exception {
        // Tab 1 is the advanced settings fragment; its auto-freeze row is the gated feature used
        // throughout this test.
        View autoFreeze = tab(1, R.id.auto_freeze);
        // The trial runs (started by MainActivity): a user who is not logged in may try the feature.
        assertEquals(AutoFreezeSetActivity.class.getName(), click(autoFreeze));
        // Trial over, not logged in: log in first.
        trialOver();
        assertEquals(LoginActivity.class.getName(), click(autoFreeze));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // Logged in, not VIP: pay.
        UserBean.Companion.updateUserInfo(MainScreenTest.NOT_VIP);
        assertEquals(PayActivity.class.getName(), click(autoFreeze));
        assertEquals("该功能需要开通会员", ShadowToast.getTextOfLatestToast());
        // The first cloned app is free (the home list is empty): the install gate lets it through.
        boolean[] ran = {false};
        com.valrobex.privacy.ui.fragment.MainFragment.emptyItems = java.util.List.of();
        // With no items in the home list, the gate runs the action at once.
        apps.AppPermissionHelper.checkPermission(main, false, MainListEmptyCheck.instance, () -> ran[0] = true);
        assertTrue(ran[0]);
        com.valrobex.privacy.ui.fragment.MainFragment.emptyItems = java.util.List.of(new core.AppInfo(new android.content.pm.ApplicationInfo(), "A", false));
        // With one item already in the list, the gate must not run this action, so ran stays true,
        // and the user is sent to pay instead.
        apps.AppPermissionHelper.checkPermission(main, false, MainListEmptyCheck.instance, () -> ran[0] = false);
        // Resets the static list before asserting, so a failed assertion does not leave a
        // non-empty list behind for other tests.
        com.valrobex.privacy.ui.fragment.MainFragment.emptyItems = java.util.List.of();
        assertTrue(ran[0]);
        assertEquals(PayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // VIP: runs.
        UserBean.Companion.updateUserInfo(MainScreenTest.VIP);
        assertEquals(AutoFreezeSetActivity.class.getName(), click(autoFreeze));
        // The 5 minutes count even before MainActivity's resume stops the trial.
        UserBean.Companion.cleanInfo();
        prefs.putBoolean("is_stop_try_key", false);
        // Backdates the start by 360000 ms, more than the 300000 ms of five minutes, while the
        // stop flag is still false. The click must then work out the expiry itself.
        prefs.putLong(System.currentTimeMillis() - 6 * 60_000, "try_start_time");
        assertEquals(LoginActivity.class.getName(), click(autoFreeze));
    }

    @Test
    public void beforeTabStartsSetupAfterTheHelpTip() throws Exception {
        // With notifications granted, the button goes straight to the help tip instead of first
        // asking for the permission (compare beforeTabAsksForNotificationsFirst).
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        View failedTip = tab(0, R.id.failed_tip);
        // Passes the result code 1001, which makes the failed tip visible.
        MainActivity.handleSetupResult(main, 1001);
        assertEquals(View.VISIBLE, failedTip.getVisibility());
        // A failed setup usually means an old work profile is in the way: the help on deleting it.
        assertEquals("tutorials_type_delete_work", clickExtra(failedTip));
        // First run: the help tip; 好的 opens the help, 稍后 goes on to the setup wizard.
        click(tab(0, R.id.btn));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.shownTexts(main).contains("强烈建议阅读使用帮助"));
        assertEquals("好的", ((TextView) tip.findViewById(R.id.confirm_button)).getText().toString());
        assertEquals("tutorials_type_fsyc", clickExtra(tip.findViewById(R.id.confirm_button)));
        // Opening the help from the tip also hides the failed-setup tip.
        assertEquals(View.GONE, failedTip.getVisibility());
        // Later runs start the setup wizard at once.
        assertEquals(SetupWizardActivity.class.getName(), click(tab(0, R.id.btn)));
        assertEquals("tutorials_type_fsyc", clickExtra(tab(0, R.id.help)));
        // The help view is fetched before close is clicked, so its visibility can be checked on
        // the same instance afterwards.
        View helpPanel = tab(0, R.id.help);
        tab(0, R.id.close).performClick();
        assertEquals(View.GONE, helpPanel.getVisibility());
    }

    private String clickExtra(View v) {
        v.performClick();
        return shadowOf(app).getNextStartedActivity().getStringExtra("tutorials_type_key");
    }

    @Test
    public void helpTipLaterStartsSetup() throws Exception {
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        click(tab(0, R.id.btn));
        // Tapping the tip's cancel button goes on to the setup wizard instead of the help.
        assertEquals(SetupWizardActivity.class.getName(), click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button)));
    }

    @Test
    public void beforeTabAsksForNotificationsFirst() throws Exception {
        // Notifications are not granted here, so the click opens a permission dialog rather than
        // the help tip.
        click(tab(0, R.id.btn));
        assertFalse(AppHost.shownTexts(main).contains("强烈建议阅读使用帮助"));
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button starts the permission request for a result. The grant is made before
        // the result is delivered, because the activity checks the permission again when the
        // result arrives.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.shownTexts(main).contains("强烈建议阅读使用帮助"));
    }

    private int shownRes(int id) {
        // Reads the resource id each row icon was inflated from. This lets on and off states be
        // compared with each other without knowing which drawable stands for which.
        return shadowOf(((ImageView) main.advancedSettingFragment.requireView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void advancedRowsOpenTheirScreens() throws Exception {
        assertEquals(IconReplaceActivity.class.getName(), click(tab(1, R.id.icon_replace)));
        assertEquals(LockFrequencyActivity.class.getName(), click(tab(1, R.id.lock_frequency)));
        tab(1, R.id.security_question).performClick();
        Intent question = shadowOf(app).getNextStartedActivity();
        assertEquals(SecurityQuestionActivity.class.getName(), question.getComponent().getClassName());
        // The security-question screen gets the work_type extra set to "work_type_set".
        assertEquals("work_type_set", question.getStringExtra("work_type"));
        // Unlock alarm and crash mode need a password first.
        assertNull(click(tab(1, R.id.unlock_alarm)));
        assertTrue(AppHost.shownTexts(main).contains("开启解锁报警前，请先开启加密保护"));
        assertNull(click(tab(1, R.id.crashes)));
        assertTrue(AppHost.shownTexts(main).contains("开启崩溃模式前，请先开启加密保护"));
        prefs.putBoolean("is_lock", false);
        assertEquals(AutoRecordPicActivity.class.getName(), click(tab(1, R.id.unlock_alarm)));
        assertEquals(SetCrashesModeActivity.class.getName(), click(tab(1, R.id.crashes)));
        // On resume each row shows its stored state.
        int n = shownRes(R.id.iv_tip_unlock_alarm);
        prefs.putBoolean("AutoRecordPic", true);
        prefs.putString("app_icon_type_key", "app_icon_type_email");
        // Re-entering tab 1 calls onResume, which redraws the rows from the preferences just
        // written.
        tab(1, R.id.crashes);
        int y = shownRes(R.id.iv_tip_unlock_alarm);
        assertTrue(n != y);
        // With a stored icon type set, the icon-replace row shows the same "on" icon y. The
        // crashes row keeps n, because lock_crashes_mode was never set.
        assertEquals(y, shownRes(R.id.iv_tip_replace));
        assertEquals(n, shownRes(R.id.iv_tip_crashes));
    }

    @Test
    public void appLockTabCountsLocksAndWalksThePermissionChain() throws Exception {
        // The count below shows 1: only the entry built with true as its second argument is
        // counted.
        LockInfoRepository.sInstance.commLockDao.insert(new CommLockInfo("com.example.a", true, false));
        LockInfoRepository.sInstance.commLockDao.insert(new CommLockInfo("com.example.b", false, false));
        TextView num = (TextView) tab(2, R.id.tv_num);
        assertEquals("1", num.getText().toString());
        View help = tab(2, R.id.help);
        assertEquals("tutorials_type_yys", clickExtra(help));
        tab(2, R.id.close).performClick();
        assertEquals(View.GONE, help.getVisibility());
        // Usage access: the dialog, then the settings screen, then back with it granted.
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // MODE_ERRORED makes usage access look denied, so set_app_lock starts the permission
        // chain.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        tab(2, R.id.set_app_lock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent usage = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, usage.getAction());
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Only the mode has changed; the result is RESULT_CANCELED. The next step then depends on
        // the permission being checked again, not on the result code.
        shadowOf(main).receiveResult(usage, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Overlay permission: the same way.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent overlay = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.getAction());
        // Overlay permission is granted on the Settings shadow before the result comes back, the
        // same way usage access was.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        shadowOf(main).receiveResult(overlay, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        // First time: the autostart tip; its cancel goes on to the app-lock splash.
        assertTrue(AppHost.shownTexts(main).contains("检测到您是第一次使用该功能，强烈建议您前往手机设置打开自启动权限"));
        assertEquals(com.valrobex.applock.module.splash.SplashActivity.class.getName(),
                click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button)));
        // Later: straight to the splash.
        assertEquals(com.valrobex.applock.module.splash.SplashActivity.class.getName(), click(tab(2, R.id.look_btn)));
    }
}
