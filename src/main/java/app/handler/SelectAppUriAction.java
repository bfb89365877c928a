/*
 * Continues with a picked APK Uri by handing it to SelectAppActivity.onApkSelected; as the tip
 * dialog's confirm action it leaves the tip setting unchanged.
 */
package app.handler;

import android.net.Uri;

import com.valrobex.privacy.ui.SelectAppActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SelectAppUriAction extends Lambda implements Function0 {
   public final SelectAppActivity activity;
   public final Uri uri;

   public SelectAppUriAction(SelectAppActivity activity, Uri uri) {
      super(0);
      this.activity = activity;
      this.uri = uri;
   }

   @Override
   public final Object invoke() {
      this.activity.onApkSelected(this.uri);
      return Unit.INSTANCE;
   }
}
