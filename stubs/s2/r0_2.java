// Stand-in for AgentWeb's VideoImpl (obfuscated s2.r0_2, used by com/elmemex/base/WebViewActivity.kt): shows a
// page's full-screen video over the activity and, as an event interceptor, lets Back leave it first.
package s2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

public final class r0_2 implements d0_2 {
    private final Activity activity;
    private final WebView webView;
    private View customView;
    private WebChromeClient.CustomViewCallback callback;

    r0_2(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    void show(View view, WebChromeClient.CustomViewCallback viewCallback) {
        if (customView != null) {
            viewCallback.onCustomViewHidden();
            return;
        }
        customView = view;
        callback = viewCallback;
        ((ViewGroup) activity.getWindow().getDecorView()).addView(view,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        webView.setVisibility(View.GONE);
    }

    void hide() {
        if (customView == null)
            return;
        ((ViewGroup) activity.getWindow().getDecorView()).removeView(customView);
        customView = null;
        webView.setVisibility(View.VISIBLE);
        if (callback != null)
            callback.onCustomViewHidden();
        callback = null;
    }

    @Override
    public boolean a() {
        if (customView == null)
            return false;
        hide();
        return true;
    }
}
