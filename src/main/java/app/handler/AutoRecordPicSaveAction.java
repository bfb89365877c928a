/*
 * Copies the checkbox state into the "AutoRecordPic" preference on every call; unlike
 * AutoFreezeSaveAction, no permission check gates the write.
 */
package app.handler;

import android.widget.CheckBox;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.AutoRecordPicActivity;

import util.PreferenceManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AutoRecordPicSaveAction extends Lambda<Unit> implements Function0<Unit> {
   public final AutoRecordPicActivity activity;

   public AutoRecordPicSaveAction(AutoRecordPicActivity activity) {
      super(0);
      this.activity = activity;
   }

   @Override
   public final Unit invoke() {
      PreferenceManager.getInstance().putBoolean("AutoRecordPic", ((CheckBox)this.activity._$_findCachedViewById(R.id.checkbox)).isChecked());
      return Unit.INSTANCE;
   }
}
