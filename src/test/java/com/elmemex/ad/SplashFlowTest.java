package com.elmemex.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.elmemex.base.AgreementContentActivity;
import com.elmemex.base.DisplayLaunchTipDialog;
import com.valrobex.privacy.AppHost;
import com.valrobex.privacy.ui.CalculatorActivity;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.SelectUnlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import app.clicklistener.BaseApplication;
import backend.BackendServer;
import util.PreferenceManager;

/**
 * The steps behind the splash's signing check (which stays in force and finishes the splash):
 * the agreement dialog, the ad config, the splash ad that never fills, and the way on.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private static <T extends Activity> T behindCheck(Class<T> cls) throws Exception {
        // A cold start: this process has not started the ad SDK yet (earlier tests in the JVM may have).
        ad.AdSdkInitializer.valid = false;
        app.clicklistener.BaseApplication.adIsInit = false;
        T splash = Robolectric.buildActivity(cls).setup().get();
        assertTrue(splash.isFinishing()); // the check is not the maker's certificate
        shadowOf(splash).resetIsFinishing(); // behind it, the splash goes on
        Field channel = cls.getDeclaredField("channel");
        channel.setAccessible(true);
        channel.set(splash, "test");
        // What initView sets up after the check.
        cls.getField("compositeDisposable").set(splash, new io.reactivex.disposables.CompositeDisposable());
        return splash;
    }

    private static Intent nextStarted(Application app) throws InterruptedException {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(20);
        }
        return null;
    }

    private static DisplayLaunchTipDialog showAgreement(Activity splash, DisplayLaunchTipDialog.OnClickListener l,
            DisplayLaunchTipDialog dialog) {
        ((androidx.fragment.app.FragmentActivity) splash).getSupportFragmentManager().beginTransaction()
                .add(dialog, null).commitNow();
        dialog.onClickListener = l;
        return dialog;
    }

    /** The unlock screen is started last, on top of the home screen (the shadow hands back the latest first). */
    private static void assertHomeThenUnlock(Application app) throws InterruptedException {
        Intent top = nextStarted(app);
        assertNotNull(top);
        assertEquals(SelectUnlockActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreeFetchesAdConfigAndNoAdOpensHomeThenUnlock() throws Exception {
        Application app = AppHost.install();
        SplashActivity splash = behindCheck(SplashActivity.class);
        DisplayLaunchTipDialog dialog = new DisplayLaunchTipDialog();
        showAgreement(splash, new AgreementListener(dialog, splash), dialog);
        TextView content = dialog.getView().findViewById(R.id.content);
        assertTrue(content.getText().toString().contains("《用户协议》和《隐私政策》"));
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            link.onClick(content);
            Intent page = shadowOf(app).getNextStartedActivity();
            assertEquals(AgreementContentActivity.class.getName(), page.getComponent().getClassName());
            assertEquals(text.toString().substring(text.getSpanStart(link)).startsWith("《用户协议》") ? "fuwu" : "yingsi",
                    page.getStringExtra("agreement_flag"));
        }

        assertEquals(null, PreferenceManager.getInstance().getString("kGroMoreAppKey", null));
        dialog.getView().findViewById(R.id.confirm).performClick();
        assertTrue(PreferenceManager.getInstance().getBoolean("agreement", false));
        assertTrue(PreferenceManager.getInstance().getLong("time") > 0);
        assertHomeThenUnlock(app);
        BackendServer.Request req = BackendServer.requests.get(0);
        assertTrue(req.path.endsWith("/ytkapplicaton/anDuokai"));
        assertEquals("com.wl.duokaifenshen", req.params.get("name"));
        assertEquals("test", req.params.get("channel"));
        assertTrue(PreferenceManager.getInstance().getString("start_page", "").contains("spread_screen"));
        // The served key started the ad SDK, and the splash ad went through the loader to the stand-in's "no ad".
        assertEquals("placeholder_kGroMoreAppKey", PreferenceManager.getInstance().getString("kGroMoreAppKey", null));
        assertTrue(BaseApplication.adIsInit);

        // The splash ad: the stand-in fills none, and a shown ad's close, both go on the same way.
        ad.CsjAdLoader csj = new ad.CsjAdLoader();
        csj.activity = splash;
        csj.splashContainer = splash.findViewById(R.id.splash_container);
        csj.show(com.elmemex.base.bean.ad.AD.AdType.SPLASH);
        assertHomeThenUnlock(app);
        new ad.SplashInteractionListener(csj).onSplashAdClose(null, 0);
        assertHomeThenUnlock(app);

        // With the calculator icon chosen, the splash opens the calculator instead of an ad.
        PreferenceManager.getInstance().putString("app_icon_type_key", "app_icon_type_calculator");
        splash.showAdOrCalculator();
        assertEquals(CalculatorActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesAndNetworkErrorStillGoesHome() throws Exception {
        Application app = AppHost.install();
        SplashActivity2 splash = behindCheck(SplashActivity2.class);
        DisplayLaunchTipDialog dialog = new DisplayLaunchTipDialog();
        showAgreement(splash, new AgreementListener2(dialog, splash), dialog);
        dialog.getView().findViewById(R.id.cancel).performClick();
        assertFalse(PreferenceManager.getInstance().getBoolean("agreement", false));
        assertFalse(dialog.isAdded() && dialog.getDialog() != null && dialog.getDialog().isShowing());

        BackendServer.stop();
        splash.getAdConfig();
        Intent home = nextStarted(app);
        assertNotNull("SplashActivity2 hangs on a network error", home);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());

        SplashActivity first = behindCheck(SplashActivity.class);
        first.getAdConfig();
        assertHomeThenUnlock(app);
    }
}
