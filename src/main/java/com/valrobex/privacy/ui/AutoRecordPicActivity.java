/*
 * Settings screen with a count label, a check box and an album row. initView tints the status bar
 * and shows the int stored under "lock_auto_record_pic_failed_count" (3 when unset) with a suffix
 * character. initData ticks the check box from the "AutoRecordPic" boolean (false when unset).
 * initAction attaches listeners to the back arrow, check box, album row and count label.
 */
package com.valrobex.privacy.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import app.clicklistener.ClickHandler;
import app.clicklistener.ClickRouter;
import app.permission.DialogClickListener;
import util.PreferenceManager;

import java.util.LinkedHashMap;

public final class AutoRecordPicActivity extends BaseActivity {
    public LinkedHashMap viewCache;

    public AutoRecordPicActivity() {
        this.viewCache = new LinkedHashMap();
    }

    /**
     * Memoizes found views by id in viewCache and calls findViewById only on a miss. A null result
     * is not stored.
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
        return com.wl.duokaifenshen.R.layout.activity_auto_record_pic;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor("#D8E0FF");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        ((TextView) _$_findCachedViewById(R.id.set_count)).setText(String.valueOf(PreferenceManager.getInstance().getInt("lock_auto_record_pic_failed_count", 3)) + "次");
    }

    @Override
    public final void initData() {
        super.initData();
        // The box reflects the saved preference, not the layout default. setChecked here does not
        // trigger the click listener attached in initAction.
        boolean enabled = PreferenceManager.getInstance().getBoolean("AutoRecordPic", false);
        ((CheckBox) _$_findCachedViewById(R.id.checkbox)).setChecked(enabled);
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) _$_findCachedViewById(R.id.bar_back)).setOnClickListener(new app.ui.ClickHandler(7, this));
        ((CheckBox) _$_findCachedViewById(R.id.checkbox)).setOnClickListener(new ClickRouter(this, 3));
        ((RelativeLayout) _$_findCachedViewById(R.id.album)).setOnClickListener(new ClickHandler(this, 8));
        ((TextView) _$_findCachedViewById(R.id.set_count)).setOnClickListener(new DialogClickListener(this, 8));
    }
}
