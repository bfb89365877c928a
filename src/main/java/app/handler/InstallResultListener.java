/*
 * Receives install results through the service's binder interface, where calls may arrive on a
 * binder thread. It forwards each code to InstallSuccessRunnable on the UI thread, because that
 * runnable shows a toast and finishes the activity.
 */
package app.handler;

import com.valrobex.privacy.services.IInstallResultListener;
import com.valrobex.privacy.ui.SelectAppActivity;

import core.AppInfo;

public final class InstallResultListener extends IInstallResultListener.Stub {
   public final SelectAppActivity activity;
   public final AppInfo appInfo;

   public InstallResultListener(SelectAppActivity activity, AppInfo appInfo) {
      this.activity = activity;
      this.appInfo = appInfo;
   }

   @Override
   public final void onInstallResult(int resultCode) {
      SelectAppActivity activity = this.activity;
      AppInfo appInfo = this.appInfo;
      activity.runOnUiThread(new InstallSuccessRunnable(resultCode, appInfo, activity));
   }
}
