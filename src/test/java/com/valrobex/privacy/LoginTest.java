/*
 * Signs in from LoginActivity by phone code, QQ and WeChat against BackendServer, then reads the
 * result from UserBean, BackendServer's users and requests, and the stored login_info. Replies
 * come back on other threads, so await spins the main looper until a toast, field or finishing
 * state shows up. The QQ answer is set through AuthAgent.answerLoginForTest and reset in a finally
 * block. WeChat's answer is handed to a freshly built WXEntryActivity, the way the SDK would
 * deliver it. FeedbackTest shares await as well.
 */
package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.elmemex.base.bean.UserBean;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.valrobex.privacy.ui.LoginActivity;
import com.valrobex.privacy.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import util.PreferenceManager;

/** Login by phone from the login screen, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    static void await(BooleanSupplier done) throws Exception {
        // At most 800 rounds of idle plus a 25 ms sleep, about 20 seconds; a last idle and an
        // assertion follow, so a condition that never holds fails the test instead of hanging it.
        for (int i = 0; i < 800 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sets the text of the EditText with the given id.
     */
    static void text(LoginActivity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    @Test
    public void phoneLogin() throws Exception {
        Application app = AppHost.install();
        LoginActivity a = (LoginActivity) new AppHost().start(new Intent(app, LoginActivity.class));
        assertTrue(((TextView) a.findViewById(R.id.tv_top)).getText().toString().startsWith("登录"));
        a.findViewById(R.id.tv_yinsi).performClick();
        // Each agreement link must start the agreement page with its own flag, "yingsi" or "fuwu",
        // read back from the Application shadow.
        assertEquals("yingsi", shadowOf(app).getNextStartedActivity().getStringExtra("agreement_flag"));
        a.findViewById(R.id.tv_fuwu).performClick();
        assertEquals("fuwu", shadowOf(app).getNextStartedActivity().getStringExtra("agreement_flag"));
        TextView code = a.findViewById(R.id.codeBtn);
        text(a, R.id.etUserName, "12345678901");
        code.performClick();
        // "12345678901" has 11 digits yet is refused as a phone number, while "13800138000" goes
        // on to send a code.
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        text(a, R.id.etUserName, "13800138000");
        code.performClick();
        await(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // After sending, the button shows a seconds countdown such as "59s" and stops being
        // clickable.
        assertTrue(code.getText().toString().matches("\\d+s") && !code.isClickable());
        TextView login = a.findViewById(R.id.login_btn);
        // The login button's background starts as the _n drawable; at 635, with agreement ticked
        // and both fields filled, it is the _y one.
        assertEquals(com.wl.duokaifenshen.R.drawable.shape_login_page_btn_n, shadowOf(login.getBackground()).getCreatedFromResId());
        login.performClick();
        assertEquals("请先阅读并同意《隐私政策》和《用户协议》", ShadowToast.getTextOfLatestToast());
        a.findViewById(R.id.iv_agree).performClick();
        login.performClick();
        assertEquals("手机号或验证码为空", ShadowToast.getTextOfLatestToast());
        // Picks a code sure to be wrong: "111111" if the server last sent "000000", else "000000".
        text(a, R.id.etUserCode, "000000".equals(BackendServer.lastCode.get("13800138000")) ? "111111" : "000000");
        login.performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        text(a, R.id.etUserCode, BackendServer.lastCode.get("13800138000"));
        assertEquals(com.wl.duokaifenshen.R.drawable.shape_login_page_btn_y, shadowOf(login.getBackground()).getCreatedFromResId());
        login.performClick();
        await(a::isFinishing);
        // The first key of BackendServer.users is taken as the account this login created, and its
        // id must also appear in the stored login_info JSON.
        long id = UserBean.userLiveData.getValue().getData().getUser_id();
        assertEquals(BackendServer.users.keySet().iterator().next().longValue(), id);
        assertTrue(PreferenceManager.getInstance().getString("login_info").contains("\"user_id\":" + id));
        // With the server stopped, asking for a code ends in the connection-failed toast.
        BackendServer.stop();
        code.performClick();
        await(() -> "无法连接服务器，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void weChatAndQqSignIn() throws Exception {
        Application app = AppHost.install();
        LoginActivity a = (LoginActivity) new AppHost().start(new Intent(app, LoginActivity.class));
        a.findViewById(R.id.iv_agree).performClick();
        a.findViewById(R.id.login_by_wechat).performClick();
        // No WeChat client is present here, so the WeChat button only toasts.
        assertEquals("您的设备未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // The QQ stand-in answers cancelled: the loading goes away, nothing is posted.
        a.findViewById(R.id.login_by_qq).performClick();
        assertTrue(a.loadingDialog.isShowing());
        // Advances the main looper clock by 600 ms so the delayed cancel answer arrives and the
        // loading dialog closes without any request posted.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertTrue(!a.loadingDialog.isShowing() && BackendServer.requests.isEmpty());
        // QQ's page answers without the open id: the loading shown for its answer goes away too.
        shadowOf(a).callOnActivityResult(LoginActivity.REQUEST_CODE_LOGIN, android.app.Activity.RESULT_OK, new Intent().putExtra("key_action", "action_login")
                .putExtra("key_response", "{\"ret\":0,\"access_token\":\"tok\",\"expires_in\":\"7776000\"}"));
        assertTrue(!a.loadingDialog.isShowing() && BackendServer.requests.isEmpty());
        qqauth.AuthAgent.answerLoginForTest("tok", "qq-open-1", "小明", "http://127.0.0.1/a.png");
        try {
            a.findViewById(R.id.login_by_qq).performClick();
            await(a::isFinishing);
        } finally {
            qqauth.AuthAgent.answerLoginForTest(null, null, null, null);
        }
        BackendServer.Request qq = BackendServer.requests.get(0);
        // The QQ sign-in posts to a path ending in "/loginTencet" with the nickname, and the
        // server stores the openid given.
        assertTrue(qq.path.endsWith("/loginTencet") && "小明".equals(qq.params.get("user_nick")));
        assertEquals("qq-open-1", BackendServer.users.get(UserBean.userLiveData.getValue().getData().getUser_id()).openid);
        // WeChat answers at its entry screen: a cancelled sign-in posts nothing, a granted one signs in with its code.
        LoginActivity b = (LoginActivity) new AppHost().start(new Intent(app, LoginActivity.class));
        // Requests before this point are counted so that only posts from the WeChat answers are
        // looked at.
        int posted = BackendServer.requests.size();
        // errCode -2 is the WeChat SDK's user-cancel code and 0 is success; only the success with
        // code "wxcode1" signs in, and the server stores openid "wx:wxcode1".
        weChatAnswers(app, -2, null);
        assertTrue(!b.isFinishing() && BackendServer.requests.size() == posted);
        weChatAnswers(app, 0, "wxcode1");
        await(b::isFinishing);
        assertTrue(BackendServer.requests.get(posted).path.endsWith("/wxLoginTencet"));
        assertEquals("wx:wxcode1", BackendServer.users.get(UserBean.userLiveData.getValue().getData().getUser_id()).openid);
    }

    /** WeChat starts WXEntryActivity and its SDK hands the activity the answer. */
    private static void weChatAnswers(Application app, int errCode, String code) {
        // Setup alone finishes the entry activity, yet onResp can still be called on it
        // afterwards.
        WXEntryActivity entry = (WXEntryActivity) org.robolectric.Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        entry.onResp(resp);
        // Idles so that whatever onResp posts to the main thread runs before the caller's checks.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
