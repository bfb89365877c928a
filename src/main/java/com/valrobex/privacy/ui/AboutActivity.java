/*
 * Fills in an about screen. initView tints the status bar, shows the installed version name as "V"
 * plus that name, and puts a fixed registration line on screen that responds to clicks. initAction
 * then attaches click listeners to the back arrow, title, icon, exit and logout views. Every view
 * is looked up through _$_findCachedViewById, which keeps found views in viewCache. tapLimit and
 * remainingClicks both start at 10 and are not read inside this class.
 */
package com.valrobex.privacy.ui;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import app.clicklistener.ClickHandler;
import app.handler.AboutClickListener;
import app.permission.DialogClickListener;
import app.ui.ClickAction;

import java.util.Arrays;
import java.util.LinkedHashMap;

public final class AboutActivity extends BaseActivity {
    public int tapLimit;
    public int remainingClicks;
    public LinkedHashMap viewCache;

    public AboutActivity() {
        this.viewCache = new LinkedHashMap();
        this.tapLimit = 10;
        this.remainingClicks = 10;
    }

    /**
     * Calls findViewById only when the id is not yet in the cache. A null result is not stored, so
     * a view missing from the layout is searched for again on every call.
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
        return com.wl.duokaifenshen.R.layout.activity_about;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor("#D8E0FF");
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        TextView versionView = (TextView) _$_findCachedViewById(R.id.version);
        Object[] formatArgs = new Object[1];
        PackageManager manager = getPackageManager();
        String versionName;
        try {
            // Flag 0 asks for no extra package details, since only versionName is read. If the
            // lookup fails, a fixed fallback text takes the name's place so the label is still
            // filled.
            versionName = manager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            versionName = "未知版本";
        }
        formatArgs[0] = versionName;
        // With a versionName of "1.2.0" the label reads "V1.2.0". Arrays.copyOf only passes a copy
        // of the one-element argument array.
        String format = String.format("V%s", Arrays.copyOf(formatArgs, formatArgs.length));
        versionView.setText(format);
        TextView beianView = (TextView) _$_findCachedViewById(R.id.beian);
        beianView.setText("粤ICP备12345678号-1A");
        // AboutClickListener gets this activity and a case number: 1 here for the registration
        // line, 0 below for the back arrow. Which action runs is decided inside that listener.
        beianView.setOnClickListener(new AboutClickListener(this, 1));
    }

    @Override
    public final void initAction() {
        super.initAction();
        ImageView imageView = (ImageView) _$_findCachedViewById(R.id.bar_back);
        imageView.setOnClickListener(new AboutClickListener(this, 0));
        ((TextView) _$_findCachedViewById(R.id.bar_title)).setOnClickListener(new ClickHandler(this, 6));
        ((ImageView) _$_findCachedViewById(R.id.icon)).setOnClickListener(new DialogClickListener(this, 6));
        ((TextView) _$_findCachedViewById(R.id.exit)).setOnClickListener(new ClickAction(this, 6));
        ((TextView) _$_findCachedViewById(R.id.logout)).setOnClickListener(new app.ui.ClickHandler(6, this));
    }
}
