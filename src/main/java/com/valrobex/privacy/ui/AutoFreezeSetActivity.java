/*
 * Settings screen for an auto-freeze option. initView tints the status bar. initAction attaches
 * listeners built with case number 7 to the back arrow, a check box and a button. initData then
 * ticks the check box from SettingsHelper's stored auto-freeze flag.
 */
package com.valrobex.privacy.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import app.clicklistener.ClickHandler;
import app.permission.DialogClickListener;
import settings.SettingsHelper;
import app.ui.ClickAction;

import java.util.LinkedHashMap;

public final class AutoFreezeSetActivity extends BaseActivity {
    public LinkedHashMap viewCache;

    public AutoFreezeSetActivity() {
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Runs findViewById only on a cache miss. A null result is never cached, so an id absent from
     * the layout is looked up on each call.
     */
    public final View _$_findCachedViewById(int i) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            if (view != null) {
                cache.put(Integer.valueOf(i), view);
            }
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_auto_freeze_set;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor("#D8E0FF");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) _$_findCachedViewById(R.id.bar_back)).setOnClickListener(new ClickHandler(this, 7));
        ((CheckBox) _$_findCachedViewById(R.id.checkbox)).setOnClickListener(new DialogClickListener(this, 7));
        ((TextView) _$_findCachedViewById(R.id.btn)).setOnClickListener(new ClickAction(this, 7));
    }

    @Override
    public final void initData() {
        super.initData();
        // The stored flag, not the layout default, decides the check box state each time initData
        // runs. setChecked does not fire the OnClickListener set in initAction, which reacts only
        // to user clicks.
        boolean enabled = SettingsHelper.instance.isAutoFreezeEnabled();
        ((CheckBox) _$_findCachedViewById(R.id.checkbox)).setChecked(enabled);
    }
}
