/*
 * Looper-bound handler that turns messages into listener calls: what 0 passes obj to onComplete,
 * any other what becomes a UiError carrying that code, with obj cast to String as its message.
 */
package app.sdk.qq;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import qqapi.UiError;

/**
 * 分发消息回调
 */
public final class CallbackHandler extends Handler {

    public final OpenApiParams.Callback callback;

    public CallbackHandler(OpenApiParams.Callback callback, Looper looper) {
        super(looper);
        this.callback = callback;
    }

    @Override
    public final void handleMessage(Message message) {
        // what 为 0 表示成功，其余为错误码
        int what = message.what;
        if (what == 0) {
            this.callback.listener.onComplete(message.obj);
        } else {
            this.callback.listener.onError(new UiError(what, (String) message.obj, null));
        }
    }
}
