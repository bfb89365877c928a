// Stand-in for com.tencent.connect.common.BaseApi of the QQ Connect open SDK (Tencent), whose internals the app carries under invented names; the SDK is not served here.
// An Open API call's token and common parameters; Callback (the SDK's TempRequestListener) hands a request's
// outcome to an IUiListener on the main looper through CallbackHandler.
package app.sdk.qq;

import android.os.Bundle;
import android.os.Looper;

import org.json.JSONObject;

import qqapi.IUiListener;
import qqauth.QQToken;

public class OpenApiParams {
    public final QQToken token;

    public OpenApiParams(QQToken token) {
        this.token = token;
    }

    public Bundle buildParams() {
        Bundle params = new Bundle();
        params.putString("format", "json");
        params.putString("status_os", android.os.Build.VERSION.RELEASE);
        params.putString("status_machine", android.os.Build.MODEL);
        if (token != null) {
            params.putString("access_token", token.getAccessToken());
            params.putString("openid", token.getOpenId());
        }
        return params;
    }

    public static class Callback {
        public final IUiListener listener;
        private final CallbackHandler handler;

        public Callback(IUiListener listener) {
            this.listener = listener;
            this.handler = new CallbackHandler(this, Looper.getMainLooper());
        }

        public void onComplete(JSONObject response) {
            handler.obtainMessage(0, response).sendToTarget();
        }

        /** code: the SDK's negative error code. */
        public void onError(int code, String message) {
            handler.obtainMessage(code, message).sendToTarget();
        }
    }
}
