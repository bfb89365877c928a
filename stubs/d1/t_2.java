// Stand-in for AgentWeb's EventHandlerImpl (obfuscated d1.t_2, used by com/elmemex/base/WebViewActivity.kt): the
// WebView (a) and the event interceptor (b) that handle Back.
package d1;

import android.webkit.WebView;

import s2.d0_2;

public final class t_2 {
    public final WebView a;
    public final d0_2 b;

    public t_2(WebView webView, d0_2 interceptor) {
        this.a = webView;
        this.b = interceptor;
    }
}
