/*
 * One callback class serves three activity-result registrations and picks its behaviour from the
 * type code fixed at construction. Each branch casts the untyped target and result to what it
 * expects. An APK picked in the main screen goes straight to the shared secondary service for
 * install, with results sent to a MainInstallResultListener. An APK picked in the selection screen
 * first shows a tip dialog unless the user turned it off, and both dialog buttons end in
 * onApkSelected. Any other type reads the result as a permission grant and refreshes the
 * fragment's app list.
 */
package app.handler;

import android.net.Uri;
import android.os.RemoteException;

import androidx.activity.result.ActivityResultCallback;

import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.SelectAppActivity;
import com.valrobex.privacy.ui.fragment.MainFragment;

import app.clicklistener.TipDialog;
import core.ApkSource;
import util.PreferenceManager;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityResultHandler implements ActivityResultCallback {
   /**
    * The type must match the kind of target, or the casts in onActivityResult throw
    * ClassCastException; any value other than 0 or 1 selects the MainFragment branch.
    */
   public final int type;
   public final Object target;

   public ActivityResultHandler(int type, Object target) {
      this.type = type;
      this.target = target;
   }

   // type 0: APK picked in MainActivity, 1: APK picked in SelectAppActivity, otherwise a result for MainFragment
   @Override
   public final void onActivityResult(Object result) {
      switch (this.type) {
         case 0: {
            MainActivity mainActivity = (MainActivity)this.target;
            Uri uri = (Uri)result;
            // A null Uri means the picker was cancelled, so nothing is installed.
            if (uri != null) {
               ApkSource apkSource = new ApkSource(mainActivity.getApplicationContext(), uri);

               try {
                  MainActivity.secondaryService.installApk(apkSource, new MainInstallResultListener(mainActivity));
               } catch (RemoteException e) {
                  // a failed remote call is ignored
               }
            }
            return;
         }
         case 1: {
            SelectAppActivity selectAppActivity = (SelectAppActivity)this.target;
            Uri uri = (Uri)result;
            Intrinsics.checkNotNullParameter(selectAppActivity, "this$0");
            if (uri != null) {
               // The preference defaults to true, so the tip keeps showing until the cancel
               // button's SelectAppUriDismissAction stores false.
               if (PreferenceManager.getInstance().getBoolean("show_install_app_tip_dialog", true)) {
                  TipDialog dialog = new TipDialog(selectAppActivity);
                  dialog.titleText = "提示";
                  dialog.bodyText = "1. 每个应用安装时间不一样，越大的应用安装时间越久，约0-5分钟，请耐心等待，安装后实现隐藏\n" + "2. 若安装中提示运行安装此来源的应用，选择允许，放心安装，否则可能复制应用失败";
                  dialog.cancelText = "不再提示";
                  dialog.showCancel = true;
                  dialog.confirmText = "好的";
                  // Confirm only continues with the Uri; cancel also turns the tip off before
                  // continuing.
                  dialog.onConfirm = new SelectAppUriAction(selectAppActivity, uri);
                  dialog.onCancel = new SelectAppUriDismissAction(selectAppActivity, uri);
                  dialog.show();
               } else {
                  selectAppActivity.onApkSelected(uri);
               }
            }
            return;
         }
         default: {
            MainFragment fragment = (MainFragment)this.target;
            Boolean granted = (Boolean)result;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(granted, "result");
            // A false result leaves the list as it is.
            if (granted) {
               fragment.refreshApps(false);
            }
            return;
         }
      }
   }
}
