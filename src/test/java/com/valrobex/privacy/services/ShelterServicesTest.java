/*
 * Drives MainActivity through AppHost with a work profile set up and checks the ShelterService
 * wiring around it. The first test follows binding, a binder's death and the teardown on destroy.
 * The second removes what answers the service-start action, so the profile cannot be reached. The
 * third sets an auto-freeze list and one usage event, then leaves twice: once with the switch off
 * and once with it on, through the binder proxy. It checks which listed app ends up hidden after
 * the freeze delay. Each test begins with a fresh AppHost.install.
 */
package com.valrobex.privacy.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Looper;

import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;

import java.time.Duration;

import app.appinfo.ShelterPrefs;
import settings.SettingsHelper;

import com.valrobex.privacy.AppApplication;
import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** MainActivity with a work profile: both ShelterService instances bound, the home tabs built. */
@RunWith(RobolectricTestRunner.class)
public class ShelterServicesTest {
    @Test
    public void mainActivityBindsBothServicesAndBuildsTheHomeList() throws Exception {
        Application app = AppHost.install();
        AppHost host = new AppHost().workProfile();
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        // The primary slot must hold the main-profile binder and the secondary slot the
        // work-profile one; swapping them would send work-profile calls to the owner's service.
        assertSame(host.mainService.binder, MainActivity.primaryService);
        assertSame(host.workService.binder, MainActivity.secondaryService);
        assertSame(host.mainService.launcher.getClass(), app.handler.DirectActivityLauncher.class);
        assertNotNull(host.workService.launcher);
        assertNotNull(main.mainFragment);
        assertSame(main.mainFragment, main.fragments.get(0));
        assertTrue(AppHost.shownTexts(main).contains("首页"));
        // KillerService is found among the services AppHost has started, and it must hold the
        // work-profile binder, not the main one.
        KillerService killer = (KillerService) host.services.stream().filter(s -> s instanceof KillerService).findFirst().get();
        assertSame(host.workService.binder, killer.workService);

        // A binder's death rebinds ShelterService.
        Object connection = ((AppApplication) app).serviceConnection;
        // binderDied is called directly, as the system would for a dead remote. The application
        // must then replace its ServiceConnection and bind again, so the new object must differ
        // from the old one and appear among the bound connections.
        main.deathRecipient.binderDied();
        assertNotSame(connection, ((AppApplication) app).serviceConnection);
        assertTrue(shadowOf(app).getBoundServiceConnections().contains(((AppApplication) app).serviceConnection));
        // Leaving stops KillerService and shuts both services down.
        host.controllers.get(0).destroy();
        assertEquals(KillerService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(shadowOf(host.workService).isStoppedBySelf());
        assertTrue(shadowOf(host.mainService).isStoppedBySelf());
    }

    @Test
    public void unreachableProfileFinishesMainActivity() throws Exception {
        Application app = AppHost.install();
        AppHost host = new AppHost().workProfile();
        // With no resolver left for the TRY_START_SERVICE action under the android package,
        // nothing answers the start request, so the work profile looks unreachable.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(new Intent("com.valrobex.privacy.action.TRY_START_SERVICE"), "android");
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        assertTrue(main.isFinishing());
        assertEquals(app.getString(R.string.work_profile_not_found), ShadowToast.getTextOfLatestToast());
        // The flag is read with a default of true, so false proves it was written as false rather
        // than left absent.
        assertFalse(main.statusManager.preferences.getBoolean("has_setup", true));
        // The next start offers the setup again.
        MainActivity again = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        assertFalse(again.isFinishing());
        // BeforeFragment as the first fragment marks the setup path instead of the home list.
        assertTrue(again.fragments.get(0) instanceof com.valrobex.privacy.ui.fragment.BeforeFragment);
    }

    @Test
    public void autoFreezeHidesListedAppsAfterLeaving() throws Exception {
        Application app = AppHost.install();
        AppHost.addApp("com.example.notes", "Notes");
        AppHost.addApp("com.example.game", "Game");
        AppHost host = new AppHost().workProfile();
        host.start(new Intent(app, MainActivity.class));
        AppHost.settle();
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(app, ShelterDeviceAdminReceiver.class);
        ShelterPrefs.getInstance().preferences.edit().putString(ShelterPrefs.AUTO_FREEZE_LIST, "com.example.notes,com.example.game").apply();
        // Only notes gets a recent ACTIVITY_RESUMED event, one second back. The checks at the end
        // expect game hidden and notes left visible.
        shadowOf(app.getSystemService(UsageStatsManager.class)).addEvent("com.example.notes", System.currentTimeMillis() - 1000, UsageEvents.Event.ACTIVITY_RESUMED);

        // With the switch off, leaving starts nothing.
        host.controllers.get(0).destroy();
        // follow starts whatever the destroy asked for; no AutoFreezeService may appear while the
        // switch is off.
        host.follow();
        assertFalse(host.services.stream().anyMatch(s -> s instanceof AutoFreezeService));

        // Switched on, left again, through the binder as it crosses profiles on a phone. The work profile
        // has its own preferences there, empty: the owner's switch and list come with the call.
        SettingsHelper.getInstance().putBoolean(SettingsHelper.AUTO_FREEZE_SERVICE, true);
        // The proxy sends shutdown(true) through the binder transaction path, not as a direct
        // method call on the service.
        new IWorkProfileService.IWorkProfileServiceStub.IWorkProfileServiceProxy(host.workService.binder).shutdown(true);
        // Clearing the list and turning the switch off before the service runs proves it works
        // from the values carried by the call, not from these preferences.
        ShelterPrefs.getInstance().preferences.edit().clear().apply();
        SettingsHelper.getInstance().putBoolean(SettingsHelper.AUTO_FREEZE_SERVICE, false);
        host.follow();
        AutoFreezeService service = (AutoFreezeService) host.services.stream().filter(s -> s instanceof AutoFreezeService).findFirst().get();
        assertFalse(dpm.isApplicationHidden(admin, "com.example.game"));
        // Until freezeDelay milliseconds pass on the main looper, game is still visible; idling
        // exactly that long lets the freeze run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(service.freezeDelay));
        assertTrue(dpm.isApplicationHidden(admin, "com.example.game"));
        assertFalse(dpm.isApplicationHidden(admin, "com.example.notes"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
