// Stand-in for the token store of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// Keeps the signed-in session in the preferences file token_info_file.
package session;

import android.content.Context;

import qqauth.QQToken;

public final class SdkSession {
    private SdkSession() {
    }

    public static void save(Context context, QQToken token) {
        if (context == null || token == null)
            return;
        context.getSharedPreferences("token_info_file", Context.MODE_PRIVATE).edit()
                .putString("openid", token.getOpenId())
                .putString("access_token", token.getAccessToken())
                .putLong("expires_time", token.getExpireTimeMillis())
                .apply();
    }
}
