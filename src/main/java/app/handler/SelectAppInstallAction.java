/*
 * Clears the shared AppState.installing flag and asks the secondary service to install the chosen
 * app, with results routed through InstallResultListener back to the selection screen.
 */
package app.handler;

import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.SelectAppActivity;

import core.AppInfo;
import state.AppState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectAppInstallAction extends Lambda implements Function0 {
   public final AppInfo appInfo;
   public final SelectAppActivity activity;

   public SelectAppInstallAction(SelectAppActivity activity, AppInfo appInfo) {
      super(0);
      this.appInfo = appInfo;
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      // The flag is cleared before the service call, so it reads false while the install runs.
      AppState.installing = false;
      MainActivity.secondaryService.installApp(this.appInfo, new InstallResultListener(this.activity, this.appInfo));
      return Unit.INSTANCE;
   }
}
