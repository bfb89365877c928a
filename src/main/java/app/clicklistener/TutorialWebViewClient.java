/*
 * Keeps the tutorial activity's error_view in step with page loads. A main-frame load error shows
 * it, and the start of any later page load hides it again, so a retried load clears a stale error.
 * URL requests are never overridden, so every link stays inside the WebView.
 */
package app.clicklistener;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.elmemex.base.R;
import com.elmemex.base.TutorialsByHttpActivity;

public final class TutorialWebViewClient extends WebViewClient {
    public final TutorialsByHttpActivity activity;

    public TutorialWebViewClient(TutorialsByHttpActivity activity) {
        super();
        this.activity = activity;
    }


    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return false;
    }


    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (((LinearLayout) activity._$_findCachedViewById(R.id.error_view)).getVisibility() == View.VISIBLE) {
            ((LinearLayout) activity._$_findCachedViewById(R.id.error_view)).setVisibility(View.GONE);
        }

    }


    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Computed before calling super; subresource failures such as a missing image leave the
        // error view untouched, and a null request counts as not main-frame.
        boolean result = request != null && request.isForMainFrame();
        super.onReceivedError(view, request, error);
        if (result) {
            ((LinearLayout) activity._$_findCachedViewById(R.id.error_view)).setVisibility(View.VISIBLE);
        }
    }
}
