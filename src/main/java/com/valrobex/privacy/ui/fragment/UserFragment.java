/*
 * Builds the user profile screen. Ten text and layout targets each get one of five listener
 * classes, with code 0 or 1 to tell the two targets of a class apart. Changes in the user LiveData
 * reach UserInfoObserver. A "my_page" ad is loaded into the banner frame. findCachedViewById
 * caches view lookups, and onDestroyView clears that cache.
 */
package com.valrobex.privacy.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.elmemex.base.baseclass.BaseFragment;
import com.elmemex.base.bean.UserBean;
import com.wl.duokaifenshen.R;

import app.ad.banner.SplashAdLoader;
import app.privacy.callbacks.UserClickListener;
import app.privacy.callbacks.UserInfoObserver;
import app.privacy.callbacks.UserLinkClickListener;
import app.privacy.callbacks.UserMenuClickListener;
import app.privacy.callbacks.UserSettingsClickListener;
import app.privacy.callbacks.UserVipClickListener;

import java.util.LinkedHashMap;

public final class UserFragment extends BaseFragment {
    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * Maps a boxed view id to a found View. It is filled by findCachedViewById and emptied in
     * onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_user;
    }

    @Override
    public final void initView() {
        ((LinearLayout) findCachedViewById(com.valrobex.privacy.R.id.user_info)).setOnClickListener(new UserClickListener(this, 0));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.open_vip)).setOnClickListener(new UserVipClickListener(this, 0));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.tv_yinsi)).setOnClickListener(new UserLinkClickListener(this, 0));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.tv_feedback)).setOnClickListener(new UserMenuClickListener(this, 0));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.tv_kefu)).setOnClickListener(new UserSettingsClickListener(this, 0));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.tv_tutorials)).setOnClickListener(new UserClickListener(this, 1));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.tv_cjwt)).setOnClickListener(new UserVipClickListener(this, 1));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.about)).setOnClickListener(new UserLinkClickListener(this, 1));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.open)).setOnClickListener(new UserMenuClickListener(this, 1));
        ((TextView) findCachedViewById(com.valrobex.privacy.R.id.privacy_setting)).setOnClickListener(new UserSettingsClickListener(this, 1));

        // The observer is tied to this view's lifecycle, so updates arrive only while it is
        // started, and a new view does not add a second observer.
        UserBean.Companion.getUserLiveData().observe(getViewLifecycleOwner(), new UserInfoObserver(this));

        // Unlike the other screens, this loader gets the frame through bannerContainer, not
        // container. Loading is hidden, and the fields are set before load().
        FragmentActivity activity = requireActivity();
        FrameLayout banner = (FrameLayout) findCachedViewById(com.valrobex.privacy.R.id.banner);
        SplashAdLoader splashAdLoader = new SplashAdLoader(activity, "my_page");
        splashAdLoader.showLoading = false;
        splashAdLoader.bannerContainer = banner;
        if (TextUtils.isEmpty("my_page")) {
            throw new NullPointerException("page can not null");
        }
        splashAdLoader.load();
    }

    // 缓存查找过的 View
    public final View findCachedViewById(int viewId) {
        // On a miss the id is searched under getView(), and only found views are cached. It
        // returns null when there is no view or the id is absent.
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

    @Override
    public final void onDestroyView() {
        // The fragment can outlive its view. Clearing keeps old views from being returned after
        // the view is recreated.
        super.onDestroyView();
        this.viewCache.clear();
    }
}
