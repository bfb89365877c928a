package com.valrobex.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.elmemex.base.bean.ad.AD;
import com.elmemex.base.bean.ad.OriginBean;
import com.valrobex.privacy.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.ad.banner.ActionTask;
import app.ad.banner.SplashAdLoader;
import util.PreferenceManager;

/** The pages' own ads: loaded from the stored page config, never filled by the stand-in, rotated as a banner. */
@RunWith(RobolectricTestRunner.class)
public class InPageAdsTest {
    static final String TWO_SOURCES = "{\"spread_screen\":{\"status\":true,\"origin\":"
            + "[{\"origin\":\"CSJ\",\"precent\":70},{\"origin\":\"NONE\",\"precent\":30}]}}";

    @Test
    public void homePageAdStaysEmptyAndBannerRotates() throws Exception {
        AppHost.install();
        PreferenceManager.getInstance().putString("home_page", TWO_SOURCES);
        SplashAdLoader.adControllerMap.clear();
        app.clicklistener.BaseApplication.adIsInit = false; // the start path fetched no ad key
        Activity main = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = main.findViewById(com.valrobex.privacy.R.id.container);
        assertEquals(0, container.getChildCount());
        assertFalse(SplashAdLoader.adControllerMap.isEmpty());

        // Once the splash has started the ad SDK, a banner with two sources switches between them
        // on a timer until the page stops it.
        PreferenceManager.getInstance().putString("kGroMoreAppKey", "5000001");
        ad.AdSdkInitializer.init(app.clicklistener.BaseApplication.instance, new com.bytedance.sdk.openadsdk.TTAdSdk.Callback() {
            public void success() {
                app.clicklistener.BaseApplication.adIsInit = true;
            }

            public void fail(int code, String msg) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.clicklistener.BaseApplication.adIsInit);
        FrameLayout banner = new FrameLayout(main);
        SplashAdLoader loader = new SplashAdLoader(main, "home_page");
        loader.bannerContainer = banner;
        loader.load();
        assertTrue(loader.rotating);
        List<OriginBean> ads = new com.google.gson.Gson().fromJson(TWO_SOURCES, com.elmemex.base.bean.ad.TypeBean.class).getSpread_screen().getOrigin();
        new ActionTask(0, loader, ads, AD.AdType.BANNER).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceManager.getInstance().getLong("home_pageAD_BANNER_LAST_CHANGE") > 0);
        assertEquals(0, banner.getChildCount());
        loader.destroyAd();
        assertFalse(loader.rotating);

        // A VIP user gets no ads on the pages opened from then on.
        com.elmemex.base.bean.UserBean.Companion.updateUserInfo("{\"code\":200,\"data\":{\"user_id\":5,"
                + "\"user_vipLevel\":\"1\",\"user_vipExpire\":\"2099-01-01 00:00:00\"}}");
        shadowOf(Looper.getMainLooper()).idle();
        SplashAdLoader.adControllerMap.clear();
        new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(SplashAdLoader.adControllerMap.isEmpty());
        com.elmemex.base.bean.UserBean.Companion.cleanInfo(); // process-wide state, for the tests after this one
        app.clicklistener.BaseApplication.adIsInit = false;
        ad.AdSdkInitializer.valid = false;
    }
}
