/*
 * Builds the advanced settings screen: initView gives each setting row a click listener, and loads
 * a "senior_page" ad into the container frame. On the "_xiaomi" channel it may first hide the icon
 * replacement row, based on a stored start-page JSON config. onResume reads the stored flags and
 * the auto-freeze setting again and sets each row's tip image to the y or n drawable, so the rows
 * show changes made on other screens. All view lookups go through findCachedViewById, and
 * onDestroyView empties its cache so that a recreated view is looked up afresh.
 */
package com.valrobex.privacy.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.elmemex.base.baseclass.BaseFragment;
import com.elmemex.base.bean.ad.StatusBean;
import com.elmemex.base.bean.ad.TypeBean;
import com.google.gson.JsonSyntaxException;
import com.wl.duokaifenshen.R;

import app.ad.banner.SplashAdLoader;
import settings.SettingsHelper;
import app.clicklistener.AppGlobals;
import app.clicklistener.ClickRouter;
import storage.GsonConfig;
import util.PreferenceManager;
import app.privacy.callbacks.AdvancedSettingClickListener;
import app.privacy.callbacks.AdvancedSettingDialogListener;
import app.ui.ClickHandler;

import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class AdvancedSettingFragment extends BaseFragment {
    public static final int DEFAULT_PAGE_INDEX = 0;
    public Function0<Unit> callback;
    /**
     * Maps a boxed view id to the View found under getView(). findCachedViewById fills it on
     * demand and onDestroyView empties it.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_advanced_setting;
    }

    @Override
    public final void initView() {
        // Only on this channel is the start-page config read. Elsewhere this fragment never hides
        // the icon_replace row.
        if (Objects.equals(AppGlobals.getChannel(), "_xiaomi")) {
            //如果是小米渠道
            String startPageConfig = PreferenceManager.getInstance().getString("start_page");
            boolean hideIconReplace;
            // A missing or empty "start_page" string leaves the row visible without trying to
            // parse it.
            if (TextUtils.isEmpty(startPageConfig)) {
                hideIconReplace = false;
            } else {
                try {
                    TypeBean typeBean = null;
                    try {
                        // If parsing fails, typeBean stays null and the next line throws. The
                        // outer catch then leaves the entry visible.
                        typeBean = GsonConfig.gson.fromJson(startPageConfig, TypeBean.class);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    }
                    // 取反：开关关闭时不显示 icon_replace
                    StatusBean spreadScreen = typeBean.getSpread_screen();
                    // The row is hidden only when spread_screen is present and its status is
                    // false: !(false) gives true. A null spread_screen counts as status true, so
                    // !(true) gives false and the row stays.
                    hideIconReplace = !(spreadScreen != null ? spreadScreen.getStatus() : true);
                } catch (Exception e) {
                    hideIconReplace = false;
                    e.printStackTrace();
                }
            }
            if (hideIconReplace) {
                //不显示 icon_replace
                hideViews((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.icon_replace));
            }

        }

        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.icon_replace)).setOnClickListener(new AdvancedSettingClickListener(this, 0));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.auto_freeze)).setOnClickListener(new AdvancedSettingDialogListener(this, 0));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.add_lock)).setOnClickListener(new ClickHandler(16,
                 this));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.unlock_alarm)).setOnClickListener(new ClickRouter(this, 12));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.crashes)).setOnClickListener(new app.clicklistener.ClickHandler(this, 15));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.security_question)).setOnClickListener(new AdvancedSettingClickListener(this, 1));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.lock_frequency)).setOnClickListener(new AdvancedSettingDialogListener(this, 1));

        // The loader's fields are set before load() is called. showLoading is off, and the ad is
        // placed in the container frame for the "senior_page" placement.
        FragmentActivity activity = requireActivity();
        FrameLayout container = (FrameLayout) findCachedViewById(com.valrobex.privacy.R.id.container);
        SplashAdLoader splashAdLoader = new SplashAdLoader(activity, "senior_page");
        splashAdLoader.showLoading = false;
        splashAdLoader.container = container;
        if (TextUtils.isEmpty("senior_page")) {
            throw new NullPointerException("page can not null");
        }
        splashAdLoader.load();
    }

    // 缓存查找过的 View
    public final View findCachedViewById(int viewId) {
        // The cache is checked first. On a miss the id is looked up in the root view, and only a
        // found view is cached. It returns null when there is no root view yet or any more, or
        // when the id is absent. A miss is not remembered, so the next call looks again.
        LinkedHashMap viewCache = this.viewCache;
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(viewId);
                if (view != null) {
                    viewCache.put(viewId, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    /**
     * The fragment can outlive its view. Clearing the cache stops views from the old hierarchy
     * being handed back after the view is created again.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A missing key reads as "app_icon_type_default" and shows the n image. Any other stored
        // value shows y.
        if (PreferenceManager.getInstance().getString("app_icon_type_key", "app_icon_type_default")
                .equals("app_icon_type_default")) {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_replace)).setImageResource(R.drawable.ic_advanced_setting_page_n);
        } else {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_replace)).setImageResource(R.drawable.ic_advanced_setting_page_y);
        }

        // This flag comes from SettingsHelper, not from PreferenceManager like the other rows.
        if (SettingsHelper.getInstance().isAutoFreezeEnabled()) {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_auto_freeze)).setImageResource(R.drawable.ic_advanced_setting_page_y);
        } else {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_auto_freeze)).setImageResource(R.drawable.ic_advanced_setting_page_n);
        }


        // Each flag below defaults to false, so a key that was never written shows the n image.
        if (PreferenceManager.getInstance().getBoolean("app_lock_state", false)) {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_add_lock)).setImageResource(R.drawable.ic_advanced_setting_page_y);
        } else {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_add_lock)).setImageResource(R.drawable.ic_advanced_setting_page_n);
        }

        if (PreferenceManager.getInstance().getBoolean("AutoRecordPic", false)) {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_unlock_alarm)).setImageResource(R.drawable.ic_advanced_setting_page_y);
        } else {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_unlock_alarm)).setImageResource(R.drawable.ic_advanced_setting_page_n);
        }
        if (PreferenceManager.getInstance().getBoolean("lock_crashes_mode", false)) {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_crashes)).setImageResource(R.drawable.ic_advanced_setting_page_y);
        } else {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_crashes)).setImageResource(R.drawable.ic_advanced_setting_page_n);
        }
        if (PreferenceManager.getInstance().getBoolean("is_set_security_question", false)) {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_security_question)).setImageResource(R.drawable.ic_advanced_setting_page_y);
        } else {
            ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.iv_tip_security_question)).setImageResource(R.drawable.ic_advanced_setting_page_n);
        }
    }
}
