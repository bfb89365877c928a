/*
 * Hands the bound service's binder back to whatever started DummyActivity. On connect it wraps the
 * IBinder in a Bundle under "service", puts that under the Intent extra "extra", sets RESULT_OK
 * and finishes.
 */
package app.handler;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.valrobex.privacy.ui.DummyActivity;

public final class DummyServiceConnection implements ServiceConnection {
   public final DummyActivity activity;

   public DummyServiceConnection(DummyActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      Intent intent = new Intent();
      // The Bundle is needed because putBinder exists on Bundle, while Intent has no extra setter
      // for an IBinder.
      Bundle bundle = new Bundle();
      bundle.putBinder("service", binder);
      intent.putExtra("extra", bundle);
      this.activity.setResult(Activity.RESULT_OK, intent);
      this.activity.finish();
   }

   /**
    * A later disconnect is not handled; the activity has finished by then.
    */
   @Override
   public final void onServiceDisconnected(ComponentName name) {
   }
}
