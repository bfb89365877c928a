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
        Activity main = new AppHost().start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout container = main.findViewById(com.valrobex.privacy.R.id.container);
        assertEquals(0, container.getChildCount());
        assertFalse(SplashAdLoader.adControllerMap.isEmpty());

        // A banner with two sources switches between them on a timer until the page stops it.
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
        assertEquals(View.VISIBLE, container.getVisibility());
    }
}
