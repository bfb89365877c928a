/*
 * Displays a help page, tutorial video or online-service page in a WebView, choosing the URL from
 * the "tutorials_type_key" intent extra, with the home type used when the extra is absent. The
 * WebView gets a JavaScript bridge named "util". Its reload() resets loadState and posts work to
 * the main thread through the WebView. The activity passes itself to TutorialWebViewClient and to
 * the back-arrow and error-view click listeners, so all of them work against this activity.
 * Lifecycle and back-key overrides forward to the same WebView, found through the view cache.
 */
package com.elmemex.base;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.clicklistener.PostedRunnable;

import app.ui.ClickAction;
import app.ui.ClickHandler;

import com.elmemex.base.baseclass.BaseActivity;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.LinkedHashMap;

import kotlin.LazyKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import app.clicklistener.ProgressWebChromeClient;
import app.clicklistener.TutorialWebViewClient;

public final class TutorialsByHttpActivity extends BaseActivity {
    
    /**
     * Maps a view id to its View; filled lazily by _$_findCachedViewById.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    /**
     * Page URLs that initView selects by tutorial type; the two .mp4 entries are video files
     * loaded straight into the WebView.
     */
    public final String appLockTipUrl = "http://help.example/app/html/detail14.html";
    public final String appLockVideoUrl = "https://media.example/source/video/app_lock.mp4";
    public final String deleteWorkUrl = "http://help.example/app/html/detail3.html";
    
    public final String fsycHelpVideoUrl = "https://media.example/source/video/fsychelp.mp4";
    public final String helpUrl = "http://help.example/app/html/help.html";
    public final String homeUrl = "http://help.example/app/index.html";
    public final String miShopUrl = "http://help.example/app/html/detail8.html";
    public final String serviceUrl = "http://help.example/app/html/service.html";
    public final String appLockErrorUrl = "http://help.example/app/html/detail6.html";
    
    {
        // Lazy loader for the bundled error page; the returned Lazy is not kept.
        LazyKt.lazy(new Function0() {
            @Override
            public final Object invoke() {
                // Reads the asset error.html fully as UTF-8 text through an 8192-char buffered
                // reader.
                try {
                    InputStream open = getAssets().open("error.html");
                    Intrinsics.checkNotNullExpressionValue(open, "assets.open(\"error.html\")");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(open, charset);
                    return TextStreamsKt.readText(new BufferedReader(reader, 8192));
                } catch (Throwable rethrow) {
                    // Any failure, checked or unchecked, is rethrown as the same Throwable.
                    throw rethrow(rethrow);
                }
            }

            // Casting to the type parameter T keeps Java's checked-exception rules from applying,
            // so the original Throwable propagates without wrapping; the declared RuntimeException
            // return is never reached.
            private <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
                throw (T) cause;
            }
        });
    }

    /**
     * -1 is the value restored when the page asks for a reload; the field is public so code
     * holding this activity can read or change it.
     */
    public int loadState = -1;

    public final class JsUtilBridge {
        public JsUtilBridge() {}

        @JavascriptInterface
        public final void reload() {
            // Bridge calls arrive on a WebView background thread, so the work is posted to run on
            // the main thread; loadState is reset first, so it is already -1 when the posted
            // runnable runs.
            loadState = -1;
            ((WebView) _$_findCachedViewById(R.id.webView)).post(new PostedRunnable(4, TutorialsByHttpActivity.this));
        }
    }



    /**
     * Returns the cached view, or looks it up and caches it if found; null results are not cached
     * and are searched again next time.
     */
    public final View _$_findCachedViewById(int id) {
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                _$_findViewCache.put(id, view);
                return view;
            }
            return null;
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tutorials_by_http;
    }

    @Override
    public final void initAction() {
        // Keeps the base class's actions, then wires the back arrow and the error view; each
        // listener receives this activity and its own code (1 and 2).
        super.initAction();
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickAction(this, 1));
        ((LinearLayout) _$_findCachedViewById(R.id.error_view)).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public final void initView() {
        // Uses the bar instance from the base class; init() must come after the colour and font
        // settings.
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        String tutorialsType = getIntent().getStringExtra("tutorials_type_key");
        // A missing extra is treated as the home type, which loads homeUrl.
        if (tutorialsType == null) {
            tutorialsType = "tutorials_type_home";
        }
        // Unknown types fall back to the help video.
        String url = this.fsycHelpVideoUrl;
        // Switches on hashCode, then confirms with equals because distinct strings can share a
        // hash; a matching hash with different text breaks out and keeps the default URL. For
        // example, "tutorials_type_kf" sets the bar title to online customer service and loads
        // serviceUrl.
        switch (tutorialsType.hashCode()) {
            case -2043208736:
                if (tutorialsType.equals("tutorials_type_app_lock_tip")) {
                    url = this.appLockTipUrl;
                    break;
                }
                break;
            case -1519781430:
                if (tutorialsType.equals("tutorials_type_delete_work")) {
                    url = this.deleteWorkUrl;
                    break;
                }
                break;
            case -737120243:
                if (tutorialsType.equals("tutorials_type_app_lock_error")) {
                    url = this.appLockErrorUrl;
                    break;
                }
                break;
            case -664998178:
                if (tutorialsType.equals("tutorials_type_mi_shop")) {
                    url = this.miShopUrl;
                    break;
                }
                break;
            case -648186120:
                if (tutorialsType.equals("tutorials_type_yys")) {
                    url = this.appLockVideoUrl;
                    break;
                }
                break;
            case 394732310:
                if (tutorialsType.equals("tutorials_type_kf")) {
                    ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("在线客服");
                    url = this.serviceUrl;
                    break;
                }
                break;
            case 1380397183:
                if (tutorialsType.equals("tutorials_type_cjwt")) {
                    url = this.helpUrl;
                    break;
                }
                break;
            case 1380495250:
                // The fsyc type already has its URL as the default, so this branch leaves url
                // unchanged whatever equals returns.
                tutorialsType.equals("tutorials_type_fsyc");
                break;
            case 1380550618:
                if (tutorialsType.equals("tutorials_type_home")) {
                    url = this.homeUrl;
                    break;
                }
                break;
        }
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.setWebChromeClient(new ProgressWebChromeClient());
        WebSettings settings = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setJavaScriptEnabled(true);
        // Exposed to the page as window.util, so page script can call util.reload().
        webView.addJavascriptInterface(new JsUtilBridge(), "util");
        // Lets pages load http resources from https pages; LOAD_NO_CACHE below makes each open
        // fetch from the network.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        // Set before loadUrl, so the client handles this first load as well.
        webView.setWebViewClient(new TutorialWebViewClient(this));
        webView.loadUrl(url);
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        // Pauses the WebView's extra processing while the activity is hidden; onResume resumes it.
        webView.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        // Releases the WebView's resources; it must not be used afterwards.
        webView.destroy();
    }

    @Override
    public final void onBackPressed() {
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // With no history left, this defers to the base class's back handling instead of
            // calling finish() directly.
            super.onBackPressed();
        }
    }
}
