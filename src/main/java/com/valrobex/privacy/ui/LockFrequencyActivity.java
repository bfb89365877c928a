/*
 * Shows the two lock-frequency choices, locking every time or on screen off, with a check mark on
 * the one stored under "lock_frequency_key". initView reads that preference, defaulting to every
 * time, and sets which mark is visible, while initAction attaches the back and row listeners.
 */
package com.valrobex.privacy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.clicklistener.ClickRouter;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import util.PreferenceManager;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ClickHandler;
import app.ui.ClickAction;

import java.util.LinkedHashMap;

public final class LockFrequencyActivity extends BaseActivity {
    /**
     * Constant zero, assigned in the static initializer.
     */
    public static final int DEFAULT_INT;
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Returns the cached view or looks it up; a missing id returns null and is not cached.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_lock_frequency;
    }

    @Override
    public final void initAction() {
        // Runs the base class setup before attaching this screen's listeners.
        super.initAction();
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickAction(this, 11));
        ((RelativeLayout) _$_findCachedViewById(R.id.every_time)).setOnClickListener(new ClickHandler(10, this));
        ((RelativeLayout) _$_findCachedViewById(R.id.screen_off)).setOnClickListener(new ClickRouter(this, 5));
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        // Light blue-gray status bar with dark icons.
        immersionBar.statusBarColor("#D8E0FF");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        String frequency = PreferenceManager.getInstance().getString("lock_frequency_key", "lock_frequency_every_time");
        // Any stored value other than the two known ones leaves both marks as the layout defines
        // them.
        if (Intrinsics.areEqual(frequency, "lock_frequency_every_time")) {
            visible((ImageView) _$_findCachedViewById(R.id.iv_every_time));
            gone((ImageView) _$_findCachedViewById(R.id.iv_screen_off));
        } else if (Intrinsics.areEqual(frequency, "lock_frequency_screen_off")) {
            gone((ImageView) _$_findCachedViewById(R.id.iv_every_time));
            visible((ImageView) _$_findCachedViewById(R.id.iv_screen_off));
        }
    }
}
