/*
 * Gates the install of a chosen app on AppPermissionHelper.checkPermission. It passes the
 * MainListEmptyCheck condition and an install action as the continuation, so the install runs only
 * through that helper.
 */
package app.handler;

import com.valrobex.privacy.ui.SelectAppActivity;

import core.AppInfo;
import apps.AppPermissionHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectAppPermissionAction extends Lambda implements Function0 {
   public final SelectAppActivity activity;
   public final AppInfo appInfo;

   public SelectAppPermissionAction(SelectAppActivity activity, AppInfo appInfo) {
      super(0);
      this.activity = activity;
      this.appInfo = appInfo;
   }

   @Override
   public final Object invoke() {
      SelectAppActivity activity = this.activity;
      // The install is never started directly here. It runs only as the SelectAppInstallAction
      // callback handed to checkPermission.
      AppPermissionHelper.checkPermission(activity, false, MainListEmptyCheck.instance, new SelectAppInstallAction(activity, this.appInfo));
      return Unit.INSTANCE;
   }
}
