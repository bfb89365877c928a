package app.handler;

import util.ToastUtils;

public final class ServerConnectErrorToastRunnable implements Runnable {
   @Override
   public final void run() {
      ToastUtils.show("连接服务器出错");
   }
}
