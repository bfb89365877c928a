/*
 * Each test installs the app through AppHost and opens the agreement, tutorial, web, boot-help,
 * privacy-setting and about pages by intent, then drives them through their own views. Web pages
 * are checked through Robolectric's WebView shadow: the last URL or data loaded, the goBack and
 * reload counts, and how the page reacts when its WebViewClient callbacks are fed the hand-built
 * request and error below. The about test also works with shared state: UserBean's login,
 * BackendServer's users and requests, and the stored login_info preference. Where a reply comes
 * back asynchronously, it polls the main looper with short sleeps.
 */
package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.elmemex.base.AgreementContentActivity;
import com.elmemex.base.TutorialsByHttpActivity;
import com.elmemex.base.WebViewActivity;
import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.AboutActivity;
import com.valrobex.privacy.ui.BootHelpActivity;
import com.valrobex.privacy.ui.PrivacySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import util.PreferenceManager;

/** The agreement, tutorial, web, boot-help, privacy-setting and about pages, each opened as the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class EntryPagesTest {
    /**
     * Extras are read as key/value pairs, so open(X.class, "agreement_flag", "fuwu") puts one
     * string extra and no extras gives a bare intent; an odd count throws at extras[i + 1]. Every
     * call uses a fresh AppHost, and cls.cast throws if the started activity is not of the
     * requested class.
     */
    private static <T extends Activity> T open(Class<T> cls, String... extras) throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return cls.cast(new AppHost().start(intent));
    }

    /**
     * Looks the WebView up by the app's webView id and returns null for a layout without that id;
     * WebViewActivity's view is found with findWebView instead.
     */
    private static WebView web(Activity a) {
        return a.findViewById(com.valrobex.privacy.R.id.webView);
    }

    /**
     * Each of the three flag cases ("fuwu", "yingsi" and no flag) has to show its own title, so
     * one page is opened per case.
     */
    @Test
    public void agreementPagesShowTheirTextOrPolicy() throws Exception {
        AppHost.install();
        AgreementContentActivity fuwu = open(AgreementContentActivity.class, "agreement_flag", "fuwu");
        assertTrue(AppHost.shownTexts(fuwu).contains("用户协议"));
        String text = ((TextView) fuwu.findViewById(com.elmemex.base.R.id.agreementContent)).getText().toString();
        assertTrue(text, text.contains("Example Labs Ltd.") && text.contains("support@mail.example"));
        // The agreement text must contain no '%' at all, so every format marker in it has to have
        // been filled in.
        assertFalse(text.contains("%"));

        AgreementContentActivity yingsi = open(AgreementContentActivity.class, "agreement_flag", "yingsi");
        assertTrue(AppHost.shownTexts(yingsi).contains("隐私政策"));
        assertEquals(View.VISIBLE, web(yingsi).getVisibility());
        // The policy URL carries the app name and ends with the package name, for example
        // "...privacy_policy.html?app_name=...&pack_name=" followed by getPackageName().
        assertTrue(shadowOf(web(yingsi)).getLastLoadedUrl().contains("privacy_policy.html?app_name="));
        assertTrue(shadowOf(web(yingsi)).getLastLoadedUrl().endsWith("&pack_name=" + yingsi.getPackageName()));
        // Back is tried twice: while the WebView can go back, it steps back in its history (one
        // goBack, page still open), and once it cannot, back finishes the page.
        shadowOf(web(yingsi)).setCanGoBack(true);
        yingsi.onBackPressed();
        assertFalse(yingsi.isFinishing());
        assertEquals(1, shadowOf(web(yingsi)).getGoBackInvocations());
        shadowOf(web(yingsi)).setCanGoBack(false);
        yingsi.onBackPressed();
        assertTrue(yingsi.isFinishing());

        // With no agreement_flag extra the page falls back to the "服务协议" title, and its bar back
        // button closes it.
        AgreementContentActivity other = open(AgreementContentActivity.class);
        assertTrue(AppHost.shownTexts(other).contains("服务协议"));
        other.findViewById(com.elmemex.base.R.id.barBack).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void tutorialsLoadTheirPageAndErrorViewReloads() throws Exception {
        AppHost.install();
        // Key and expected URL pairs for tutorials_type_key; the final "other" row shows that an
        // unknown key loads the same video as tutorials_type_fsyc.
        String[][] urls = {
            {"tutorials_type_home", "http://help.example/app/index.html"},
            {"tutorials_type_cjwt", "http://help.example/app/html/help.html"},
            {"tutorials_type_kf", "http://help.example/app/html/service.html"},
            {"tutorials_type_app_lock_tip", "http://help.example/app/html/detail14.html"},
            {"tutorials_type_app_lock_error", "http://help.example/app/html/detail6.html"},
            {"tutorials_type_mi_shop", "http://help.example/app/html/detail8.html"},
            {"tutorials_type_yys", "https://media.example/source/video/app_lock.mp4"},
            {"tutorials_type_fsyc", "https://media.example/source/video/fsychelp.mp4"},
            {"other", "https://media.example/source/video/fsychelp.mp4"},
        };
        for (String[] u : urls) {
            TutorialsByHttpActivity page = open(TutorialsByHttpActivity.class, "tutorials_type_key", u[0]);
            // The key is passed as the assertion message, so a failure names the row that broke.
            assertEquals(u[0], u[1], shadowOf(web(page)).getLastLoadedUrl());
        }
        TutorialsByHttpActivity kf = open(TutorialsByHttpActivity.class, "tutorials_type_key", "tutorials_type_kf");
        assertTrue(AppHost.shownTexts(kf).contains("在线客服"));
        View error = kf.findViewById(com.valrobex.privacy.R.id.error_view);
        // A main-frame load error makes the error view visible; clicking it reloads once, and the
        // next onPageStarted hides it again.
        shadowOf(web(kf)).getWebViewClient().onReceivedError(web(kf), request(true), NOT_FOUND);
        assertEquals(View.VISIBLE, error.getVisibility());
        error.performClick();
        assertEquals(1, shadowOf(web(kf)).getReloadInvocations());
        shadowOf(web(kf)).getWebViewClient().onPageStarted(web(kf), "x", null);
        assertEquals(View.GONE, error.getVisibility());
        // The JS bridge's reload runs through the main looper, so the looper is idled before the
        // count rises to 2.
        kf.new JsUtilBridge().reload();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, shadowOf(web(kf)).getReloadInvocations());
        kf.findViewById(com.valrobex.privacy.R.id.barBack).performClick();
        assertTrue(kf.isFinishing());

        BootHelpActivity boot = open(BootHelpActivity.class);
        // The boot-help page loads inline HTML through loadDataWithBaseURL instead of a URL, so
        // only a non-empty payload is checked.
        assertTrue(shadowOf(web(boot)).getLastLoadDataWithBaseURL().data.length() > 0);
        View bootError = boot.findViewById(com.valrobex.privacy.R.id.error_view);
        // A failed image or script keeps the loaded page.
        shadowOf(web(boot)).getWebViewClient().onReceivedError(web(boot), request(false), NOT_FOUND);
        assertEquals(View.GONE, bootError.getVisibility());
        shadowOf(web(boot)).getWebViewClient().onReceivedError(web(boot), request(true), NOT_FOUND);
        assertEquals(View.VISIBLE, bootError.getVisibility());
        bootError.performClick();
        assertEquals(1, shadowOf(web(boot)).getReloadInvocations());
        boot.findViewById(com.valrobex.privacy.R.id.barBack).performClick();
        assertTrue(boot.isFinishing());

        WebViewActivity webPage = open(WebViewActivity.class, "url_key", "https://page.example/a");
        // This WebView is found by walking the whole decor view, since the id-based lookup in
        // web() is not used for this page.
        WebView agentView = findWebView(webPage.getWindow().getDecorView());
        assertEquals("https://page.example/a", shadowOf(agentView).getLastLoadedUrl());
        shadowOf(agentView).setCanGoBack(true);
        webPage.onBackPressed();
        assertFalse(webPage.isFinishing());
        assertEquals(1, shadowOf(agentView).getGoBackInvocations());
    }

    /**
     * Depth-first, parent before children, and the first WebView met wins; returns null when the
     * tree has none.
     */
    private static WebView findWebView(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = findWebView(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /**
     * One shared error object that reports code -2 with a name-resolution description, the error a
     * failed host lookup gives; it is used for both main-frame and sub-resource failures.
     */
    private static final android.webkit.WebResourceError NOT_FOUND = new android.webkit.WebResourceError() {
        public int getErrorCode() { return -2; }
        public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
    };

    /**
     * Only isForMainFrame differs between the two requests; the URL, method and headers are fixed,
     * because the pages are expected to react only to whether the main frame failed.
     */
    private static android.webkit.WebResourceRequest request(boolean mainFrame) {
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse("http://help.example/"); }
            public boolean isForMainFrame() { return mainFrame; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Collections.emptyMap(); }
        };
    }

    @Test
    public void privacySettingOpensAppDetails() throws Exception {
        Application app = AppHost.install();
        PrivacySettingActivity page = open(PrivacySettingActivity.class);
        // The click must start the system's app-details screen for this package, with data
        // "package:" plus the package name, read back from the Application shadow.
        page.findViewById(com.valrobex.privacy.R.id.view).performClick();
        Intent details = shadowOf(app).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getDataString());
        page.findViewById(com.valrobex.privacy.R.id.barBack).performClick();
        assertTrue(page.isFinishing());
    }

    @Test
    public void aboutShowsVersionHiddenTapsAndDeregisters() throws Exception {
        Application app = AppHost.install();
        // Clears any login left by earlier tests so that the first logout tap meets the
        // not-logged-in branch.
        UserBean.Companion.cleanInfo();
        AboutActivity about = open(AboutActivity.class);
        assertTrue(AppHost.shownTexts(about).contains("V" + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName));
        about.findViewById(R.id.beian).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).getNextStartedActivity().getAction());

        // Not logged in: deregistering only tells so.
        about.findViewById(R.id.logout).performClick();
        assertEquals("未检测到登录的账号", ShadowToast.getTextOfLatestToast());

        // User 10077 is registered in BackendServer and loaded into UserBean; idling delivers the
        // user update before the hidden taps read it.
        BackendServer.User user = new BackendServer.User();
        user.id = 10077;
        BackendServer.users.put(user.id, user);
        UserBean.Companion.updateUserInfo("{\"code\":200,\"data\":{\"user_id\":10077}}");
        shadowOf(Looper.getMainLooper()).idle();
        // Ten taps on the icon open a dialog that shows the user id, and ten taps on the title
        // open one that shows the package name; each dialog is dismissed so that getLatestDialog
        // later returns the confirm dialog.
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.icon).performClick();
        }
        assertTrue(AppHost.shownTexts(about).toString(), AppHost.shownTexts(about).toString().contains("10077"));
        ShadowDialog.getLatestDialog().dismiss();
        for (int i = 0; i < 10; i++) {
            about.findViewById(R.id.bar_title).performClick();
        }
        assertTrue(AppHost.shownTexts(about).toString().contains("包名：" + app.getPackageName()));
        ShadowDialog.getLatestDialog().dismiss();

        // Exit signs out on this device only and closes the page.
        AboutActivity second = open(AboutActivity.class);
        second.findViewById(R.id.exit).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        assertTrue(second.isFinishing());
        assertNull(UserBean.Companion.getUserLiveData().getValue());
        assertNotNull(BackendServer.users.get(10077L));

        // Logs 10077 in again locally while the server no longer holds it, so deregistration gets
        // the server's "账号不存在" answer and the page stays open.
        UserBean.Companion.updateUserInfo("{\"code\":200,\"data\":{\"user_id\":10077}}");
        shadowOf(Looper.getMainLooper()).idle();
        // The server does not know the account: its message is shown and the page stays.
        BackendServer.users.remove(10077L);
        about.findViewById(R.id.logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        // Polls up to 200 times at 20 ms, about 4 seconds, because the server reply is delivered
        // off the main thread.
        for (int i = 0; i < 200 && !"账号不存在".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("账号不存在", ShadowToast.getTextOfLatestToast());
        assertFalse(about.isFinishing());

        // With the account back on the server, deregistration succeeds. The page closes, the last
        // request carries user_id "10077", the server drops the user and login_info is stored as
        // an empty string.
        BackendServer.users.put(user.id, user);
        about.findViewById(R.id.logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.elmemex.base.R.id.confirm_button).performClick();
        for (int i = 0; i < 200 && !about.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(about.isFinishing());
        assertEquals("10077", BackendServer.requests.get(BackendServer.requests.size() - 1).params.get("user_id"));
        assertNull(BackendServer.users.get(10077L));
        assertEquals("", PreferenceManager.getInstance().getString("login_info", ""));
    }
}
