/*
 * Robolectric tests for four settings screens: LockFrequencyActivity, AutoFreezeSetActivity,
 * AutoRecordPicActivity and SetCrashesModeActivity. Each test clicks the screen's views, then
 * checks what the screen stored in the PreferenceManager singleton, which views show, which
 * activity it started, and that its back control finishes it. Where a dialog or a system request
 * sits between a click and the stored value, the test clicks the latest dialog's button and idles
 * the main looper. It then feeds a result back with receiveResult before asserting.
 */
package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;

import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.valrobex.applock.module.camera.AlbumActivity;
import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import org.robolectric.shadows.ShadowDialog;

import settings.SettingsHelper;
import util.PreferenceManager;

/** Issue 5: the settings screens behind the advanced tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Set by setUp from AppHost.install before each test; open() builds its intents against it.
     */
    Application app;
    /**
     * The assertions read keys straight from this store, so a renamed key in a screen breaks them.
     */
    PreferenceManager prefs;

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
        prefs = PreferenceManager.getInstance();
    }

    /**
     * Each call goes through a new AppHost, so opening the same class twice gives a second
     * activity; the auto-freeze and crash-mode tests use that to see whether the stored state
     * shows on a fresh screen.
     */
    private Activity open(Class<? extends Activity> cls) throws Exception {
        return new AppHost().start(new Intent(app, cls));
    }

    /**
     * Runs what is queued on the main looper, so work posted by a dialog click (such as starting
     * the settings or permission request) has happened before the test looks for it.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void lockFrequencyTicksAndStores() throws Exception {
        // Every-time is ticked on open. Each choice writes its value under lock_frequency_key and
        // moves the tick: screen_off shows iv_screen_off and hides iv_every_time, and every_time
        // does the reverse.
        Activity a = open(LockFrequencyActivity.class);
        View every = a.findViewById(R.id.iv_every_time), off = a.findViewById(R.id.iv_screen_off);
        assertEquals(View.VISIBLE, every.getVisibility());
        a.findViewById(R.id.screen_off).performClick();
        assertEquals("lock_frequency_screen_off", prefs.getString("lock_frequency_key"));
        assertEquals(View.VISIBLE, off.getVisibility());
        assertEquals(View.GONE, every.getVisibility());
        a.findViewById(R.id.every_time).performClick();
        assertEquals("lock_frequency_every_time", prefs.getString("lock_frequency_key"));
        assertEquals(View.GONE, off.getVisibility());
        // This layout's back control has the id barBack, while the other three screens use
        // bar_back.
        a.findViewById(R.id.barBack).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void autoFreezeStoresOnlyWithUsageAccess() throws Exception {
        AppOpsManager ops = app.getSystemService(AppOpsManager.class);
        // Usage access is refused before the screen opens, so ticking the box must go through the
        // confirm dialog to a settings request instead of storing the switch.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        Activity a = open(AutoFreezeSetActivity.class);
        CheckBox box = a.findViewById(R.id.checkbox);
        assertFalse(box.isChecked());
        box.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        idle();
        // The confirm click started an activity for result; its intent is kept so the result can
        // be sent back to that same request.
        Intent settings = shadowOf(a).getNextStartedActivityForResult().intent;
        // Back without access: nothing stored.
        shadowOf(a).receiveResult(settings, Activity.RESULT_CANCELED, null);
        idle();
        assertFalse(SettingsHelper.getInstance().isAutoFreezeEnabled());
        // With access now allowed, clicks store the switch without any dialog being answered;
        // after two clicks it must read as enabled.
        shadowOf(ops).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        box.performClick();
        box.performClick();
        assertTrue(SettingsHelper.getInstance().isAutoFreezeEnabled());
        // The stored state shows when the screen opens again.
        Activity again = open(AutoFreezeSetActivity.class);
        assertTrue(((CheckBox) again.findViewById(R.id.checkbox)).isChecked());
        // Its button closes the screen, and says so.
        assertEquals("完成", ((android.widget.TextView) again.findViewById(R.id.btn)).getText().toString());
        again.findViewById(R.id.btn).performClick();
        assertTrue(again.isFinishing());
        // The first screen is still open and finishes through its own back control.
        a.findViewById(R.id.bar_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void autoRecordPicAsksForCameraThenStores() throws Exception {
        // A box click opens a dialog whose confirmBtn starts the permission request for result.
        // Camera is granted before RESULT_OK comes back, and only then must AutoRecordPic read
        // true.
        Activity a = open(AutoRecordPicActivity.class);
        CheckBox box = a.findViewById(R.id.checkbox);
        box.performClick();
        // The permission dialog, then the system request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn).performClick();
        idle();
        Intent request = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        shadowOf(a).receiveResult(request, Activity.RESULT_OK, new Intent());
        idle();
        assertTrue(prefs.getBoolean("AutoRecordPic", false));
        a.findViewById(R.id.album).performClick();
        assertEquals(AlbumActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // Picking tv_3 in the count dialog must both show 3次 on set_count and store 3 under
        // lock_auto_record_pic_failed_count, so the label and the stored number stay in step.
        TextView count = a.findViewById(R.id.set_count);
        count.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_3).performClick();
        assertEquals("3次", count.getText().toString());
        assertEquals(3, prefs.getInt("lock_auto_record_pic_failed_count", 0));
        a.findViewById(R.id.bar_back).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void crashesModeStoresTheSwitch() throws Exception {
        // Each click writes the box state at once to lock_crashes_mode. The read defaults (false,
        // then true) are the opposite of the expected value, so a missing key fails the assertion
        // instead of passing on the default.
        Activity a = open(SetCrashesModeActivity.class);
        CheckBox box = a.findViewById(R.id.checkbox);
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(prefs.getBoolean("lock_crashes_mode", false));
        assertTrue(((CheckBox) open(SetCrashesModeActivity.class).findViewById(R.id.checkbox)).isChecked());
        box.performClick();
        assertFalse(prefs.getBoolean("lock_crashes_mode", true));
        a.findViewById(R.id.bar_back).performClick();
        assertTrue(a.isFinishing());
    }
}
