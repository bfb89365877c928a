/*
 * Shows help content bundled as the "boot.html" asset in a WebView. initView configures the view,
 * installs chrome and web clients that receive this activity, registers JsBridge under "util", and
 * loads the asset text. The page can call util.reload(), which resets loadState to -1 and posts a
 * runnable onto the WebView's queue. Back presses step through WebView history first, and pause,
 * resume and destroy are passed on to the WebView.
 */
package com.valrobex.privacy.ui;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;


import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import app.handler.BootHelpChromeClient;
import app.clicklistener.PostedRunnable;
import app.handler.BootHelpWebViewClient;
import app.ui.ClickAction;
import app.ui.ClickHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;

import kotlin.Lazy;

public final class BootHelpActivity extends BaseActivity {
    /**
     * loaded and loadState are not read in this class. loadState starts at -1, and JsBridge.reload
     * sets it back to -1. The clients given this activity in initView can reach both as public
     * fields.
     */
    public boolean loaded;
    public LinkedHashMap viewCache;
    // Page content, read from the "boot.html" asset on first use
    public final Lazy htmlContent = kotlin.LazyKt.lazy(() -> {
        // The Lazy reads the asset only once; later getValue calls return the same string. The
        // reader decodes UTF-8 through an 8192-character buffer, and readText reads to the end of
        // the stream.
        try {
            InputStream stream = getAssets().open("boot.html");
            Charset charset = kotlin.text.Charsets.UTF_8;
            InputStreamReader reader = new InputStreamReader(stream, charset);
            return kotlin.io.TextStreamsKt.readText(new BufferedReader(reader, 8192));
        } catch (IOException e) {
            // A missing or unreadable asset surfaces from getValue as the original IOException,
            // not wrapped. rethrow's return type only exists so this line can use throw.
            throw BootHelpActivity.<RuntimeException>rethrow(e);
        }
    });
    public int loadState = -1;

    public BootHelpActivity() {
        this.viewCache = new LinkedHashMap();
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic types are erased at runtime, so the cast checks nothing and the checked
        // exception passes through unchanged. The caller infers T as RuntimeException, which
        // satisfies the compiler.
        throw (T) thrown;
    }

    public final View _$_findCachedViewById(int i) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                cache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    // Exposed to the page's scripts as "util"
    public final class JsBridge {
        @JavascriptInterface
        public final void reload() {
            // Methods marked @JavascriptInterface are called on a WebView background thread. The
            // reload work is therefore posted to the WebView instead of being done here.
            BootHelpActivity.this.loadState = -1;
            ((WebView) BootHelpActivity.this._$_findCachedViewById(R.id.webView)).post(new PostedRunnable(6, BootHelpActivity.this));
        }
    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_boot_help;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor(com.wl.duokaifenshen.R.color.white);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ((WebView) _$_findCachedViewById(R.id.webView)).setWebChromeClient(new BootHelpChromeClient(this));
        // webView and settings refer to the same WebView that the cached lookups around them
        // return.
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        ((WebView) _$_findCachedViewById(R.id.webView)).addJavascriptInterface(new JsBridge(), "util");
        // http resources also load inside https pages.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        // Resources are always fetched from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        ((WebView) _$_findCachedViewById(R.id.webView)).setWebViewClient(new BootHelpWebViewClient(this));
        String html = (String) this.htmlContent.getValue();
        // A null base URL gives the page the origin about:blank, so relative links in the HTML do
        // not resolve against any site. A null history URL is also passed.
        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickAction(this, 8));
        ((LinearLayout) _$_findCachedViewById(R.id.error_view)).setOnClickListener(new ClickHandler(8, this));
    }

    @Override
    public final void onBackPressed() {
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        // Back first walks the pages opened inside the WebView. Only when no history is left does
        // the activity handle back normally.
        if (webView.canGoBack()) {
            ((WebView) _$_findCachedViewById(R.id.webView)).goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first. The WebView is then taken from viewCache and destroyed.
        super.onDestroy();
        ((WebView) _$_findCachedViewById(R.id.webView)).destroy();
    }

    @Override
    public final void onPause() {
        super.onPause();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        // The WebView is paused and resumed together with the activity.
        webView.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.onResume();
    }
}
