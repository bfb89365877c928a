/*
 * Shows a start screen with four click targets, each handled by a listener class with its own
 * code. It also loads a "home_page" ad into the container frame. Views are fetched through
 * findCachedViewById, and onDestroyView empties that cache.
 */
package com.valrobex.privacy.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.elmemex.base.baseclass.BaseFragment;
import com.wl.duokaifenshen.R;

import app.ad.banner.SplashAdLoader;
import app.clicklistener.ClickRouter;
import app.permission.DialogClickListener;
import app.ui.ClickAction;
import app.ui.ClickHandler;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class BeforeFragment extends BaseFragment {
    public Function0<Unit> callback;
    /**
     * Maps a boxed view id to a found View. It is filled by findCachedViewById and cleared in
     * onDestroyView.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_befor;
    }

    @Override
    public final void initView() {
        ((LinearLayout) findCachedViewById(com.valrobex.privacy.R.id.btn)).setOnClickListener(new DialogClickListener(this, 12));
        ((LinearLayout) findCachedViewById(com.valrobex.privacy.R.id.failed_tip)).setOnClickListener(new ClickAction(this, 17));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.help)).setOnClickListener(new ClickHandler(18, this));
        ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.close)).setOnClickListener(new ClickRouter(this, 14));

        // The loader is configured before load(): no loading indicator, and the ad goes into the
        // container frame.
        FragmentActivity activity = requireActivity();
        FrameLayout container = (FrameLayout) findCachedViewById(com.valrobex.privacy.R.id.container);
        SplashAdLoader splashAdLoader = new SplashAdLoader(activity, "home_page");
        splashAdLoader.showLoading = false;
        splashAdLoader.container = container;
        if (TextUtils.isEmpty("home_page")) {
            throw new NullPointerException("page can not null");
        }
        splashAdLoader.load();
    }

    // 缓存查找过的 View
    public final View findCachedViewById(int viewId) {
        // On a miss the id is searched under getView(), and only found views are cached. It
        // returns null when the view is gone or the id is absent.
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
        // Clearing the cache keeps views from a destroyed hierarchy from being returned later.
        super.onDestroyView();
        this.viewCache.clear();
    }
}
