package app.clicklistener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Chrome client whose progress callback only forwards to WebChromeClient, adding no behaviour of
 * its own.
 */
public final class ProgressWebChromeClient extends WebChromeClient {
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }
}
