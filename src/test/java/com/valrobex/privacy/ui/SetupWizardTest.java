/*
 * Robolectric tests of setting the private space up. clickSetup opens MainActivity and clicks the
 * setup button of its beforeFragment, which brings up SetupWizardActivity and a managed-profile
 * provisioning request. The tests then play the outcomes by hand: RESULT_OK from provisioning, no
 * app that can take the request, and the new profile reporting back through FinalizeActivity and
 * PROFILE_PROVISIONED. The wizard passes its outcome to MainActivity as a result code. In these
 * tests that code is 1000 after a provisioning success and 1001 when no provisioning app exists.
 * MainActivity turns them into the waiting dialog or the failed tip.
 */
package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;
import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.appinfo.ShelterPrefs;
import util.PreferenceManager;

/** Setting the private space up: the wizard, the provisioning request and its outcomes, finishing inside the profile. */
@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {
    /**
     * Shared setup: before MainActivity starts it clears first_start_dkfs and grants the
     * notification permission, then clicks the setup button and calls host.follow(). Callers then
     * find the wizard at index 1 of host.activities and the provisioning request among
     * host.others.
     */
    private static MainActivity clickSetup(Application app, AppHost host) throws Exception {
        PreferenceManager.getInstance().putBoolean("first_start_dkfs", false);
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
        MainActivity main = (MainActivity) host.start(new Intent(app, MainActivity.class));
        main.beforeFragment.findCachedViewById(R.id.btn).performClick();
        host.follow();
        return main;
    }

    @Test
    public void setupButtonRequestsAManagedProfile() throws Exception {
        Application app = AppHost.install();
        // The manufacturer and is_install_mi_market are set before the click. Once the success
        // result reaches MainActivity, the flag must read false, which the true default of the
        // later read would otherwise hide.
        ShadowBuild.setManufacturer("Xiaomi");
        PreferenceManager.getInstance().putBoolean("is_install_mi_market", true);
        AppHost host = new AppHost();
        MainActivity main = clickSetup(app, host);
        Activity wizard = host.activities.get(1);
        assertTrue(wizard instanceof SetupWizardActivity);
        // The provisioning request is the last intent in host.others; it must name
        // ShelterDeviceAdminReceiver as the admin component of the new profile.
        Intent provision = host.others.get(host.others.size() - 1);
        assertEquals(DevicePolicyManager.ACTION_PROVISION_MANAGED_PROFILE, provision.getAction());
        assertEquals(new ComponentName(app, ShelterDeviceAdminReceiver.class),
                provision.getParcelableExtra(DevicePolicyManager.EXTRA_PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME));

        // RESULT_OK makes the wizard set result 1000 and mark is_setting_up in ShelterPrefs. That
        // result is then passed to MainActivity by hand, with the wizard's own intent as the
        // request.
        shadowOf(wizard).receiveResult(provision, Activity.RESULT_OK, null);
        assertEquals(1000, shadowOf(wizard).getResultCode());
        assertTrue(ShelterPrefs.getInstance().preferences.getBoolean("is_setting_up", false));
        shadowOf(main).receiveResult(wizard.getIntent(), 1000, null);
        assertFalse(PreferenceManager.getInstance().getBoolean("is_install_mi_market", true));
        // The profile finishes its setup on its own: the tip says what to do meanwhile.
        assertTrue(main.loadingDialog.isShowing());
        // PROFILE_PROVISIONED reaches the owner profile: the tip goes, the running MainActivity shows the home list.
        host.workProfile();
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setProfileOwner(new ComponentName(app, ShelterDeviceAdminReceiver.class));
        host.start(new Intent(DevicePolicyManager.ACTION_PROVISIONING_SUCCESSFUL).setClass(app, FinalizeActivity.class));
        assertFalse(main.loadingDialog.isShowing());
        assertNotNull(main.mainFragment);
        // MainActivity's static secondaryService must hold the binder of host.workService.
        assertEquals(host.workService.binder, MainActivity.secondaryService);
        // The count of one guards against a second MainActivity being started for the home list.
        assertEquals(1, host.activities.stream().filter(a -> a instanceof MainActivity).count());
    }

    @Test
    public void noProvisioningAppShowsTheFailedTip() throws Exception {
        Application app = AppHost.install();
        // With checkActivities(true), Robolectric throws on an intent that no activity resolves,
        // as on a device with no provisioning app. The wizard then finishes with result 1001.
        shadowOf(app).checkActivities(true);
        AppHost host = new AppHost();
        MainActivity main = clickSetup(app, host);
        Activity wizard = host.activities.get(1);
        assertTrue(wizard.isFinishing());
        assertEquals(1001, shadowOf(wizard).getResultCode());
        shadowOf(main).receiveResult(wizard.getIntent(), 1001, null);
        // Result 1001 reaching MainActivity shows failed_tip on the beforeFragment.
        assertEquals(View.VISIBLE, main.beforeFragment.findCachedViewById(R.id.failed_tip).getVisibility());
    }

    @Test
    public void provisionedProfileReachesTheHomeList() throws Exception {
        Application app = AppHost.install();
        // The host is in the work profile from the start, and the test opens no MainActivity
        // itself; the one checked at the end was started by the finalize flow.
        AppHost host = new AppHost().workProfile();
        // An earlier private space was found out of reach; a finished provisioning makes it count again.
        ShelterPrefs.getInstance().putBoolean("has_setup", false);
        // The wizard still open when the profile reports back: result 1000.
        Intent provisioned = new Intent(DummyActivity.PROFILE_PROVISIONED).putExtra("auth_key", "k1");
        // The wizard is built directly with Robolectric, outside host. Delivering
        // PROFILE_PROVISIONED through newIntent therefore goes through its new-intent path, which
        // sets result 1000 and stores the extra auth_key k1 in ShelterPrefs.
        org.robolectric.android.controller.ActivityController<SetupWizardActivity> open =
                org.robolectric.Robolectric.buildActivity(SetupWizardActivity.class).setup();
        open.newIntent(provisioned);
        assertEquals(1000, shadowOf(open.get()).getResultCode());
        assertEquals("k1", ShelterPrefs.getInstance().preferences.getString("auth_key", null));

        // Inside the new profile: the system's PROVISIONING_SUCCESSFUL → FinalizeActivity → DummyActivity, which
        // sends PROFILE_PROVISIONED to the parent's wizard, which opens the home list with both services.
        shadowOf(app.getSystemService(DevicePolicyManager.class)).setProfileOwner(new ComponentName(app, ShelterDeviceAdminReceiver.class));
        // Finalizing replaces k1 with a 32-character auth_key. The wizard that host then started
        // must carry that same key as its auth_key extra, so both profiles hold one key.
        host.start(new Intent(DevicePolicyManager.ACTION_PROVISIONING_SUCCESSFUL).setClass(app, FinalizeActivity.class));
        String key = ShelterPrefs.getInstance().preferences.getString("auth_key", null);
        assertEquals(32, key.length());
        // findFirst().get() throws when the flow started no such activity, which fails the test.
        SetupWizardActivity wizard = (SetupWizardActivity) host.activities.stream().filter(a -> a instanceof SetupWizardActivity).findFirst().get();
        assertEquals(key, wizard.getIntent().getStringExtra("auth_key"));
        MainActivity main = (MainActivity) host.activities.stream().filter(a -> a instanceof MainActivity).findFirst().get();
        assertFalse(main.isFinishing());
        assertNotNull(main.mainFragment);
        assertEquals(host.workService.binder, MainActivity.secondaryService);
    }
}
