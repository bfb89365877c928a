/*
 * Shows a fixed toast, posted to the UI thread by FeedbackResponseCallback when its request fails.
 */
package app.handler;

import util.ToastUtils;

public final class ServerUnreachableRunnable implements Runnable {
    @Override
    public final void run() {
        ToastUtils.show("无法连接服务器，请稍后重试");
    }
}
