/*
 * Acts only on a successful install result. It records preference flags for store apps, shows a
 * success toast and closes the selection screen with result code 1111. Any other code is ignored
 * without feedback, and the screen stays open.
 */
package app.handler;

import android.widget.Toast;

import com.valrobex.privacy.ui.SelectAppActivity;
import com.valrobex.privacy.util.Utility;

import app.clicklistener.AppGlobals;
import core.AppInfo;
import util.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;

public final class InstallSuccessRunnable implements Runnable {
   public final int resultCode;
   public final AppInfo appInfo;
   public final SelectAppActivity activity;

   public InstallSuccessRunnable(int resultCode, AppInfo appInfo, SelectAppActivity activity) {
      this.resultCode = resultCode;
      this.appInfo = appInfo;
      this.activity = activity;
   }

   @Override
   public final void run() {
      int resultCode = this.resultCode;
      AppInfo appInfo = this.appInfo;
      SelectAppActivity activity = this.activity;
      // -1 is the success code reported by the install service
      if (resultCode == -1) {
         // When the Utility platform check passes and the package is this hard-coded one,
         // "is_install_mi_market" is set to true.
         if (Utility.isMiui() && Intrinsics.areEqual(appInfo.applicationInfo.packageName, "com.xiaomi.market")) {
            PreferenceManager.getInstance().putBoolean("is_install_mi_market", true);
         }

         // Market apps (AppGlobals.getMarketPackages) get a flag stored under their own package name.
         if (AppGlobals.getMarketPackages().contains(appInfo.applicationInfo.packageName)) {
            PreferenceManager.getInstance().putBoolean(appInfo.applicationInfo.packageName, true);
         }

         Toast.makeText(activity, "安装成功", Toast.LENGTH_SHORT).show();
         // The caller sees 1111 as the activity result.
         activity.setResult(1111);
         activity.finish();
      }
   }
}
