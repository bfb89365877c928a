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
import com.gyf.immersionbar.ImmersionBar;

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
    
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();

    public final String appLockTipUrl = "http://help.example/app/html/detail14.html";
    public final String appLockVideoUrl = "https://media.example/source/video/app_lock.mp4";
    
    public static final int defaultCode = 0;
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
                try {
                    InputStream open = getAssets().open("error.html");
                    Intrinsics.checkNotNullExpressionValue(open, "assets.open(\"error.html\")");
                    Charset charset = Charsets.UTF_8;
                    InputStreamReader reader = new InputStreamReader(open, charset);
                    return TextStreamsKt.readText(new BufferedReader(reader, 8192));
                } catch (Throwable rethrow) {
                    throw rethrow(rethrow);
                }
            }

            private <T extends Throwable> RuntimeException rethrow(Throwable cause) throws T {
                throw (T) cause;
            }
        });
    }

    public int loadState = -1;

    public final class JsUtilBridge {
        public JsUtilBridge() {}

        @JavascriptInterface
        public final void reload() {
            loadState = -1;
            ((WebView) _$_findCachedViewById(R.id.webView)).post(new PostedRunnable(4, TutorialsByHttpActivity.this));
        }
    }



    public final View _$_findCachedViewById(int i) {
        LinkedHashMap view_map = _$_findViewCache;
        View viewById = (View) view_map.get(i);
        if (viewById == null) {
            viewById = findViewById(i);
            if (viewById != null) {
                view_map.put(i, viewById);
                return viewById;
            }
            return null;
        }
        return viewById;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_tutorials_by_http;
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickAction(this, 1));
        ((LinearLayout) _$_findCachedViewById(R.id.error_view)).setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public final void initView() {
        ImmersionBar mImmersionBar = this.mImmersionBar;
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        String tutorialsType = getIntent().getStringExtra("tutorials_type_key");
        if (tutorialsType == null) {
            tutorialsType = "tutorials_type_home";
        }
        // Unknown types fall back to the help video.
        String str = this.fsycHelpVideoUrl;
        switch (tutorialsType.hashCode()) {
            case -2043208736:
                if (tutorialsType.equals("tutorials_type_app_lock_tip")) {
                    str = this.appLockTipUrl;
                    break;
                }
                break;
            case -1519781430:
                if (tutorialsType.equals("tutorials_type_delete_work")) {
                    str = this.deleteWorkUrl;
                    break;
                }
                break;
            case -737120243:
                if (tutorialsType.equals("tutorials_type_app_lock_error")) {
                    str = this.appLockErrorUrl;
                    break;
                }
                break;
            case -664998178:
                if (tutorialsType.equals("tutorials_type_mi_shop")) {
                    str = this.miShopUrl;
                    break;
                }
                break;
            case -648186120:
                if (tutorialsType.equals("tutorials_type_yys")) {
                    str = this.appLockVideoUrl;
                    break;
                }
                break;
            case 394732310:
                if (tutorialsType.equals("tutorials_type_kf")) {
                    ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("在线客服");
                    str = this.serviceUrl;
                    break;
                }
                break;
            case 1380397183:
                if (tutorialsType.equals("tutorials_type_cjwt")) {
                    str = this.helpUrl;
                    break;
                }
                break;
            case 1380495250:
                tutorialsType.equals("tutorials_type_fsyc");
                break;
            case 1380550618:
                if (tutorialsType.equals("tutorials_type_home")) {
                    str = this.homeUrl;
                    break;
                }
                break;
        }
        WebView webView3 = (WebView) _$_findCachedViewById(R.id.webView);
        webView3.setWebChromeClient(new ProgressWebChromeClient());
        WebView webView5 = (WebView) _$_findCachedViewById(R.id.webView);
        WebSettings settings = webView5.getSettings();
        Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
        settings.setJavaScriptEnabled(true);
        ((WebView) _$_findCachedViewById(R.id.webView)).addJavascriptInterface(new JsUtilBridge(), "util");
        settings.setMixedContentMode(defaultCode);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        WebView webView10 = (WebView) _$_findCachedViewById(R.id.webView);
        webView10.setWebViewClient(new TutorialWebViewClient(this));
        ((WebView) _$_findCachedViewById(R.id.webView)).loadUrl(str);
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView1 = (WebView) _$_findCachedViewById(R.id.webView);
        webView1.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.destroy();
    }

    @Override
    public final void onBackPressed() {
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        if (webView.canGoBack()) {
            ((WebView) _$_findCachedViewById(R.id.webView)).goBack();
        } else {
            super.onBackPressed();
        }
    }
}
