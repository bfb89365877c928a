/*
 * Tests MainActivity without a work profile: the four tabs and the services started on launch, the
 * five-minute trial and its one-time reset of paid features, the exit dialog on back, and the
 * reload broadcast. setUp clears the stored user, and each test starts its own AppHost. As a
 * result, the preference values written before a start are what that start reads. VIP and NOT_VIP
 * are shared with HomeTabsTest.
 */
package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.elmemex.base.bean.UserBean;
import com.google.android.material.tabs.TabLayout;
import com.valrobex.applock.service.LoadAppListService;
import com.valrobex.applock.service.LockService;
import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import util.PreferenceManager;

/** Issue 5: the home screen without a work profile, the trial, the back dialog and the reload. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * A login response stored under login_info or passed to UserBean.updateUserInfo. It differs
     * from NOT_VIP only in user_vipExpire, which lies far in the future here and in the past
     * there.
     */
    static final String VIP = "{\"code\":200,\"data\":{\"user_id\":7,\"user_vipExpire\":\"2099-01-01 00:00:00\"}}";
    static final String NOT_VIP = "{\"code\":200,\"data\":{\"user_id\":7,\"user_vipExpire\":\"2000-01-01 00:00:00\"}}";
    Application app;
    PreferenceManager prefs;

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
        prefs = PreferenceManager.getInstance();
        UserBean.Companion.cleanInfo();
    }

    @Test
    public void homeShowsFourTabsAndStartsServices() throws Exception {
        // Turning app_lock_state on is what makes launch start LockService;
        // noLockServiceWhileAppLockIsOff leaves it unset.
        prefs.putBoolean("app_lock_state", true);
        AppHost host = new AppHost();
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        // The trial starts on the first start.
        assertTrue(prefs.getBoolean("is_start_try_key", false));
        // The first start records the trial start time; it must be within a minute of now.
        assertTrue(Math.abs(System.currentTimeMillis() - prefs.getLong("try_start_time")) < 60_000);
        TabLayout tabs = main.mainTabLayout;
        assertEquals(4, tabs.getTabCount());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            titles.add(((android.widget.TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.text)).getText().toString());
            assertNotNull(((android.widget.ImageView) tabs.getTabAt(i).getCustomView().findViewById(R.id.image)).getDrawable());
        }
        assertEquals(List.of("首页", "高级设置", "应用锁", "我的"), titles);
        assertTrue(main.fragments.get(0) instanceof com.valrobex.privacy.ui.fragment.BeforeFragment);
        // Clicking a tab moves the pager; the next step checks the other direction, where a pager
        // change selects the matching tab.
        tabs.getTabAt(2).view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.mainPager.getCurrentItem());
        main.mainPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tabs.getSelectedTabPosition());
        List<Class<?>> started = new ArrayList<>();
        // host.services holds every service the host started while MainActivity launched.
        for (android.app.Service s : host.services) {
            started.add(s.getClass());
        }
        assertTrue(started.contains(LoadAppListService.class));
        assertTrue(started.contains(LockService.class));
        // The focus change republishes the stored user.
        prefs.put("login_info", VIP);
        // Regaining focus reads login_info again and publishes it to the user live data, so the
        // expiry from VIP appears there.
        main.onWindowFocusChanged(true);
        assertEquals("2099-01-01 00:00:00", UserBean.Companion.getUserLiveData().getValue().getData().getUser_vipExpire());
    }

    @Test
    public void noLockServiceWhileAppLockIsOff() throws Exception {
        AppHost host = new AppHost();
        host.start(new Intent(app, MainActivity.class));
        for (android.app.Service s : host.services) {
            assertFalse(s instanceof LockService);
        }
    }

    /**
     * Turns on every setting the trial expiry resets, so each reset can be asserted. is_lock false
     * is the state that lets the unlock alarm and crash mode open.
     */
    private void paidFeaturesOn() {
        settings.SettingsHelper.getInstance().putBoolean("auto_freeze_service", true);
        prefs.putBoolean("app_lock_state", true);
        prefs.putBoolean("is_lock", false);
        prefs.putString("lock_type", "lock_type_num");
        prefs.putBoolean("AutoRecordPic", true);
        prefs.putBoolean("lock_crashes_mode", true);
        prefs.putBoolean("is_set_security_question", true);
    }

    @Test
    public void trialExpiryTurnsOffPaidFeaturesOnceForNonVip() throws Exception {
        paidFeaturesOn();
        // Within the 5 minutes nothing changes.
        prefs.putBoolean("is_start_try_key", true);
        // 240000 ms ago is inside the five-minute trial, so this start changes nothing.
        prefs.putLong(System.currentTimeMillis() - 4 * 60_000, "try_start_time");
        new AppHost().start(new Intent(app, MainActivity.class));
        assertTrue(prefs.getBoolean("app_lock_state", false));
        assertFalse(prefs.getBoolean("is_stop_try_key", false));
        // The stored start set back past 5 minutes: a non-VIP user loses the paid features.
        prefs.put("login_info", NOT_VIP);
        prefs.putLong(System.currentTimeMillis() - 6 * 60_000, "try_start_time");
        // 360000 ms ago is past the 300000 ms trial. For a non-VIP user this start resets each
        // paid feature and sets is_stop_try_key.
        new AppHost().start(new Intent(app, MainActivity.class));
        assertFalse(prefs.getBoolean("app_lock_state", true));
        assertFalse(settings.SettingsHelper.getInstance().isAutoFreezeEnabled());
        assertTrue(prefs.getBoolean("is_lock", false));
        // The lock type is cleared to an empty string and is_lock goes back to true.
        assertEquals("", prefs.getString("lock_type"));
        assertFalse(prefs.getBoolean("AutoRecordPic", true));
        assertFalse(prefs.getBoolean("lock_crashes_mode", true));
        assertFalse(prefs.getBoolean("is_set_security_question", true));
        assertTrue(prefs.getBoolean("is_stop_try_key", false));
        // Only once: features set again afterwards stay.
        paidFeaturesOn();
        // is_stop_try_key is already true, so this start does not reset the features turned on
        // again.
        new AppHost().start(new Intent(app, MainActivity.class));
        assertTrue(prefs.getBoolean("app_lock_state", false));
    }

    @Test
    public void trialExpiryKeepsFeaturesForVip() throws Exception {
        paidFeaturesOn();
        prefs.put("login_info", VIP);
        prefs.putBoolean("is_start_try_key", true);
        prefs.putLong(System.currentTimeMillis() - 6 * 60_000, "try_start_time");
        new AppHost().start(new Intent(app, MainActivity.class));
        // The trial is still marked stopped for a VIP user, but none of the features are reset.
        assertTrue(prefs.getBoolean("is_stop_try_key", false));
        assertTrue(prefs.getBoolean("app_lock_state", false));
        assertEquals("lock_type_num", prefs.getString("lock_type"));
        assertTrue(settings.SettingsHelper.getInstance().isAutoFreezeEnabled());
    }

    @Test
    public void backAsksBeforeExit() throws Exception {
        MainActivity main = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.shownTexts(main).contains("确定要退出吗？"));
        // Cancel dismisses the dialog and leaves the activity running; confirm below finishes it.
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.confirm_button).performClick();
        assertTrue(main.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void reloadRebuildsTabsAndAddLockShowsAppLockTab() throws Exception {
        MainActivity main = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        main.loadingDialog.show();
        Object before = main.mainPager.getAdapter();
        // The RELOAD broadcast dismisses the loading dialog and installs a new pager adapter. The
        // identity check proves it is a new object, and the tab count shows four tabs were
        // rebuilt.
        app.sendBroadcast(new Intent("com.valrobex.privacy.action.RELOAD"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(main.loadingDialog.isShowing());
        assertTrue(main.mainPager.getAdapter() != before);
        assertEquals(4, main.mainTabLayout.getTabCount());
        main.mainPager.setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // add_lock in advanced settings switches the pager to the app-lock tab.
        main.advancedSettingFragment.requireView().findViewById(R.id.add_lock).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.mainPager.getCurrentItem());
    }
}
