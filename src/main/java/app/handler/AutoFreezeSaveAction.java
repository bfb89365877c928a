/*
 * Saves the auto-freeze checkbox to SettingsHelper under "auto_freeze_service", but only when the
 * app holds usage-stats access according to AppOpsManager; otherwise the call does nothing and the
 * stored value stays as it was.
 */
package app.handler;

import android.app.AppOpsManager;
import android.content.Context;
import android.os.Process;
import android.widget.CheckBox;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.AutoFreezeSetActivity;

import settings.SettingsHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoFreezeSaveAction extends Lambda implements Function0 {
   public final AutoFreezeSetActivity activity;

   public AutoFreezeSaveAction(AutoFreezeSetActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Context context = this.activity;
      // checkOpNoThrow returns a mode instead of throwing, and any mode other than MODE_ALLOWED
      // counts as not granted.
      boolean granted = true;
      // the setting is only saved once usage stats access has been granted
      if (context.getSystemService(AppOpsManager.class).checkOpNoThrow("android:get_usage_stats", Process.myUid(), context.getPackageName()) != AppOpsManager.MODE_ALLOWED) {
         granted = false;
      }

      if (granted) {
         SettingsHelper helper = SettingsHelper.getInstance();
         boolean checked = ((CheckBox)this.activity._$_findCachedViewById(R.id.checkbox)).isChecked();
         helper.putBoolean("auto_freeze_service", checked);
      }

      return Unit.INSTANCE;
   }
}
