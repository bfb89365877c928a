// Stand-in for the Open API request runnable (HttpUtils.requestAsync) of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// The SDK would call Tencent's Open API server; there is none here and no run may reach it. So the request fails
// with the SDK's I/O error (-2), unless it is the user-info request of the account a test set with
// qqauth.AuthAgent.answerLoginForTest, which is answered with that account's nickname and avatar.
package sdkcore;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

import app.sdk.qq.OpenApiParams;
import qqauth.AuthAgent;
import qqauth.QQToken;
import sdklog.SdkLog;

public final class SdkRequest implements Runnable {
    private final QQToken token;
    private final String graphPath;
    private final String method;
    private final OpenApiParams.Callback callback;

    public SdkRequest(QQToken token, Context context, String graphPath, Bundle params, String method,
                      OpenApiParams.Callback callback) {
        this.token = token;
        this.graphPath = graphPath;
        this.method = method;
        this.callback = callback;
    }

    @Override
    public void run() {
        JSONObject answer = "user/get_simple_userinfo".equals(graphPath) ? AuthAgent.userInfoForTest(token) : null;
        if (answer != null) {
            callback.onComplete(answer);
        } else {
            SdkLog.warn("openSDK_LOG.HttpUtils", method + " " + graphPath + ": Open API server not reachable");
            callback.onError(-2, "Open API server not reachable");
        }
    }
}
