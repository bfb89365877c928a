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
    public static final int DEFAULT_INT;
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        DEFAULT_INT = 0;
    }

    public final View _$_findCachedViewById(int i10) {
        LinkedHashMap map = this.viewCache;
        View go = (View) map.get(Integer.valueOf(i10));
        if (go == null) {
            go = findViewById(i10);
            if (go != null) {
                map.put(Integer.valueOf(i10), go);
            } else {
                go = null;
            }
        }
        return go;
    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_lock_frequency;
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new ClickAction(this, 11));
        ((RelativeLayout) _$_findCachedViewById(R.id.every_time)).setOnClickListener(new ClickHandler(10, this));
        ((RelativeLayout) _$_findCachedViewById(R.id.screen_off)).setOnClickListener(new ClickRouter(this, 5));
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor("");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        String string = PreferenceManager.getInstance().getString("lock_frequency_key", "lock_frequency_every_time");
        if (Intrinsics.areEqual(string, "lock_frequency_every_time")) {
            visible((ImageView) _$_findCachedViewById(R.id.iv_every_time));
            gone((ImageView) _$_findCachedViewById(R.id.iv_screen_off));
        } else if (Intrinsics.areEqual(string, "lock_frequency_screen_off")) {
            gone((ImageView) _$_findCachedViewById(R.id.iv_every_time));
            visible((ImageView) _$_findCachedViewById(R.id.iv_screen_off));
        }
    }
}
