/*
 * Exercises the launcher-icon disguise and the screens that back it. It covers
 * IconReplaceActivity's rows and ticks, its VIP gate, and the swap of enabled activity aliases
 * that changes the launch component. It also covers the calculator icon's password setup in
 * CreatePwdByNumActivity, CalculatorActivity's arithmetic and password unlock, and
 * SelectUnlockActivity's choice of lock screen. setUp installs the app and signs in as VIP before
 * each test, so tests that need a user without VIP switch the user themselves. PreferenceManager
 * values carry the chosen icon, the calculator password and the lock type between these screens.
 */
package com.valrobex.privacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.elmemex.ad.SplashActivity;
import com.elmemex.ad.SplashActivity2;
import com.elmemex.base.bean.UserBean;
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;
import com.valrobex.applock.module.pwd.CreatePwdByNumActivity;
import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import util.PreferenceManager;

/** Issue 6: the launcher-icon disguise and the calculator. */
@RunWith(RobolectricTestRunner.class)
public class DisguiseTest {
    Application app;
    PreferenceManager prefs;

    @Before
    public void setUp() throws Exception {
        app = AppHost.install();
        prefs = PreferenceManager.getInstance();
        UserBean.Companion.updateUserInfo(MainScreenTest.VIP);
    }

    /**
     * Reads the PackageManager enabled state of an activity alias, named by its class name within
     * the app's package.
     */
    private int state(String alias) {
        return app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, alias));
    }

    /**
     * ROWS and TICKS are parallel: the tick at each index belongs to the row at the same index,
     * which the loop in the first test relies on.
     */
    private static final int[] ROWS = {R.id.rl_default, R.id.rl_calculator, R.id.rl_email, R.id.rl_weather, R.id.rl_folder, R.id.rl_location, R.id.rl_theme};
    private static final int[] TICKS = {R.id.iv_select_default, R.id.iv_select_calculator, R.id.iv_select_email, R.id.iv_select_weather, R.id.iv_select_folder, R.id.iv_select_location, R.id.iv_select_theme};

    /**
     * Exactly the tick given by shown must be visible, and every other tick hidden; a stray second
     * tick fails too.
     */
    private static void assertTick(Activity a, int shown) {
        for (int tick : TICKS) {
            assertEquals(tick == shown, a.findViewById(tick).getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void rowsMoveTheTickAndAnotherIconSwitchesTheAlias() throws Exception {
        Activity a = new AppHost().start(new Intent(app, IconReplaceActivity.class));
        assertTick(a, R.id.iv_select_default);
        for (int i = 0; i < ROWS.length; i++) {
            a.findViewById(ROWS[i]).performClick();
            assertTick(a, TICKS[i]);
        }
        // Confirming the icon already in use gives the toast and keeps the screen open.
        a.findViewById(R.id.rl_default).performClick();
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals("该图标已经替换，请选择其他图标", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        // Not VIP: icon replace is not a trial feature, so it goes to pay.
        UserBean.Companion.updateUserInfo(MainScreenTest.NOT_VIP);
        a.findViewById(R.id.rl_email).performClick();
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals(PayActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The read falls back to the default when the key is absent, so either way this shows that
        // no other icon was stored while the user was sent to pay.
        assertEquals("app_icon_type_default", prefs.getString("app_icon_type_key", "app_icon_type_default"));
        UserBean.Companion.updateUserInfo(MainScreenTest.VIP);
        // The email row stays selected after the detour to pay, so confirming again as VIP applies
        // it.
        a.findViewById(R.id.confirm_button).performClick();
        assertEquals("app_icon_type_email", prefs.getString("app_icon_type_key"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("com.elmemex.ad.alias_default"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("com.elmemex.ad.alias_email"));
        assertTrue(a.isFinishing());
        // The launcher now starts the splash through the email alias.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals("com.elmemex.ad.alias_email", launch.getComponent().getClassName());
        assertTick(new AppHost().start(new Intent(app, IconReplaceActivity.class)), R.id.iv_select_email);
    }

    @Test
    public void calculatorIconAsksForItsPasswordFirst() throws Exception {
        // Starting from weather lets the test check afterwards that the previous alias was turned
        // off.
        prefs.putString("app_icon_type_key", "app_icon_type_weather");
        AppHost host = new AppHost();
        Activity a = host.start(new Intent(app, IconReplaceActivity.class));
        a.findViewById(R.id.rl_calculator).performClick();
        a.findViewById(R.id.confirm_button).performClick();
        // peek leaves the intent queued, so host.follow below can still start it.
        Intent ask = shadowOf(a).peekNextStartedActivityForResult().intent;
        assertEquals("type_calculator", ask.getStringExtra("type_key"));
        host.follow();
        Activity pwd = host.activities.get(host.activities.size() - 1);
        assertTrue(pwd instanceof CreatePwdByNumActivity);
        int[] digits = {R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6};
        // The six digits are entered twice, as the entry and its confirmation; the screen then
        // finishes with result code 1001.
        for (int round = 0; round < 2; round++) {
            for (int d : digits) {
                pwd.findViewById(d).performClick();
            }
        }
        assertTrue(pwd.isFinishing());
        assertEquals(1001, shadowOf(pwd).getResultCode());
        // The result is delivered by hand with the same request intent that was peeked above.
        shadowOf(a).receiveResult(ask, 1001, shadowOf(pwd).getResultIntent());
        assertEquals("123456", prefs.getString("calculator_pwd"));
        assertEquals("app_icon_type_calculator", prefs.getString("app_icon_type_key"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, state("com.elmemex.ad.alias_weather"));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, state("com.elmemex.ad.alias_calculator"));
        assertTrue(a.isFinishing());
        // The splash (past its signing check) now opens the calculator.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Calling showAdOrCalculator directly skips the splash's earlier steps.
        splash.showAdOrCalculator();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Maps each character to a button: digits, '.', the operators, 'C' for clear, '<' for delete,
     * and any other character, such as '=', for the result key. Returns the expression and preview
     * fields joined by '|'.
     */
    private static String press(Activity calc, String keys) {
        int[] ids = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};
        for (char c : keys.toCharArray()) {
            int id = Character.isDigit(c) ? ids[c - '0'] : c == '.' ? R.id.buttonpoint : c == '+' ? R.id.buttonjia : c == '-' ? R.id.buttonjian
                    : c == '×' ? R.id.buttoncheng : c == '÷' ? R.id.buttonchu : c == '%' ? R.id.buttonbaifen : c == 'C' ? R.id.buttonC
                    : c == '<' ? R.id.buttondelete : R.id.buttonresult;
            calc.findViewById(id).performClick();
        }
        return ((EditText) calc.findViewById(R.id.Window)).getText() + "|" + ((EditText) calc.findViewById(R.id.resWindow)).getText();
    }

    @Test
    public void calculatorCalculatesAndItsPasswordOpensTheApp() throws Exception {
        AppHost host = new AppHost();
        Activity calc = host.start(new Intent(app, CalculatorActivity.class));
        // The preview already applies precedence: 3×4 gives 12, plus 2 gives 14.0.
        assertEquals("2+3×4|14.0", press(calc, "2+3×4"));
        assertEquals("14.0|", press(calc, "="));
        assertEquals("|", press(calc, "C"));
        // Every pending term is folded, × ÷ % before + and -.
        assertEquals("1+2×3+4×5|27.0", press(calc, "1+2×3+4×5"));
        // The pending products fold first: 2 + 12 + 210 gives 224.0, which moves to the main field
        // and leaves the preview empty.
        assertEquals("224.0|", press(calc, "C2+3×4+5×6×7="));
        // 2×3 folds to 6, then 1 - 6 - 4 gives -9.0.
        assertEquals("1-2×3-4|-9.0", press(calc, "C1-2×3-4"));
        press(calc, "C");
        assertEquals("9÷2|4.5", press(calc, "9÷2"));
        assertTrue(press(calc, "<").startsWith("9÷|"));
        assertEquals("1.5-0.5|1.0", press(calc, "C1.5-0.5"));
        assertEquals("50%|0.5", press(calc, "C50%"));
        // "=" after a trailing operator waits for the operand.
        assertTrue(press(calc, "C12+=").startsWith("12+|"));
        assertTrue(press(calc, "C-=").startsWith("-|"));
        // A "%" after another operator is not taken; a "%" result cleared by delete starts afresh.
        assertEquals("5+|5", press(calc, "C5+%"));
        assertEquals("2+3|5.0", press(calc, "C50%<2+3"));
        // A negative result counts its minus; a large one is written out in full.
        assertEquals("-2.0|", press(calc, "C2-5=+1="));
        // 12345678 × 9 = 111111102, shown with no exponent and no ".0".
        assertEquals("111111102|", press(calc, "C12345678×9="));
        // With no password stored nothing unlocks, not even an empty display.
        press(calc, "C123456=C");
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(calc.isFinishing());
        prefs.putString("calculator_pwd", "123456");
        // With a password stored, clearing and deleting on an empty display must still not unlock.
        press(calc, "C<");
        assertFalse(calc.isFinishing());
        // Typing the stored password alone finishes the calculator; the next screen is
        // SplashActivity2, started through host.follow.
        press(calc, "123456");
        assertTrue(calc.isFinishing());
        host.follow();
        Activity splash2 = host.activities.get(host.activities.size() - 1);
        assertTrue(splash2 instanceof SplashActivity2);
        // Past its signing check, the second splash opens the home screen.
        ((SplashActivity2) splash2).checkIn();
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * SelectUnlockActivity finishes right after setup in every case; this returns what it started,
     * or null if it started nothing.
     */
    private Intent unlockStarts() throws Exception {
        Activity select = Robolectric.buildActivity(SelectUnlockActivity.class).setup().get();
        assertTrue(select.isFinishing());
        return shadowOf(select).getNextStartedActivity();
    }

    @Test
    public void selectUnlockPicksTheLockScreen() throws Exception {
        // With no lock_type stored, nothing is started.
        assertNull(unlockStarts());
        prefs.putString("lock_type", "lock_type_num");
        Intent num = unlockStarts();
        assertEquals(NumSelfUnlockActivity.class.getName(), num.getComponent().getClassName());
        assertEquals("lock_from_finish", num.getStringExtra("lock_from"));
        assertEquals(app.getPackageName(), num.getStringExtra("lock_package_name"));
        prefs.putString("lock_type", "lock_type_gesture");
        assertEquals(GestureSelfUnlockActivity.class.getName(), unlockStarts().getComponent().getClassName());
        // With the calculator icon chosen and is_lock false, the calculator is started instead of
        // a lock screen.
        prefs.putString("app_icon_type_key", "app_icon_type_calculator");
        prefs.putBoolean("is_lock", false);
        Intent calc = unlockStarts();
        assertEquals(CalculatorActivity.class.getName(), calc.getComponent().getClassName());
        Activity calculator = Robolectric.buildActivity(CalculatorActivity.class, calc).setup().get();
        // Back sends the user to the home screen with a CATEGORY_HOME intent and leaves the
        // calculator open.
        calculator.onBackPressed();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertFalse(calculator.isFinishing());
        prefs.putString("calculator_pwd", "42");
        // Reached this way, the stored password just finishes the calculator and starts nothing.
        // When the calculator is opened directly, as in the test above, the same password opens
        // SplashActivity2.
        press(calculator, "42");
        assertTrue(calculator.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
