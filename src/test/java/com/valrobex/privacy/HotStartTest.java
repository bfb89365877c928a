package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.elmemex.ad.SplashActivityAD;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.privacy.ui.PrivacySettingActivity;
import com.valrobex.privacy.ui.SelectUnlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.clicklistener.BaseApplication;
import state.AppState;

/** Coming back from the background: the unlock screen with the hot-start ad over it, unless left on purpose. */
@RunWith(RobolectricTestRunner.class)
public class HotStartTest {
    private static Intent backAndForth(ActivityController<? extends Activity> c, Application app) {
        c.pause().stop();
        c.restart().resume();
        Intent top = shadowOf(app).getNextStartedActivity();
        if (top != null) {
            assertEquals(SelectUnlockActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
        return top;
    }

    private static Application install() throws Exception {
        Application app = AppHost.install();
        // The callbacks are one per process; activities of earlier tests in this JVM never stopped.
        Field started = AppState.LifecycleCallbacks.class.getDeclaredField("started");
        started.setAccessible(true);
        started.setInt(AppState.LifecycleCallbacks.instance, 0);
        BaseApplication.splashShowing = false;
        return app;
    }

    @Test
    public void returnShowsUnlockAndAdUnlessLeftOnPurpose() throws Exception {
        Application app = install();

        ActivityController<PrivacySettingActivity> c = Robolectric.buildActivity(PrivacySettingActivity.class).setup();
        backAndForth(c, app); // uses up flags that earlier tests in this JVM left set
        Intent ad = backAndForth(c, app);
        assertEquals(SplashActivityAD.class.getName(), ad.getComponent().getClassName());
        // The hot-start ad: the stand-in fills none, so the ad screen closes through its listener.
        ActivityController<SplashActivityAD> adScreen = Robolectric.buildActivity(SplashActivityAD.class, ad).setup();
        assertTrue(adScreen.get().isFinishing());
        assertTrue(BaseApplication.splashShowing);
        adScreen.pause().stop().destroy();
        assertTrue(!BaseApplication.splashShowing);

        // The way to a special permission's settings screen leaves the app on purpose: no ad, no
        // lock, for that one return only.
        shadowOf(app.getSystemService(android.app.AppOpsManager.class)).setMode(android.app.AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(), app.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        util.ToastUtils.showPermissionTip(c.get(), "需要查看应用使用情况权限", "前往开启", 0,
                new String[]{"android.permission.PACKAGE_USAGE_STATS"}, () -> kotlin.Unit.INSTANCE);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        assertEquals(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS,
                shadowOf(app).getNextStartedActivity().getAction());
        assertNull(backAndForth(c, app));
        assertEquals(SplashActivityAD.class.getName(), backAndForth(c, app).getComponent().getClassName());

        // The lock screen LockService shows over another app is not covered by our own lock.
        c.pause().stop();
        ActivityController<GestureUnlockActivity> lock = Robolectric.buildActivity(GestureUnlockActivity.class);
        AppState.LifecycleCallbacks.instance.onActivityStarted(lock.get());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void backFromThePermissionDialogTheNextReturnIsLocked() throws Exception {
        Application app = install();
        AppHost host = new AppHost();
        com.valrobex.privacy.ui.MainActivity main = (com.valrobex.privacy.ui.MainActivity) host.start(
                new Intent(app, com.valrobex.privacy.ui.MainActivity.class));
        ActivityController<? extends Activity> c = host.controllers.get(0);
        // 首页's 创建隐私空间 asks for notifications; the system's dialog only pauses the app.
        main.fragments.get(0).requireView().findViewById(com.valrobex.privacy.R.id.btn).performClick();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.valrobex.privacy.R.id.confirmBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        c.pause();
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, new Intent());
        c.resume();
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // Home, then back: the unlock screen, the hot-start ad over it.
        assertEquals(SplashActivityAD.class.getName(), backAndForth(c, app).getComponent().getClassName());
    }
}
