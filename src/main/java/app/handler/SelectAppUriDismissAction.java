/*
 * The tip dialog's cancel action stores false under "show_install_app_tip_dialog" so the tip is
 * skipped next time, then continues with the Uri as SelectAppUriAction does.
 */
package app.handler;

import android.net.Uri;

import com.valrobex.privacy.ui.SelectAppActivity;

import util.PreferenceManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectAppUriDismissAction extends Lambda implements Function0 {
   public final SelectAppActivity activity;
   public final Uri uri;

   public SelectAppUriDismissAction(SelectAppActivity activity, Uri uri) {
      super(0);
      this.activity = activity;
      this.uri = uri;
   }

   @Override
   public final Object invoke() {
      // The flag is saved before onApkSelected, so the choice is kept even if that call throws.
      PreferenceManager.getInstance().putBoolean("show_install_app_tip_dialog", false);
      this.activity.onApkSelected(this.uri);
      return Unit.INSTANCE;
   }
}
