/*
 * Takes a chosen failure count, shows it in set_count with a "times" suffix, and stores it under
 * "lock_auto_record_pic_failed_count".
 */
package app.handler;

import android.widget.TextView;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.AutoRecordPicActivity;

import util.PreferenceManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AutoRecordFailedCountHandler extends Lambda implements Function1 {
   public final AutoRecordPicActivity activity;

   public AutoRecordFailedCountHandler(AutoRecordPicActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      // The argument arrives untyped and any Number works; for example, 3 gives the text "3次" and
      // stores 3.
      int count = ((Number)result).intValue();
      ((TextView)this.activity._$_findCachedViewById(R.id.set_count)).setText(count + "次");
      PreferenceManager preferences = PreferenceManager.getInstance();
      preferences.editor.putInt("lock_auto_record_pic_failed_count", count);
      preferences.editor.commit();
      return Unit.INSTANCE;
   }
}
