/*
 * Works with BootHelpWebViewClient through the activity's loaded flag and its error_view, and
 * hides that view again once loading completes unless a main-frame error has set loaded to true.
 */
package app.handler;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.BootHelpActivity;

public final class BootHelpChromeClient extends WebChromeClient {
   public final BootHelpActivity activity;

   public BootHelpChromeClient(BootHelpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onProgressChanged(WebView view, int progress) {
      super.onProgressChanged(view, progress);
      // Acts only at full progress (100) while the error view is visible.
      if (progress == 100 && ((LinearLayout)this.activity._$_findCachedViewById(R.id.error_view)).getVisibility() == View.VISIBLE) {
         BootHelpActivity activity = this.activity;
         // loaded is true only after a main-frame error, and in that case the error view stays
         // visible.
         if (!activity.loaded) {
            activity.loaded = false;
            ((LinearLayout)activity._$_findCachedViewById(R.id.error_view)).setVisibility(View.GONE);
         }
      }

   }
}
