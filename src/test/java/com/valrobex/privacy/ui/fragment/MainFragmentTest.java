/*
 * Robolectric tests of MainFragment, the home list inside the work profile. Each test first calls
 * open(), which signs in a VIP user, adds the apps Notes and Game, and stores an auth_key and an
 * auto-freeze list holding Game. It then starts MainActivity through a work-profile host and hands
 * back the mainFragment. The tests read the list through appAdapter.apps and click real rows after
 * forcing a layout. They check the hidden state under the ShelterDeviceAdminReceiver admin,
 * started intents, toasts and ShelterPrefs. The user LiveData lives in UserBean's companion and is
 * shared, so signOut clears it after every test.
 */
package com.valrobex.privacy.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.content.pm.ShortcutManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;
import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;
import com.valrobex.privacy.ui.AutoFreezeSetActivity;
import com.valrobex.privacy.ui.DummyActivity;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.SelectAppActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import org.robolectric.util.ReflectionHelpers;
import java.util.stream.Collectors;

import app.appinfo.ShelterPrefs;
import com.elmemex.base.bean.UserBean;
import settings.SettingsHelper;

/** The home list of the private space: load, launch, the gear menu. */
@RunWith(RobolectricTestRunner.class)
public class MainFragmentTest {
    /**
     * These four are set only by open(), which each test calls first.
     */
    private Application app;
    private AppHost host;
    private DevicePolicyManager dpm;
    private ComponentName admin;

    @After
    public void signOut() {
        UserBean.Companion.getUserLiveData().setValue(null);
    }

    /**
     * Apps and prefs are in place before MainActivity starts, so the first load already sees Game
     * in AUTO_FREEZE_LIST; the assertions that Game is frozen and left out rely on that.
     */
    private MainFragment open() throws Exception {
        app = AppHost.install();
        AppHost.signInVip();
        AppHost.addApp("com.example.notes", "Notes");
        AppHost.addApp("com.example.game", "Game");
        ShelterPrefs.getInstance().preferences.edit().putString("auth_key", "secret")
                .putString(ShelterPrefs.AUTO_FREEZE_LIST, "com.example.game").apply();
        host = new AppHost().workProfile();
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        // The test waits here so the first load has finished before any test reads the list.
        AppHost.settle();
        dpm = app.getSystemService(DevicePolicyManager.class);
        admin = new ComponentName(app, ShelterDeviceAdminReceiver.class);
        return main.mainFragment;
    }

    /**
     * Labels in adapter order; row() relies on this order matching the RecyclerView's child order.
     */
    private static List<String> labels(MainFragment fragment) {
        return fragment.appAdapter.apps.stream().map(a -> a.label).collect(Collectors.toList());
    }

