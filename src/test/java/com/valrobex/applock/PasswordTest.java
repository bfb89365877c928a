/*
 * Exercises the gesture and number password flows: creating a password, choosing a lock type,
 * unlocking another locked app, unlocking this app itself and the security question. Each test
 * installs the app through AppHost and resets the database with AppLockListTest.freshDb.
 * Activities are started with open and driven with draw and type, which feed real touch events and
 * digit clicks into the views. Outcomes are read back from PreferenceManager keys, PatternChecker,
 * the target package's lock row, and shadows recording result codes, started activities, services,
 * broadcasts and toasts.
 */
package com.valrobex.applock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.valrobex.applock.module.camera.CameraActivity;
import com.valrobex.applock.module.lock.GestureCreateActivity;
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.lock.NumCreateActivity;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;
import com.valrobex.applock.module.lock.NumUnlockActivity;
import com.valrobex.applock.module.lock.SecurityQuestionActivity;
import com.valrobex.applock.module.lock.SelectLockActivity;
import com.valrobex.applock.module.main.MainActivity;
import com.valrobex.applock.module.pwd.CreatePwdByGestureActivity;
import com.valrobex.applock.module.pwd.CreatePwdByNumActivity;
import com.valrobex.applock.service.LockService;
import com.valrobex.applock.widget.LockPatternView;
import com.valrobex.privacy.AppHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import lockutil.PatternChecker;
import util.PreferenceManager;

