/*
 * Tests MainActivity's user tab, AboutActivity's exit and deregister buttons, and the stored login
 * that both screens read. signIn registers a user in BackendServer.users and stores the same user
 * through UserBean.Companion.updateUserInfo, so the app and the server agree on it. clickStarts
 * taps a view and reports which activity that tap started. confirmDialog presses the latest
 * dialog's confirm button and then runs the main looper. Each test calls AppHost.install first,
 * and calls cleanInfo where a signed-out start matters.
 */
package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.AboutActivity;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.fragment.UserFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.ad.banner.SplashAdLoader;
import backend.BackendServer;
import util.PreferenceManager;

/** The 我的 tab, AboutActivity's account actions and the stored user they share. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /** A user the backend knows, stored as a login stores it; vipExpire "" is not VIP. */
    static long signIn(String vipLevel, String vipExpire) {
        BackendServer.User user = new BackendServer.User();
        // Ids follow the map's size: in an empty map the first user gets 20000 and the next gets
        // 20001. After users.clear() the numbering starts again at 20000.
        user.id = 20000 + BackendServer.users.size();
        // The token is derived from the id, for example "t20000", so each user has a distinct one.
        user.token = "t" + user.id;
        user.vipLevel = vipLevel;
        user.vipExpire = vipExpire;
        BackendServer.users.put(user.id, user);
        // The JSON has the shape of a login response: code 200, and data holding user_id,
        // user_vipLevel, user_vipExpire and token.
        UserBean.Companion.updateUserInfo("{\"code\":200,\"msg\":\"\",\"data\":{\"user_id\":" + user.id + ",\"user_vipLevel\":\""
                + vipLevel + "\",\"user_vipExpire\":\"" + vipExpire + "\",\"token\":\"" + user.token + "\"}}");
        return user.id;
    }

    /**
     * Returns the short class name of the started activity plus its first extra as " key=value".
     * For example, a tap that starts the login screen gives ".ui.LoginActivity".
     */
    static String clickStarts(Application app, View root, int id) {
        root.findViewById(id).performClick();
        // If the tap started nothing, next is null and the test fails on the next line.
        Intent next = shadowOf(app).getNextStartedActivity();
        // Only the first key of the extras is reported, so exact comparisons suit screens that
        // carry a single extra.
        String extras = next.getExtras() == null ? "" : " " + next.getExtras().keySet().iterator().next() + "="
                + next.getExtras().get(next.getExtras().keySet().iterator().next());
        // getShortClassName drops the package prefix only for classes inside this app's package.
        // That is why AgreementContentActivity comes back with its full name.
        return next.getComponent().getShortClassName() + extras;
    }

    static void confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        // Work posted by the confirm handler runs before the caller checks its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void userTab() throws Exception {
        Application app = AppHost.install();
        UserBean.Companion.cleanInfo();
        MainActivity main = (MainActivity) new AppHost().start(new Intent(app, MainActivity.class));
        UserFragment tab = main.userFragment;
        // Switches the pager to the user tab without animation; the idle call then lets the tab
        // lay out.
        main.mainPager.setCurrentItem(main.fragments.indexOf(tab), false);
        shadowOf(Looper.getMainLooper()).idle();
        View root = tab.requireView();
        List<String> shown = AppHost.shownTexts(main);
        assertTrue(shown.toString(), shown.contains("点击登录") && shown.contains("开通VIP"));
        assertEquals(".ui.LoginActivity", clickStarts(app, root, R.id.user_info));
        assertEquals(".ui.PayActivity", clickStarts(app, root, R.id.open_vip));
        assertEquals("com.elmemex.base.AgreementContentActivity agreement_flag=yingsi", clickStarts(app, root, R.id.tv_yinsi));
        assertEquals(".ui.FeedbackActivity", clickStarts(app, root, R.id.tv_feedback));
        // Activities outside the app's package come back as full names, so the assertion matches
        // on the suffix.
        assertTrue(clickStarts(app, root, R.id.tv_kefu).endsWith("TutorialsByHttpActivity tutorials_type_key=tutorials_type_kf"));
        assertTrue(clickStarts(app, root, R.id.tv_tutorials).endsWith("tutorials_type_key=tutorials_type_home"));
        assertTrue(clickStarts(app, root, R.id.tv_cjwt).endsWith("tutorials_type_key=tutorials_type_cjwt"));
        assertEquals(".ui.AboutActivity", clickStarts(app, root, R.id.about));
        assertTrue(clickStarts(app, root, R.id.open).endsWith("BootHelpActivity"));
        assertTrue(clickStarts(app, root, R.id.privacy_setting).endsWith("PrivacySettingActivity"));

        long id = signIn("2", "2099-01-01 00:00:00");
        shadowOf(Looper.getMainLooper()).idle();
        shown = AppHost.shownTexts(main);
        assertTrue(shown.toString(), shown.contains("用户" + id) && shown.contains("已开通VIP") && shown.contains("到期时间：2099-01-01 00:00:00"));
        // Asserts that no splash ad controllers are held while this VIP user is signed in.
        assertTrue(SplashAdLoader.adControllerMap.isEmpty());
        root.findViewById(R.id.open_vip).performClick();
        // For a VIP user, tapping 开通VIP starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());
        signIn("1", "2099-01-01 00:00:00");
        shadowOf(Looper.getMainLooper()).idle();
        // With level "1" the tab shows 终身 instead of the expiry date.
        assertTrue(AppHost.shownTexts(main).contains("到期时间：终身"));
        // Tapping the card asks, then signs out on this device only.
        root.findViewById(R.id.user_info).performClick();
        assertTrue(AppHost.shownTexts(main).contains("确定要退出登录吗？"));
        // Comparing the request count before and after shows that signing out sends nothing to the
        // backend.
        int before = BackendServer.requests.size();
        confirmDialog();
        assertNull(UserBean.userLiveData.getValue());
        assertEquals("", PreferenceManager.getInstance().getString("login_info"));
        assertTrue(AppHost.shownTexts(main).contains("点击登录"));
        assertEquals(before, BackendServer.requests.size());
        // The stored user is read back when the window gains focus.
        PreferenceManager.getInstance().put("login_info", "{\"code\":200,\"data\":{\"user_id\":7,\"user_vipExpire\":\"\"}}");
        main.onWindowFocusChanged(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppHost.shownTexts(main).contains("用户7"));
    }

    @Test
    public void registerScreenOpens() throws Exception {
        Application app = AppHost.install();
        Activity screen = new AppHost().start(new Intent(app, com.valrobex.privacy.ui.RegisterOrRetrieveActivity.class));
        assertTrue(!screen.isFinishing() && screen.getWindow().getDecorView().isShown());
    }

    @Test
    public void aboutExitAndDeregister() throws Exception {
        Application app = AppHost.install();
        UserBean.Companion.cleanInfo();
        Activity about = new AppHost().start(new Intent(app, AboutActivity.class));
        // While signed out, both buttons only toast.
        about.findViewById(R.id.logout).performClick();
        assertEquals("未检测到登录的账号", ShadowToast.getTextOfLatestToast());
        about.findViewById(R.id.exit).performClick();
        assertEquals("未检测到登录的账号", ShadowToast.getTextOfLatestToast());

        signIn("", "");
        about.findViewById(R.id.exit).performClick();
        // Confirming exit finishes About and clears the user, without deregistering.
        confirmDialog();
        assertTrue(about.isFinishing());
        assertNull(UserBean.userLiveData.getValue());

        long id = signIn("", "");
        about = new AppHost().start(new Intent(app, AboutActivity.class));
        about.findViewById(R.id.logout).performClick();
        assertTrue(AppHost.shownTexts(about).contains("确定要永久注销账户吗？注销后您的账号信息将永久删除且不可恢复。"));
        confirmDialog();
        // The lambda needs an effectively final variable, and about is reassigned above.
        Activity a = about;
        // Deregistering completes asynchronously, so the test waits until About finishes.
        LoginTest.await(a::isFinishing);
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertNull(UserBean.userLiveData.getValue());
        assertTrue(!BackendServer.users.containsKey(id));
        // Deregistering an account the server no longer has: its message is shown, the user stays.
        signIn("", "");
        // The server forgets every user, so the deregister request fails with 账号不存在.
        BackendServer.users.clear();
        Activity again = new AppHost().start(new Intent(app, AboutActivity.class));
        again.findViewById(R.id.logout).performClick();
        confirmDialog();
        LoginTest.await(() -> "账号不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!again.isFinishing() && UserBean.userLiveData.getValue() != null);
    }
}
