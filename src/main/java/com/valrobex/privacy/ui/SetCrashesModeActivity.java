/*
 * Settings screen with one checkbox for the lock_crashes_mode preference. initData sets the
 * checkbox from the stored value, initAction attaches click handlers to the back button and the
 * checkbox, and initView styles the status bar. Views are reached through the same id cache that
 * SelectAppActivity uses.
 */
package com.valrobex.privacy.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import app.permission.DialogClickListener;

import com.elmemex.base.baseclass.BaseActivity;
import com.wl.duokaifenshen.R;

import java.util.LinkedHashMap;

import app.ui.ClickAction;

import util.PreferenceManager;

public final class SetCrashesModeActivity extends BaseActivity {
    /**
     * Cache from view id to View; only views that were found are stored, so a missing id is
     * searched again on each call.
     */
    public LinkedHashMap viewCache;

    public SetCrashesModeActivity() {
        super();
        this.viewCache = new LinkedHashMap<>();
    }

    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(id, view);
            } else {
                view = null;
            }
        }

        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_set_crashes_mode;
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) this._$_findCachedViewById(com.valrobex.privacy.R.id.bar_back)).setOnClickListener(new DialogClickListener(this, 10));
        ((CheckBox) this._$_findCachedViewById(com.valrobex.privacy.R.id.checkbox)).setOnClickListener(new ClickAction(this, 15));
    }

    @Override
    public final void initData() {
        super.initData();
        // The default is false, so the checkbox starts unchecked until the preference is written.
        boolean crashesMode = PreferenceManager.getInstance().getBoolean("lock_crashes_mode", false);
        ((CheckBox) this._$_findCachedViewById(com.valrobex.privacy.R.id.checkbox)).setChecked(crashesMode);
    }

    @Override
    public final void initView() {
        this.mImmersionBar.statusBarColor("#D8E0FF");
        this.mImmersionBar.statusBarDarkFont(true);
        this.mImmersionBar.init();
    }

}
