/*
 * Drives the app-lock module end to end under Robolectric. Launcher apps are faked in the shadow
 * package manager, and LoadAppListService copies them into the lock table. The tests then walk the
 * splash, password setup, the lock list and its search dialog, LockService's monitor and the boot
 * receiver. Each test starts from AppHost.install and a reset lock database, because the
 * repository and session live in statics. Foreground apps are simulated with usage events, and
 * since LockService works on its own thread, the helpers poll with bounded sleeps instead of only
 * idling the main looper.
 */
package com.valrobex.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.applock.adapter.MainAdapter;
import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.lock.NumUnlockActivity;
import com.valrobex.applock.module.main.MainActivity;
import com.valrobex.applock.module.pwd.CreatePwdByGestureActivity;
import com.valrobex.applock.module.splash.SplashActivity;
import com.valrobex.applock.receiver.BootBroadcastReceiver;
import com.valrobex.applock.service.LoadAppListService;
import com.valrobex.applock.service.LockService;
import com.valrobex.privacy.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;

import lock.DaoSessionHolder;
import lock.LockInfoRepository;
import util.PreferenceManager;

/** Issue 9: the lock database, the app list service, the splash, the lock list, LockService, boot. */
@RunWith(RobolectricTestRunner.class)
public class AppLockListTest {
    /**
     * Set anew by setUp for every test; its shadows (package manager, usage stats, started
     * activities) are what the assertions inspect.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
        freshDb();
    }

    /** Robolectric keeps statics between tests: open this test's own database. */
    static void freshDb() {
        // Clearing the singleton's session and master and swapping in a new repository keeps rows
        // written by an earlier test out of this test's counts.
        DaoSessionHolder.sInstance.daoSession = null;
        DaoSessionHolder.sInstance.daoMaster = null;
        LockInfoRepository.sInstance = new LockInfoRepository();
    }

