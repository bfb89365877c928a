// Stand-in for com.tencent.connect.auth.AuthAgent of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// There is no QQ app or QQ server here: login answers as the SDK does when the user backs out of the QQ sign-in
// page, listener.onCancel(), asynchronously on the main looper. Only a test's own call of answerLoginForTest(...)
// makes the next logins complete with that account (the SDK's login JSON), and the account's user-info request
// (sdkcore.SdkRequest, user/get_simple_userinfo) answer with its nickname and avatar.
package qqauth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import app.sdk.qq.UiListenerManager;
import qqapi.IUiListener;
import qqapi.UiError;
import sdklog.SdkLog;

public final class AuthAgent {
    private static final String[] NO_ACCOUNT = null;
    /** accessToken, openId, nickname, avatarUrl of the test's account, or null. */
    private static volatile String[] testAccount = NO_ACCOUNT;

    AuthAgent() {
    }

    /** For tests only: later logins complete with this account; accessToken null goes back to cancelled. */
    public static void answerLoginForTest(String accessToken, String openId, String nickname, String avatarUrl) {
        testAccount = accessToken == null ? NO_ACCOUNT : new String[]{accessToken, openId, nickname, avatarUrl};
    }

    /** The test account's user info when token belongs to it, else null. */
    public static JSONObject userInfoForTest(QQToken token) {
        String[] account = testAccount;
        if (account == null || token == null || !account[0].equals(token.getAccessToken())
                || !account[1].equals(token.getOpenId()))
            return null;
        try {
            return new JSONObject().put("ret", 0).put("msg", "").put("nickname", account[2])
                    .put("figureurl_qq_1", account[3]);
        } catch (JSONException e) {
            return null;
        }
    }

    public void login(Activity activity, final IUiListener listener) {
        SdkLog.info("openSDK_LOG.AuthAgent", "login from " + activity);
        final String action = "action_login";
        UiListenerManager.getInstance().register(action, listener);
        final String[] account = testAccount;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (UiListenerManager.getInstance().getListener(action) != listener)
                return;
            if (account == null) {
                listener.onCancel();
                return;
            }
            try {
                listener.onComplete(new JSONObject().put("ret", 0).put("access_token", account[0])
                        .put("expires_in", "7776000").put("openid", account[1]));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "json error", e.getMessage()));
            }
        });
    }
}
