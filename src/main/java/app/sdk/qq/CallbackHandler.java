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

    public CallbackHandler(OpenApiParams.Callback holder, Looper looper) {
        super(looper);
        this.callback = holder;
    }

    /**
     * Runs on the looper's thread. On success obj passes through as is; on error obj must be a
     * String or the cast throws.
     */
    @Override
    public final void handleMessage(Message message) {
        // what 为 0 表示成功，其余为错误码
        int i = message.what;
        if (i == 0) {
            this.callback.listener.onComplete(message.obj);
        } else {
            this.callback.listener.onError(new UiError(i, (String) message.obj, null));
        }
    }
}
