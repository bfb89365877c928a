/*
 * Shows a toast saying the server connection failed.
 */
package app.handler;

import util.ToastUtils;

public final class ServerConnectErrorRunnable implements Runnable {
   @Override
   public final void run() {
      ToastUtils.show("连接服务器出错");
   }
}
