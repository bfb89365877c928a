/*
 * Shows one of three agreement screens, chosen by the "agreement_flag" intent extra. "fuwu" fills
 * a text view with the formatted user agreement. "yingsi" turns on a WebView and loads the remote
 * privacy-policy page, passing the app's label and package name as query parameters. Any other
 * value, including a missing extra, shows the bundled service-agreement text. Views are looked up
 * once and kept in a per-activity cache, and the lifecycle and back-key overrides call straight
 * into the WebView, so the layout must contain it even when only text is shown.
 */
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
    
    /**
     * Maps a view id (boxed as an Integer key) to its View; entries are added lazily by
     * _$_findCachedViewById.
     */
    public LinkedHashMap _$_findViewCache = new LinkedHashMap();



    /**
     * Returns the cached view for an id, otherwise calls findViewById and caches a non-null
     * result; an id that is not found returns null and is not stored, so it is searched again on
     * every call.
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
        return R.layout.activity_agreement_content_base;
    }

    @Override
    public final void initView() {
        // Makes the status bar transparent with dark icons; the colour and font settings only take
        // effect once init() runs after them.
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarColor("#00000000");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        String agreementFlag = getIntent().getStringExtra("agreement_flag");
        // areEqual is null-safe, so a missing extra falls through to the final else branch; for
        // "fuwu" the userAgreement string is formatted with three arguments in this order: the app
        // label, a company name and a contact address.
        if (Intrinsics.areEqual(agreementFlag, "fuwu")) {
            ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("用户协议");
            ((TextView) _$_findCachedViewById(R.id.agreementContent)).setText(
                    getString(R.string.userAgreement, getPackageManager().getApplicationLabel(getApplicationInfo()),
                            "Example Labs Ltd.", "support@mail.example"));
        } else if (Intrinsics.areEqual(agreementFlag, "yingsi")) {
            ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("隐私政策");
            // Only this branch makes the WebView visible; the two text branches leave it at
            // whatever visibility the layout gives it.
            WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
            webView.setVisibility(View.VISIBLE);
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            Intrinsics.checkNotNullExpressionValue(settings, "webView.settings");
            settings.setJavaScriptEnabled(true);
            // Lets the page load http resources even though it is served over https; together with
            // LOAD_NO_CACHE below, the policy is fetched fresh from the network on each open.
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
            webView.setWebViewClient(new DefaultWebViewClient());
            // Built by plain concatenation: label Notes and package com.example.notes give
            // ...privacy_policy.html?app_name=Notes&pack_name=com.example.notes.
            StringBuilder url = new StringBuilder("https://policy.example/android/privacy_policy.html?app_name=");
            url.append(
                    getPackageManager().getApplicationLabel(getApplicationInfo()));
            url.append("&pack_name=");
            url.append(AppGlobals.getPackageName());
            webView.loadUrl(url.toString());
        } else {
            ((TextView) _$_findCachedViewById(R.id.barTitle)).setText("服务协议");
            ((TextView) _$_findCachedViewById(R.id.agreementContent)).setText(getString(R.string.xieyi));
        }
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickHandler(1, this));
    }

    @Override
    public final void onResume() {
        super.onResume();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.onResume();
    }

    @Override
    public final void onPause() {
        // Pauses the WebView's extra processing while the activity is hidden; onResume resumes it.
        super.onPause();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.onPause();
    }

    @Override
    public final void onDestroy() {
        // Releases the WebView's resources; it must not be used after this call.
        super.onDestroy();
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        webView.destroy();
    }

    @Override
    public final void onBackPressed() {
        WebView webView = (WebView) _$_findCachedViewById(R.id.webView);
        // Back first walks the WebView's history; once there is none, finish() closes the screen
        // without going through the base class's back handling.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }
}
