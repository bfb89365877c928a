/*
 * Shows the privacy-setting screen: the base activity inflates its layout, initView styles the
 * status bar, and initAction attaches click routers to the back button and a row. View lookups go
 * through a per-instance cache, so repeated lookups skip findViewById.
 */
package com.valrobex.privacy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.wl.duokaifenshen.R;

import app.clicklistener.ClickHandler;
import app.clicklistener.ClickRouter;

import java.util.LinkedHashMap;

public final class PrivacySettingActivity extends BaseActivity {

    public static final int DEFAULT_FLAG;
    /**
     * Keyed by boxed view id; a view that is not found is never stored, so it is searched again on
     * each call.
     */
    public LinkedHashMap cachedViews = new LinkedHashMap();

    public final View _$_findCachedViewById(int id) {
        LinkedHashMap views = this.cachedViews;
        View view = (View) views.get(id);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) this._$_findCachedViewById(com.valrobex.privacy.R.id.barBack)).setOnClickListener(new ClickRouter(this, 8));
        ((LinearLayout) this._$_findCachedViewById(com.valrobex.privacy.R.id.view)).setOnClickListener(new ClickHandler(this, 11));
    }

    @Override
    public final void initView() {
        // Styles the inherited mImmersionBar instead of creating a new one.
        ImmersionBar mImmersionBar = this.mImmersionBar;
        mImmersionBar.statusBarColor(R.color.white);
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
    }

    static {
        DEFAULT_FLAG = 0;
    }
}