    /** A launchable app as the package manager lists it. */
    static void installLauncherApp(Application app, String pkg, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        // The row's app name is read back from this label, e.g. Mail.
        info.applicationInfo.nonLocalizedLabel = label;
        shadowOf(app.getPackageManager()).installPackage(info);
        // A matching MAIN/LAUNCHER resolve entry makes the package show up in launcher queries,
        // not only among installed packages.
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = pkg;
        ri.activityInfo.name = pkg + ".Main";
        ri.activityInfo.applicationInfo = info.applicationInfo;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), ri);
    }

    static List<CommLockInfo> rows() {
        // Loads every row straight through the DAO session, so counts reflect the whole table.
        return LockInfoRepository.sInstance.commLockDao.session.loadAll(CommLockInfo.class);
    }

    static CommLockInfo row(String pkg) {
        for (CommLockInfo info : rows()) {
            if (info.getPackageName().equals(pkg)) {
                return info;
            }
        }
        // Null when no row has that package name, which the removal checks rely on.
        return null;
    }

    static void runLoadService() {
        ServiceController<LoadAppListService> c = Robolectric.buildService(LoadAppListService.class).create();
        // onHandleIntent runs on the test thread, so the whole load is done before the next
        // assertion.
        c.get().onHandleIntent(new Intent());
        c.destroy();
    }

    @Test
    public void loadAppListFillsTheTableThenFollowsInstallsAndRemovals() {
        installLauncherApp(app, "com.example.mail", "Mail");
        installLauncherApp(app, "com.example.chat", "Chat");
        installLauncherApp(app, "com.android.settings", "Settings");
        installLauncherApp(app, "com.valrobex.privacy", "Self");
        runLoadService();
        // Four launcher entries give two rows: the test expects the settings package and the
        // host's own package to be left out.
        assertEquals(2, rows().size());
        assertEquals("Mail", row("com.example.mail").getAppName());
        assertFalse(row("com.example.mail").getIsLocked());

        // Both the package and its launcher entry are removed, so the app is gone from either
        // lookup.
        shadowOf(app.getPackageManager()).removePackage("com.example.chat");
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "com.example.chat");
        installLauncherApp(app, "com.example.maps", "Maps");
        runLoadService();
        // Still two after the second run: Chat's row is deleted and Maps's added, so the service
        // syncs the table rather than only appending.
        assertEquals(2, rows().size());
        assertNull(row("com.example.chat"));
        assertNotNull(row("com.example.maps"));
    }

    @Test
    public void fromTheAppLockTabThroughTheSplashAndANumberPasswordToTheList() throws Exception {
        installLauncherApp(app, "com.example.mail", "Mail");
        // A signed-in user whose phone has granted usage access and the overlay.
        com.elmemex.base.bean.UserBean.Companion.updateUserInfo("{}");
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_ALLOWED);
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
        AppHost host = new AppHost();
        com.valrobex.privacy.ui.MainActivity home = (com.valrobex.privacy.ui.MainActivity) host.start(
                new Intent(app, com.valrobex.privacy.ui.MainActivity.class));
        runLoadService();
        // Index 2 of the home pager holds set_app_lock; idling runs pending main-thread work so
        // its views exist before the click.
        home.mainPager.setCurrentItem(2, false);
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(com.valrobex.privacy.R.id.set_app_lock).performClick();
        // The click raises a dialog first; pressing its 取消 button still leads on to the lock
        // module's splash.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "取消");
        host.follow();
        SplashActivity splash = (SplashActivity) host.activities.get(host.activities.size() - 1);
        // Number mode is chosen before setBtn, which is why lock_type ends as lock_type_num.
        splash.findViewById(R.id.num_pwd).performClick();
        splash.findViewById(R.id.setBtn).performClick();
        host.follow();
        Activity create = host.activities.get(host.activities.size() - 1);
        PasswordTest.type(create, "258025258025");
        host.follow();
        MainActivity list = (MainActivity) host.activities.get(host.activities.size() - 1);
        // One item because only Mail was installed; the adapter is filled from background work,
        // hence the bounded wait.
        waitFor(() -> list.adapter != null && list.adapter.getItemCount() == 1);
        assertEquals("lock_type_num", PreferenceManager.getInstance().getString("lock_type"));
        // Finishing setup leaves a LockService running; it is destroyed so its thread does not
        // outlive the test.
        assertTrue(host.services.get(host.services.size() - 1) instanceof LockService);
        ((LockService) host.services.get(host.services.size() - 1)).onDestroy();
    }

    @Test
    public void splashPicksAModeOrGoesStraightToTheList() throws Exception {
        SplashActivity splash = (SplashActivity) new AppHost().start(new Intent(app, SplashActivity.class));
        splash.findViewById(R.id.num_pwd).performClick();
        // Number mode swaps both icons to number _y and image _n; the image click reverses that.
        assertEquals(R.drawable.ic_lock_by_num_y, shadowOf(splash.numIcon.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.ic_lock_by_img_n, shadowOf(splash.imgIcon.getDrawable()).getCreatedFromResId());
        splash.findViewById(R.id.img_pwd).performClick();
        assertEquals(R.drawable.ic_lock_by_img_y, shadowOf(splash.imgIcon.getDrawable()).getCreatedFromResId());
        splash.findViewById(R.id.setBtn).performClick();
        // Image mode leads to the gesture password setup, and the splash finishes behind it.
        assertEquals(CreatePwdByGestureActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        splash = (SplashActivity) new AppHost().start(new Intent(app, SplashActivity.class));
        splash.findViewById(R.id.barBack).performClick();
        assertTrue(splash.isFinishing());

        // With is_lock false the splash offers no mode choice: it finishes at once and the lock
        // list is the next activity.
        PreferenceManager.getInstance().putBoolean("is_lock", false);
        AppHost host = new AppHost();
        host.start(new Intent(app, SplashActivity.class));
        assertTrue(host.activities.get(0).isFinishing());
        assertTrue(host.activities.get(1) instanceof MainActivity);
    }

    @Test
    public void lockListTogglesSearchesAndCloses() throws Exception {
        installLauncherApp(app, "com.example.mail", "Mail");
        installLauncherApp(app, "com.example.chat", "Chat");
        runLoadService();
        MainActivity list = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        waitFor(() -> list.adapter != null);
        RecyclerView rv = list.recyclerView;
        assertEquals(2, rv.getAdapter().getItemCount());
        // Once the adapter is set, the loading dialog has already been dismissed.
        assertFalse(list.loadingDialog.isShowing());
        // Each visible switch toggles its own row in the table, as the checks on both packages
        // show.
        for (int i = 0; i < rv.getChildCount(); i++) {
            ((SwitchCompat) rv.getChildAt(i).findViewById(R.id.switch_compat)).performClick();
        }
        assertTrue(row("com.example.mail").getIsLocked());
        assertTrue(row("com.example.chat").getIsLocked());

        list.findViewById(R.id.edit_search).performClick();
        assertTrue(list.searchDialog.isShowing());
        ((EditText) list.searchDialog.findViewById(R.id.edit_query)).setText("mai");
        // Idling runs the work triggered by the text change, leaving only Mail for the query mai.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, list.searchDialog.adapter.getItemCount());
        RecyclerView found = list.searchDialog.recyclerView;
        // The dialog's RecyclerView has no child views until measured and laid out, so
        // getChildAt(0) needs these calls.
        found.measure(0, 0);
        found.layout(0, 0, 600, 600);
        ((SwitchCompat) found.getChildAt(0).findViewById(R.id.switch_compat)).performClick();
        assertFalse(row("com.example.mail").getIsLocked());
        // Kept to detect that dismissing the dialog installs a new adapter, reloaded so that only
        // Chat still counts as locked.
        MainAdapter before = list.adapter;
        list.searchDialog.dismiss();
        waitFor(() -> list.adapter != before);
        assertEquals(1, countLocked(list.adapter.data));

        list.findViewById(R.id.help).performClick();
        Intent help = shadowOf(app).getNextStartedActivity();
        assertEquals("tutorials_type_app_lock_error", help.getStringExtra("tutorials_type_key"));

        // The lock is switched on and a LockService created first, so that closing can be seen to
        // stop it.
        PreferenceManager.getInstance().putBoolean("app_lock_state", true);
        ServiceController<LockService> service = Robolectric.buildService(LockService.class).create();
        list.findViewById(R.id.close_lock).performClick();
        assertTrue(AppHost.shownTexts(list).contains("确定要关闭应用锁吗？"));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // After 确定 the lock state is off, is_lock is back to true, the service has stopped and
        // Chat's row is unlocked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferenceManager.getInstance().getBoolean("app_lock_state", true));
        assertTrue(PreferenceManager.getInstance().getBoolean("is_lock", false));
        assertFalse(service.get().running);
        assertFalse(row("com.example.chat").getIsLocked());
        assertTrue(list.isFinishing());
    }

    static int countLocked(List<CommLockInfo> infos) {
        int n = 0;
        for (CommLockInfo info : infos) {
            n += info.getIsLocked() ? 1 : 0;
        }
        return n;
    }

    /** Lets background work post back to the main thread (bounded). */
    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 20 ms, about two seconds; each round idles the main looper so
        // results posted from background threads get delivered.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test instead of passing on
        // silently.
        assertTrue(done.getAsBoolean());
    }

    static void clickText(android.view.View root, String text) {
        // contentEquals accepts any CharSequence, so styled text matches when its characters equal
        // the label.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            // The text may sit in a view that is not clickable itself, so the walk climbs to the
            // nearest clickable ancestor.
            while (!root.isClickable() && root.getParent() instanceof android.view.View) {
                root = (android.view.View) root.getParent();
            }
            root.performClick();
        } else if (root instanceof android.view.ViewGroup) {
            // There is no early return: every matching view in the tree gets clicked.
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                clickText(((android.view.ViewGroup) root).getChildAt(i), text);
            }
        }
    }

    static void foreground(Application app, String pkg) {
        // 100 ms ago keeps the event well inside the service's recent window, so the app reads as
        // the current foreground app.
        foreground(app, pkg, 100);
    }

    static void foreground(Application app, String pkg, long millisAgo) {
        // Adds one MOVE_TO_FOREGROUND event for pkg, stamped millisAgo before now; such events are
        // the only foreground signal these tests give.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent(
                ShadowUsageStatsManager.EventBuilder.buildEvent().setPackage(pkg)
                        .setTimeStamp(System.currentTimeMillis() - millisAgo)
                        .setEventType(UsageEvents.Event.MOVE_TO_FOREGROUND).build());
    }

    /** Waits (bounded) for the service thread to start an activity. */
    static Intent nextStarted(Application app) throws InterruptedException {
        // Up to 50 polls 50 ms apart, 2.5 s, without idling the main looper, since the start comes
        // from the service's thread; null on timeout.
        for (int i = 0; i < 50; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Mail (locked, number password) and Chat installed, the lock on: the home screen starts LockService. */
    private AppHost mailLockedFromHome() throws Exception {
        installLauncherApp(app, "com.example.mail", "Mail");
        installLauncherApp(app, "com.example.chat", "Chat");
        runLoadService();
        // Only Mail is locked; Chat stays unlocked as the other app that switches away from Mail.
        lock.AppLockManager.setLocked("com.example.mail", true);
        PreferenceManager.getInstance().putBoolean("app_lock_state", true);
        PreferenceManager.getInstance().putString("lock_type", "lock_type_num");
        AppHost host = new AppHost();
        host.start(new Intent(app, com.valrobex.privacy.ui.MainActivity.class));
        return host;
    }

    @Test
    public void lockServiceLocksTheForegroundAppOncePerPassAndRelocksOnScreenOff() throws Exception {
        AppHost host = mailLockedFromHome();
        LockService service = null;
        for (android.app.Service s : host.services) {
            if (s instanceof LockService) {
                service = (LockService) s;
            }
        }
        assertNotNull(service);
        Notification n = shadowOf(service).getLastForegroundNotification();
        // The foreground notification shows the running text, and tapping it opens the home
        // screen.
        assertEquals("多开分身正在运行", shadowOf(n).getContentText());
        assertEquals(com.valrobex.privacy.ui.MainActivity.class.getName(),
                shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        foreground(app, "com.example.chat");
        // 1200 ms is longer than one one-second pass, so the pass that saw Chat has run and
        // started nothing.
        Thread.sleep(1200);
        assertNull(shadowOf(app).getNextStartedActivity());
        foreground(app, "com.example.mail");
        Intent unlock = nextStarted(app);
        // The number lock type picks NumUnlockActivity; the extras name the locked package and
        // lock_from_finish.
        assertEquals(NumUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertEquals("com.example.mail", unlock.getStringExtra("lock_package_name"));
        assertEquals("lock_from_finish", unlock.getStringExtra("lock_from"));
        // One unlock screen per pass of one second, not a spin.
        Thread.sleep(300);
        assertNull(shadowOf(app).getNextStartedActivity());

        lock.AppLockManager.markUnlocked("com.example.mail");
        // Once idling delivers the screen-off broadcast, Mail is relocked and a lock timestamp is
        // stored.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(row("com.example.mail").getIsLocked());
        assertTrue(PreferenceManager.getInstance().getLong("lock_curr_milliseconds") > 0);

        PreferenceManager.getInstance().putString("lock_type", "lock_type_gesture");
        // With Mail locked again and its event still recent, a later pass asks again, now on the
        // gesture screen because lock_type changed.
        Intent gesture = nextStarted(app);
        assertEquals(GestureUnlockActivity.class.getName(), gesture.getComponent().getClassName());
        // A second start command adds no second monitor thread.
        Thread monitor = service.monitorThread;
        service.onStartCommand(new Intent(), 0, 2);
        assertTrue(monitor == service.monitorThread);
        // "Every time" mode: leaving an unlocked app locks it again.
        lock.AppLockManager.markUnlocked("com.example.mail");
        foreground(app, "com.example.chat");
        Thread.sleep(1200);
        assertTrue(row("com.example.mail").getIsLocked());
        // Turned off (closed, or the trial over): the running service locks nothing more.
        PreferenceManager.getInstance().putBoolean("app_lock_state", false);
        foreground(app, "com.example.mail");
        Thread.sleep(1200);
        // Drains unlock intents queued before the flag was read; the later wait then shows no new
        // one arrives.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        Thread.sleep(1200);
        assertNull(shadowOf(app).getNextStartedActivity());
        service.onDestroy();
        assertFalse(service.running);
    }

    @Test
    public void everyTimeModeKeepsTheAppInUseUnlockedThroughPassesWithNoEvent() throws Exception {
        AppHost host = mailLockedFromHome();
        // Mail opened 8 s ago and unlocked: its event leaves the service's 10-second window soon after.
        foreground(app, "com.example.mail", 8000);
        // The 8-second-old event is still inside the window, so the first pass shows the number
        // unlock screen.
        assertEquals(NumUnlockActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        lock.AppLockManager.markUnlocked("com.example.mail");
        // After 3.5 s the event is about 11.5 s old and out of the window, so the following passes
        // see no event; the loop drains anything they queued.
        Thread.sleep(3500);
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // The next activity inside mail: still unlocked.
        foreground(app, "com.example.mail");
        Thread.sleep(1200);
        // Mail still counts as in use because no other app came to the front in between.
        assertNull(shadowOf(app).getNextStartedActivity());
        // Another app, then mail again: it asks again.
        foreground(app, "com.example.chat");
        Thread.sleep(1200);
        foreground(app, "com.example.mail");
        // A Chat event between the two Mail events relocks Mail in this mode.
        assertEquals(NumUnlockActivity.class.getName(), nextStarted(app).getComponent().getClassName());
        // Every LockService the host started is destroyed, so no monitor thread runs on into the
        // next test.
        for (android.app.Service s : host.services) {
            if (s instanceof LockService) {
                s.onDestroy();
            }
        }
    }

    @Test
    public void bootStartsTheServiceOnlyWhenTheLockIsOn() {
        // A direct call with the lock off starts no service.
        new BootBroadcastReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedService());
        PreferenceManager.getInstance().putBoolean("app_lock_state", true);
        // A real broadcast limited to this package, delivered through the receiver's registration
        // once the looper is idled.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
