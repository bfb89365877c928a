package com.elmemex.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;


import app.ui.ClickHandler;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import app.clicklistener.DefaultWebViewClient;
import app.clicklistener.AppGlobals;

public final class AgreementContentActivity extends BaseActivity {
    
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();
    
    public static final int defaultCode = 0;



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
        return R.layout.activity_agreement_content_base;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#00000000");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        String stringExtra = getIntent().getStringExtra("agreement_flag");
        if (Intrinsics.areEqual(stringExtra, "fuwu")) {
            ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("用户协议");
            ((TextView) _$_findCachedViewById(R.id.agreementContent)).setText(
                    getString(R.string.userAgreement, getPackageManager().getApplicationLabel(getApplicationInfo()),
                            "Example Labs Ltd.", "support@mail.example"));
        } else if (Intrinsics.areEqual(stringExtra, "yingsi")) {
            ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("隐私政策");
            WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
            webView.setVisibility(View.VISIBLE);
            WebView webView2 = (WebView) _$_findCachedViewById(R.id.webView);
            webView2.setWebChromeClient(new WebChromeClient());
            WebView webView4 = (WebView) _$_findCachedViewById(R.id.webView);
            WebSettings settings = webView4.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            settings.setJavaScriptEnabled(true);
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
            WebView webView5 = (WebView) _$_findCachedViewById(R.id.webView);
            webView5.setWebViewClient(new DefaultWebViewClient());
            WebView webView6 = (WebView) _$_findCachedViewById(R.id.webView);
            StringBuilder safeBuilder = new StringBuilder("https://policy.example/android/privacy_policy.html?app_name=");
            safeBuilder.append(
                    (Object) getPackageManager().getApplicationLabel(getApplicationInfo()));
            safeBuilder.append("&pack_name=");
            safeBuilder.append(AppGlobals.getPackageName());
            webView6.loadUrl(safeBuilder.toString());
        } else {
            ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("服务协议");
            ((TextView) _$_findCachedViewById(R.id.agreementContent)).setText(getString(R.string.xieyi));
        }
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickHandler(1, this));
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
            finish();
        }
    }
}
