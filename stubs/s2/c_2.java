// Stand-in for AgentWeb (com.just.agentweb.AgentWeb, obfuscated s2.c_2, used by com/elmemex/base/WebViewActivity.kt);
// AgentWeb (io.github.justson:agentweb-core) is not served here. A plain WebView with the members the activity
// uses: builder a_2 (= AgentBuilder: b parent, c default indicator, d layout params), b_2 (= PreAgentWeb: a() ready,
// b ready flag, a the AgentWeb), n the URL loader with per-origin headers, f the indicator, c.j the WebView, o the
// full-screen video handler, s the event interceptor and g the back-event handler.
package s2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    public final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams layoutParams;
    private final FrameLayout frame;
    public final WebCreator c;
    public final Indicator f;
    public final UrlLoader n;
    public final Object o;
    public d0_2 s;
    public d1.t_2 g;

    public c_2(a_2 builder) {
        activity = builder.activity;
        parent = builder.b;
        layoutParams = builder.d;
        WebView webView = new WebView(activity);
        c = new WebCreator(webView);
        frame = new FrameLayout(activity);
        frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        if (builder.c) {
            k_2 bar = new k_2(activity);
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            f = new Indicator(bar);
        } else {
            f = null;
        }
        final r0_2 video = new r0_2(activity, webView);
        o = video;
        n = new UrlLoader(webView);
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (f != null)
                    f.a.progress(newProgress);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                video.show(view, callback);
            }

            @Override
            public void onHideCustomView() {
                video.hide();
            }
        });
    }

    /** Settings as AgentWeb's defaults (JavaScript and DOM storage on), then the page goes into the parent. */
    @SuppressLint("SetJavaScriptEnabled")
    void ready() {
        WebSettings settings = c.j.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        parent.addView(frame, layoutParams);
    }

    public static final class a_2 {
        final Activity activity;
        public ViewGroup b;
        public boolean c;
        public ViewGroup.LayoutParams d;

        public a_2(Activity activity) {
            this.activity = activity;
        }
    }

    public static final class b_2 {
        public final c_2 a;
        public boolean b;

        public b_2(c_2 agentWeb) {
            this.a = agentWeb;
        }

        public b_2 a() {
            if (!b) {
                a.ready();
                b = true;
            }
            return this;
        }
    }

    public static final class WebCreator {
        public final WebView j;

        WebCreator(WebView webView) {
            this.j = webView;
        }
    }

    public static final class Indicator {
        public final k_2 a;

        Indicator(k_2 bar) {
            this.a = bar;
        }
    }

    public static final class HttpHeaders {
        /** Extra request headers by origin (scheme://authority). */
        public final Map<String, Map<String, String>> b = new HashMap<>();
    }

    public static final class UrlLoader {
        private final WebView webView;
        public final HttpHeaders b = new HttpHeaders();

        UrlLoader(WebView webView) {
            this.webView = webView;
        }

        public void a(String url, Map<String, String> headers) {
            if (headers == null || headers.isEmpty())
                webView.loadUrl(url);
            else
                webView.loadUrl(url, headers);
        }
    }
}
