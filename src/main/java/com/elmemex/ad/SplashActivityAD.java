/*
 * Shows a splash ad with a logo on its own layout, without the signature check, agreement dialog
 * or config fetch of the other splash screens. initView finds the container through a small view
 * cache, then creates a loader for the "start_page" slot and starts it. onDestroy clears the
 * shared splash flag and destroys the ad. Back and Home key events are consumed while the screen
 * is shown.
 */
package com.elmemex.ad;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.elmemex.base.baseclass.BaseActivity;

import app.clicklistener.BaseApplication;

import java.util.LinkedHashMap;

import app.ad.banner.SplashAdLoader;

public final class SplashActivityAD extends BaseActivity {
    public LinkedHashMap viewCache = new LinkedHashMap();

    public SplashAdLoader adLoader;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_splash_ad;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public final void initView() {
        BaseApplication.splashShowing = true;
        mImmersionBar.statusBarColor("#00000000");
        mImmersionBar.init();
        int containerId = R.id.splash_container;
        // The cache is checked first; on a miss, only a non-null view found by findViewById is
        // stored.
        View view = (View) viewCache.get(containerId);
        if (view == null) {
            view = findViewById(containerId);
            if (view != null) {
                viewCache.put(containerId, view);
            }
        }
        FrameLayout container = (FrameLayout) view;
        SplashAdLoader loader = new SplashAdLoader(this, "start_page");
        // The logo is turned on here, while the other splash screens load without it.
        loader.logo = true;
        loader.splashContainer = container;
        if (TextUtils.isEmpty("start_page")) {
            throw new NullPointerException("page can not null");
        }
        adLoader = loader;
        loader.loadAd();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The flag is cleared here because this screen has no checkIn that would clear it.
        BaseApplication.splashShowing = false;
        adLoader.destroyAd();
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_HOME || keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
