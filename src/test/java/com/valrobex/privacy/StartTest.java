package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.elmemex.ad.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.clicklistener.ScreenTarget;
import util.PreferenceManager;

/** The cold start: the manifest's Application, then the launcher, whose signing check stays in force. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherClosesAtTheSigningCheck() throws Exception {
        Application app = AppHost.install();
        assertTrue(app instanceof AppApplication);
        assertTrue(PreferenceManager.getInstance() != null);
        assertEquals(com.valrobex.privacy.ui.MainActivity.class, ScreenTarget.HomeActivity.targetClass);
        // The oldest system the app runs on: the all-files access check (Environment.isExternalStorageManager) is API 30.
        assertEquals(30, app.getApplicationInfo().minSdkVersion);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), AppHost.activityClass(launch.getComponent()));
        AppHost host = new AppHost();
        Activity splash = host.start(launch);
        // The certificate is not the maker's: the splash finishes before the agreement or any ad.
        assertTrue(splash.isFinishing());
        assertEquals(1, host.activities.size());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