    /**
     * A RecyclerView has no child views until it is measured and laid out, so the list first gets
     * an exact 1080 by 1920 size. The child index is the label's adapter position. That holds only
     * while the list is unscrolled and the row is on that screen. A label not in the list gives
     * index -1 and so a null row.
     */
    private View row(MainFragment fragment, String label) {
        RecyclerView list = (RecyclerView) fragment.findCachedViewById(R.id.app_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(labels(fragment).indexOf(label));
    }

    @Test
    public void listLoadsAndLaunchesThroughDummyActivity() throws Exception {
        MainFragment fragment = open();
        // The auto-freeze app is frozen and left out of the list.
        assertTrue(labels(fragment).contains("Notes"));
        assertFalse(labels(fragment).contains("Game"));
        assertTrue(dpm.isApplicationHidden(admin, "com.example.game"));

        // Notes is hidden by hand before the click, to show that launching from a row unhides the
        // app first. The launch intent is then the last entry of host.others.
        dpm.setApplicationHidden(admin, "com.example.notes", true);
        row(fragment, "Notes").performClick();
        host.follow();
        assertFalse(dpm.isApplicationHidden(admin, "com.example.notes"));
        Intent launched = host.others.get(host.others.size() - 1);
        assertEquals("com.example.notes", launched.getComponent().getPackageName());

        // Pull to refresh (the listener the fragment set on its refresh layout) loads the list again.
        AppHost.addApp("com.example.memo", "Memo");
        SmartRefreshLayout refresh = (SmartRefreshLayout) fragment.findCachedViewById(R.id.refresh_layout);
        ((OnRefreshListener) ReflectionHelpers.getField(refresh, "mRefreshListener")).onRefresh(refresh);
        AppHost.settle();
        assertTrue(labels(fragment).contains("Memo"));
    }

    @Test
    public void gearMenuTogglesAutoFreezeAndUninstalls() throws Exception {
        // Every iv_set click opens a new dialog, and the test acts on the latest one, so the row
        // is clicked again before each menu item.
        MainFragment fragment = open();
        // 加锁 shows the app-lock tab (the home screen's onRefreshDone).
        row(fragment, "Notes").findViewById(R.id.iv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.app_lock).performClick();
        MainActivity main = (MainActivity) host.activities.get(0);
        // app_lock must move the main pager to the page of appLockFragment.
        assertEquals(main.fragments.indexOf(main.appLockFragment), main.mainPager.getCurrentItem());

        // With auto-freeze off, 自动隐藏 opens its settings screen; with it on, it lists and freezes the app.
        row(fragment, "Notes").findViewById(R.id.iv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.auto_freeze).performClick();
        // With AUTO_FREEZE_SERVICE off, auto_freeze only opens AutoFreezeSetActivity; the switch
        // is then turned on in SettingsHelper directly.
        assertEquals(AutoFreezeSetActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        SettingsHelper.getInstance().putBoolean(SettingsHelper.AUTO_FREEZE_SERVICE, true);
        row(fragment, "Notes").findViewById(R.id.iv_set).performClick();
        // With the switch on, auto_freeze appends com.example.notes after the existing
        // com.example.game, comma-separated, and hides Notes at once.
        assertTrue(AppHost.shownTexts(host.activities.get(0)).contains("自动隐藏"));
        ShadowDialog.getLatestDialog().findViewById(R.id.auto_freeze).performClick();
        assertEquals("com.example.game,com.example.notes", ShelterPrefs.getInstance().preferences.getString(ShelterPrefs.AUTO_FREEZE_LIST, null));
        assertTrue(dpm.isApplicationHidden(admin, "com.example.notes"));

        row(fragment, "Notes").findViewById(R.id.iv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.uninstall).performClick();
        AppHost.shownTexts(host.activities.get(0));
        // The uninstall is completed by hand: the package is deleted, and the status receiver the
        // app registered for com.example.notes gets STATUS_SUCCESS.
        shadowOf(app.getPackageManager()).deletePackage("com.example.notes");
        shadowOf(app.getPackageManager().getPackageInstaller()).getLastUninstalledStatusReceiver("com.example.notes")
                .sendIntent(app, 0, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
        AppHost.settle();
        // Success shows 卸载成功 and drops Notes from the list and from AUTO_FREEZE_LIST, leaving
        // com.example.game as the whole list.
        assertEquals("卸载成功", ShadowToast.getTextOfLatestToast());
        assertFalse(labels(fragment).contains("Notes"));
        assertEquals("com.example.game", ShelterPrefs.getInstance().preferences.getString(ShelterPrefs.AUTO_FREEZE_LIST, null));
    }

    @Test
    public void shortcutUnfreezesAndLaunches() throws Exception {
        MainFragment fragment = open();
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        // Without pin support, to_desktop only toasts unsupported_launcher. With pin support, it
        // pins one shortcut whose action is PUBLIC_UNFREEZE_AND_LAUNCH.
        shadowOf(shortcuts).setIsRequestPinShortcutSupported(false);
        row(fragment, "Notes").findViewById(R.id.iv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.to_desktop).performClick();
        AppHost.settle();
        assertEquals(app.getString(R.string.unsupported_launcher), ShadowToast.getTextOfLatestToast());

        shadowOf(shortcuts).setIsRequestPinShortcutSupported(true);
        row(fragment, "Notes").findViewById(R.id.iv_set).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.to_desktop).performClick();
        AppHost.settle();
        Intent shortcut = shortcuts.getPinnedShortcuts().get(0).getIntent();
        assertEquals(DummyActivity.PUBLIC_UNFREEZE_AND_LAUNCH, shortcut.getAction());

        // A forged UNFREEZE_AND_LAUNCH does nothing; the launcher's shortcut unfreezes and starts the app.
        dpm.setApplicationHidden(admin, "com.example.notes", true);
        host.start(new Intent(DummyActivity.UNFREEZE_AND_LAUNCH).setClass(app, DummyActivity.class)
                .putExtra("packageName", "com.example.notes").putExtra("signature", "forged"));
        assertTrue(dpm.isApplicationHidden(admin, "com.example.notes"));
        host.start(shortcut);
        assertFalse(dpm.isApplicationHidden(admin, "com.example.notes"));
        assertEquals("com.example.notes", host.others.get(host.others.size() - 1).getComponent().getPackageName());

        // help opens its tutorial, close hides it.
        fragment.findCachedViewById(R.id.help).performClick();
        assertEquals("tutorials_type_fsyc", shadowOf(app).getNextStartedActivity().getStringExtra("tutorials_type_key"));
        fragment.findCachedViewById(R.id.close).performClick();
        assertEquals(View.GONE, fragment.findCachedViewById(R.id.help).getVisibility());
        // The empty-list button opens the picker as add_app does.
        fragment.findCachedViewById(R.id.btn).performClick();
        // Each getNextStartedActivity call takes one started intent off the application's queue,
        // so this check sees the picker and not the tutorial started above.
        assertEquals(SelectAppActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
