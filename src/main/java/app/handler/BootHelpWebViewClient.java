/*
 * Manages the boot help page's error view. Starting a page load hides it, and a main-frame load
 * error shows it and sets the activity's loaded flag. Every link loads inside the same WebView.
 */
package app.handler;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.BootHelpActivity;

public final class BootHelpWebViewClient extends WebViewClient {
   public final BootHelpActivity activity;

   public BootHelpWebViewClient(BootHelpActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Hiding the view on start clears an error left from the previous load, so a retry begins
      // with the page visible.
      if (((LinearLayout)this.activity._$_findCachedViewById(R.id.error_view)).getVisibility() == View.VISIBLE) {
         ((LinearLayout)this.activity._$_findCachedViewById(R.id.error_view)).setVisibility(View.GONE);
      }

   }

   @Override
   public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // Shows the error view when the page itself fails; a failed image or script leaves the
      // loaded page shown. Setting loaded to true then stops BootHelpChromeClient from hiding it
      // at 100%.
      if (!request.isForMainFrame()) {
         return;
      }
      // The visibility check skips the set when the view is already shown.
      if (((LinearLayout)this.activity._$_findCachedViewById(R.id.error_view)).getVisibility() == View.GONE) {
         ((LinearLayout)this.activity._$_findCachedViewById(R.id.error_view)).setVisibility(View.VISIBLE);
      }

      this.activity.loaded = true;
   }

   /**
    * Returning false lets the WebView load the link itself instead of passing it to another app.
    */
   @Override
   public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      return false;
   }
}