/** Issue 10: gesture and number passwords, the unlock screens, the security question, SelectLockActivity. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Cells on the 3x3 grid numbered row by row: down the left column, then one step right along
     * the bottom; four cells pass the length check that 0, 1, 2 fails.
     */
    static final int[] L_SHAPE = {0, 3, 6, 7};
    Application app;

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
        AppLockListTest.freshDb();
    }

    /**
     * Extras are name/value pairs read two at a time, so an odd count throws on the last name; the
     * Robolectric application is used so static callers need no instance.
     */
    static Activity open(Class<? extends Activity> cls, String... extras) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return new AppHost().start(intent);
    }

    /** Draws the cells (0..8, row by row) with a finger on the pattern view. */
    static void draw(LockPatternView view, int... cells) {
        // Each cell is hit at its centre, column c%3 and row c/3; for cell 7 on a 300x300 view, w
        // = h = 100, x = 1*100+50 = 150, y = 2*100+50 = 250.
        float w = view.getWidth() / 3f;
        float h = view.getHeight() / 3f;
        // Every event shares down time t and advances one millisecond, so the view sees one
        // continuous gesture.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            float x = (cells[i] % 3) * w + w / 2;
            float y = (cells[i] / 3) * h + h / 2;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // The lift ends the gesture; idling the looper then runs whatever the view and activity
        // posted in response.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + cells.length, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds the same cells as PatternChecker input, row c/3 and column c%3, so cell 7 becomes row
     * 2, column 1.
     */
    static List<LockPatternView.Cell> cells(int... cells) {
        List<LockPatternView.Cell> list = new ArrayList<>();
        for (int c : cells) {
            list.add(LockPatternView.Cell.of(c / 3, c % 3));
        }
        return list;
    }

    static void type(Activity a, String digits) {
        for (char c : digits.toCharArray()) {
            // Clicks the view whose id is named tv_ plus the digit, so "12" clicks tv_1 then tv_2.
            a.findViewById(a.getResources().getIdentifier("tv_" + c, "id", a.getPackageName())).performClick();
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void gesturePasswordIsDrawnTwiceThenSavedAndTheLockTurnedOn() throws Exception {
        CreatePwdByGestureActivity a = (CreatePwdByGestureActivity) open(CreatePwdByGestureActivity.class);
        LockPatternView view = a.patternView;
        assertTrue(view.getWidth() > 0);
        // Three cells are rejected as too short and the screen stays on the first entry.
        draw(view, 0, 1, 2);
        assertEquals(a.getString(com.valrobex.privacy.R.string.lock_recording_incorrect_too_short), text(a, R.id.lock_tip));
        // The first valid drawing moves to the confirm step.
        draw(view, L_SHAPE);
        assertEquals(a.getString(com.valrobex.privacy.R.string.lock_need_to_confirm), text(a, R.id.lock_tip));
        // A different second drawing is flagged wrong and the view switches to Wrong mode.
        draw(view, 2, 5, 8, 7);
        assertEquals(a.getString(com.valrobex.privacy.R.string.lock_need_to_unlock_wrong), text(a, R.id.lock_tip));
        assertEquals(LockPatternView.DisplayMode.Wrong, view.getDisplayMode());
        // Reset returns to the intro, so both drawings below are needed again.
        a.findViewById(R.id.btn_reset).performClick();
        assertEquals(a.getString(com.valrobex.privacy.R.string.lock_recording_intro_header), text(a, R.id.lock_tip));
        draw(view, L_SHAPE);
        draw(view, L_SHAPE);
        assertTrue(a.isFinishing());
        // The saved pattern matches only the L shape, not the rejected drawing.
        assertTrue(PatternChecker.check(cells(L_SHAPE)));
        assertFalse(PatternChecker.check(cells(2, 5, 8, 7)));
        assertTrue(PreferenceManager.getInstance().getBoolean("app_lock_state", false));
        assertEquals("lock_type_gesture", PreferenceManager.getInstance().getString("lock_type"));
        // The read defaults to true, so false proves the screen wrote is_lock.
        assertFalse(PreferenceManager.getInstance().getBoolean("is_lock", true));
        // Saving starts LockService and then MainActivity.
        assertEquals(LockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void selectLockCreatesAGestureOrNumberAndReturns101() throws Exception {
        SelectLockActivity select = (SelectLockActivity) open(SelectLockActivity.class);
        // With no choice made, setBtn launches gesture creation for a result.
        select.findViewById(R.id.setBtn).performClick();
        Intent gestureIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        assertEquals(GestureCreateActivity.class.getName(), gestureIntent.getComponent().getClassName());
        // Built from the captured intent so the extras the select screen added reach the creator.
        GestureCreateActivity gesture = Robolectric.buildActivity(GestureCreateActivity.class, gestureIntent).setup().get();
        draw(gesture.findViewById(R.id.lock_pattern_view), L_SHAPE);
        draw(gesture.findViewById(R.id.lock_pattern_view), L_SHAPE);
        assertEquals(101, shadowOf(gesture).getResultCode());
        assertTrue(PatternChecker.check(cells(L_SHAPE)));
        assertEquals("lock_type_gesture", PreferenceManager.getInstance().getString("lock_type"));
        // Feeding 101 back makes the select screen pass 101 on and finish.
        shadowOf(select).receiveResult(gestureIntent, 101, null);
        assertEquals(101, shadowOf(select).getResultCode());
        assertTrue(select.isFinishing());

        select = (SelectLockActivity) open(SelectLockActivity.class);
        select.findViewById(R.id.num_pwd).performClick();
        select.findViewById(R.id.setBtn).performClick();
        Intent numIntent = shadowOf(select).getNextStartedActivityForResult().intent;
        // Choosing num_pwd launches number creation marked for the app lock.
        assertEquals("type_app_lock", numIntent.getStringExtra("type_key"));
        NumCreateActivity num = Robolectric.buildActivity(NumCreateActivity.class, numIntent).setup().get();
        // Six digits complete an entry and the tip changes to ask for the second entry.
        type(num, "123456");
        assertEquals("请再次输入密码", text(num, R.id.pwd_tip));
        // A differing second entry changes the tip again and restarts entry.
        type(num, "654321");
        assertEquals("两次输入密码不同，请重新输入", text(num, R.id.pwd_tip));
        // 12349 minus its last digit is 1234; 56 completes 123456 as the first entry and the next
        // 123456 confirms it.
        type(num, "12349");
        num.findViewById(R.id.tv_del).performClick();
        type(num, "56123456");
        assertEquals(1000, shadowOf(num).getResultCode());
        assertEquals("123456", PreferenceManager.getInstance().getString("lock_pwd_num"));
        assertEquals("lock_type_num", PreferenceManager.getInstance().getString("lock_type"));
        // Number creation returns 1000, yet the select screen still replies 101, as for a gesture.
        shadowOf(select).receiveResult(numIntent, 1000, null);
        assertEquals(101, shadowOf(select).getResultCode());
    }

    @Test
    public void numberPasswordForTheLockOrTheCalculator() throws Exception {
        CreatePwdByNumActivity a = (CreatePwdByNumActivity) open(CreatePwdByNumActivity.class, "type_key", "type_app_lock");
        type(a, "111111");
        type(a, "222222");
        // This screen shows its mismatch tip in tip_title rather than pwd_tip.
        assertEquals("两次输入密码不同，请重新输入", text(a, R.id.tip_title));
        // 11112 minus its last digit is 1111; the next eight ones complete 111111 and then a
        // matching 111111.
        type(a, "11112");
        a.findViewById(R.id.tv_del).performClick();
        type(a, "11111111");
        assertTrue(a.isFinishing());
        assertEquals("111111", PreferenceManager.getInstance().getString("lock_pwd_num"));
        assertEquals("lock_type_num", PreferenceManager.getInstance().getString("lock_type"));
        assertTrue(PreferenceManager.getInstance().getBoolean("app_lock_state", false));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Twelve digits are two matching entries of 987654; for the calculator the password comes
        // back in the result under pwd_key with 1001.
        a = (CreatePwdByNumActivity) open(CreatePwdByNumActivity.class, "type_key", "type_calculator");
        type(a, "987654987654");
        assertEquals(1001, shadowOf(a).getResultCode());
        assertEquals("987654", shadowOf(a).getResultIntent().getStringExtra("pwd_key"));

        // Without type_key the screen shows an error toast and finishes.
        a = (CreatePwdByNumActivity) open(CreatePwdByNumActivity.class);
        assertEquals("数据出错，请重试", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void numberUnlockOfAnotherAppCountsFailuresThenUnlocks() throws Exception {
        // The app is installed and loaded into the lock list so it has a row to lock.
        AppLockListTest.installLauncherApp(app, "com.example.mail", "Mail");
        AppLockListTest.runLoadService();
        lock.AppLockManager.setLocked("com.example.mail", true);
        PreferenceManager.getInstance().putString("lock_pwd_num", "246810");
        // With AutoRecordPic on, repeated failures are expected to launch the camera.
        PreferenceManager.getInstance().putBoolean("AutoRecordPic", true);
        NumUnlockActivity a = (NumUnlockActivity) open(NumUnlockActivity.class,
                "lock_package_name", "com.example.mail", "lock_from", "lock_from_finish");
        type(a, "000000");
        assertEquals("输入密码错误，请重新输入", text(a, R.id.pwd_tip));
        // Two more wrong entries, three in all; by now the screen has launched CameraActivity for
        // a result.
        type(a, "111111222222");
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // The camera's close code sends the user to the home screen.
        shadowOf(a).receiveResult(camera, CameraActivity.resultCode, null);
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // Back is ignored, so the lock cannot be dismissed without the password.
        a.onBackPressed();
        assertFalse(a.isFinishing());

        a.findViewById(R.id.forget).performClick();
        Intent question = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("work_type_unlock", question.getStringExtra("work_type"));

        // The right password finishes, unlocks the row, records the package as last loaded and
        // broadcasts UNLOCK_ACTION.
        type(a, "246810");
        assertTrue(a.isFinishing());
        assertFalse(AppLockListTest.row("com.example.mail").getIsLocked());
        assertEquals("com.example.mail", PreferenceManager.getInstance().getString("last_load_package_name"));
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> "UNLOCK_ACTION".equals(i.getAction())));
    }

    @Test
    public void gestureUnlockOfAnotherAppAndItsSecurityQuestion() throws Exception {
        AppLockListTest.installLauncherApp(app, "com.example.mail", "Mail");
        AppLockListTest.runLoadService();
        lock.AppLockManager.setLocked("com.example.mail", true);
        // The pattern is saved directly, skipping the create screen.
        new PatternChecker(app).savePattern(cells(L_SHAPE));
        GestureUnlockActivity a = (GestureUnlockActivity) open(GestureUnlockActivity.class,
                "lock_package_name", "com.example.mail", "lock_from", "lock_from_finish");
        draw(a.patternLockView, 2, 5, 8, 7);
        assertEquals(1, a.failCount);
        // AutoRecordPic is not set here, so one failure is counted but no camera is launched.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
        a.findViewById(R.id.forget).performClick();
        Intent question = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(SecurityQuestionActivity.class.getName(), question.getComponent().getClassName());
        // 1002 is the security question's success code; receiving it finishes the screen and
        // unlocks the app.
        shadowOf(a).receiveResult(question, 1002, null);
        assertTrue(a.isFinishing());
        assertFalse(AppLockListTest.row("com.example.mail").getIsLocked());

        a = (GestureUnlockActivity) open(GestureUnlockActivity.class,
                "lock_package_name", "com.example.mail", "lock_from", "lock_from_finish");
        // Locked again after opening so the correct drawing below has something to unlock.
        lock.AppLockManager.setLocked("com.example.mail", true);
        draw(a.patternLockView, L_SHAPE);
        assertTrue(a.isFinishing());
        assertFalse(AppLockListTest.row("com.example.mail").getIsLocked());
    }

    @Test
    public void thisAppsUnlockScreensCloseOnTheRightEntryAndIgnoreBack() throws Exception {
        new PatternChecker(app).savePattern(cells(L_SHAPE));
        PreferenceManager.getInstance().putString("lock_pwd_num", "135790");
        PreferenceManager.getInstance().putBoolean("lock_crashes_mode", true);
        // Written through the raw editor so it is stored as an int; with one failure already
        // counted and crash mode on, one wrong drawing launches the camera.
        PreferenceManager.getInstance().preferences.edit().putInt("lock_auto_record_pic_failed_count", 1).commit();
        GestureSelfUnlockActivity g = (GestureSelfUnlockActivity) open(GestureSelfUnlockActivity.class, "lock_from", "lock_from_finish");
        g.onBackPressed();
        assertFalse(g.isFinishing());
        draw(g.patternView, 0, 1, 2, 5);
        assertEquals(CameraActivity.class.getName(), shadowOf(g).getNextStartedActivityForResult().intent.getComponent().getClassName());
        draw(g.patternView, L_SHAPE);
        assertTrue(g.isFinishing());
        // Opened from the main lock screen, a correct drawing goes on to MainActivity instead of
        // only finishing.
        g = (GestureSelfUnlockActivity) open(GestureSelfUnlockActivity.class, "lock_from", "lock_from_lock_main_activity");
        draw(g.patternView, L_SHAPE);
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        NumSelfUnlockActivity n = (NumSelfUnlockActivity) open(NumSelfUnlockActivity.class, "lock_from", "lock_from_finish");
        n.onBackPressed();
        assertFalse(n.isFinishing());
        // 13579 minus its last digit is 1357, and 90 completes the stored 135790.
        type(n, "13579");
        n.findViewById(R.id.tv_del).performClick();
        type(n, "90");
        assertTrue(n.isFinishing());

        n = (NumSelfUnlockActivity) open(NumSelfUnlockActivity.class, "lock_from", "lock_from_finish");
        // Forget opens the security question in unlock mode; its 1002 result closes this screen
        // too.
        n.findViewById(R.id.forget).performClick();
        Intent question = shadowOf(n).getNextStartedActivityForResult().intent;
        assertEquals("work_type_unlock", question.getStringExtra("work_type"));
        shadowOf(n).receiveResult(question, 1002, null);
        assertTrue(n.isFinishing());
    }

    @Test
    public void securityQuestionIsSetThenAnsweredToUnlock() throws Exception {
        // Set mode shows its own title and a default question.
        SecurityQuestionActivity set = (SecurityQuestionActivity) open(SecurityQuestionActivity.class, "work_type", "work_type_set");
        assertEquals("设置密保问题", text(set, R.id.bar_title));
        assertEquals("最喜欢的一本书是什么？", text(set, R.id.question));
        set.findViewById(R.id.change).performClick();
        View list = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's view is measured and laid out by hand so its rows have bounds before
        // clickText searches them.
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 600, 3000);
        AppLockListTest.clickText(list, "最喜欢的歌手是？");
        assertEquals("最喜欢的歌手是？", text(set, R.id.question));
        // An empty answer is refused with a toast and the screen stays open.
        set.findViewById(R.id.confirmBtn).performClick();
        assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
        ((EditText) set.findViewById(R.id.answer)).setText("一中");
        set.findViewById(R.id.confirmBtn).performClick();
        assertTrue(set.isFinishing());
        // A saved answer marks the security question as set.
        assertTrue(PreferenceManager.getInstance().getBoolean("is_set_security_question", false));

        SecurityQuestionActivity unlock = (SecurityQuestionActivity) open(SecurityQuestionActivity.class, "work_type", "work_type_unlock");
        assertEquals("通过密保找回密码", text(unlock, R.id.bar_title));
        // Unlock mode shows the question chosen above.
        assertEquals("最喜欢的歌手是？", text(unlock, R.id.question));
        ((EditText) unlock.findViewById(R.id.answer)).setText("二中");
        unlock.findViewById(R.id.confirmBtn).performClick();
        assertEquals("答案错误", ShadowToast.getTextOfLatestToast());
        ((EditText) unlock.findViewById(R.id.answer)).setText("一中");
        unlock.findViewById(R.id.confirmBtn).performClick();
        // The right answer sends the user to choose a new lock for a result.
        Intent select = shadowOf(unlock).getNextStartedActivityForResult().intent;
        assertEquals(SelectLockActivity.class.getName(), select.getComponent().getClassName());
        // Once a new lock is set, 101 is turned into 1002 for the unlock screen and this screen
        // finishes.
        shadowOf(unlock).receiveResult(select, 101, null);
        assertEquals(1002, shadowOf(unlock).getResultCode());
        assertTrue(unlock.isFinishing());

        SecurityQuestionActivity tip = (SecurityQuestionActivity) open(SecurityQuestionActivity.class, "work_type", "work_type_tip");
        // Tip mode offers a skip button that just closes the screen.
        assertEquals(View.VISIBLE, tip.findViewById(R.id.skip).getVisibility());
        tip.findViewById(R.id.skip).performClick();
        assertTrue(tip.isFinishing());
        // With no work_type the screen shows an error toast and finishes.
        SecurityQuestionActivity none = (SecurityQuestionActivity) open(SecurityQuestionActivity.class);
        assertEquals("数据出错", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }
}
