/*
 * Opens the HTTP tutorials screen from MainActivity and passes "tutorials_type_cjwt" under
 * "tutorials_type_key".
 */
package app.handler;

import android.content.Context;
import android.content.Intent;

import com.elmemex.base.TutorialsByHttpActivity;
import com.valrobex.privacy.ui.MainActivity;

import kotlin.jvm.functions.Function0;

public final class OpenTutorialAction implements Function0 {
   public final MainActivity activity;

   public OpenTutorialAction(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final Object invoke() {
      Context context = this.activity;
      Intent intent = new Intent(context, TutorialsByHttpActivity.class);
      intent.putExtra("tutorials_type_key", "tutorials_type_cjwt");
      context.startActivity(intent);
      // Returns null rather than Unit, so callers get no usable result.
      return null;
   }
}
