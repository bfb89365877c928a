package app.handler;

import v0.ToastUtils;

public final class ServerConnectErrorToastRunnable implements Runnable {
   @Override
   public final void run() {
      ToastUtils.show("连接服务器出错");
   }
}
