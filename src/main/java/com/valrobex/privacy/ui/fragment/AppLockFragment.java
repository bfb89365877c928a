/*
 * Shows the app lock entry screen. initView wires the close and help targets and gives both action
 * buttons the same handler. onResume displays how many lock records are marked as locked. Before
 * querying LockInfoRepository.sInstance, onResume forces the lazily created AppLockManager to
 * exist.
 */
package com.valrobex.privacy.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmemex.base.baseclass.BaseFragment;
import com.valrobex.applock.bean.gen.CommLockInfoDao;
import com.wl.duokaifenshen.R;

import app.clicklistener.ClickRouter;
import lock.AppLockManager;
import lock.LockInfoRepository;
import app.ui.ClickHandler;

import kotlin.collections.CollectionsKt;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;

import kotlin.LazyKt;

public final class AppLockFragment extends BaseFragment {
    public static final int DEFAULT_PAGE_INDEX = 0;
    /**
     * The manager is built from the fragment's activity field on the first getValue(). That
     * happens in onResume, when activity is set.
     */
    public final Lazy lazyLockManager = LazyKt.lazy(new Function0() {
        @Override
        public Object invoke() {
            return new AppLockManager(activity);
        }
    });

    public LinkedHashMap viewCache = new LinkedHashMap();


    @Override
    public final int getLayoutId() {
        return R.layout.fragment_app_lock;
    }

    @Override
    public final void initView() {
        ((ImageView) findCachedViewById(com.valrobex.privacy.R.id.close)).setOnClickListener(new ClickHandler(
                17,
                 this));
        ((ConstraintLayout) findCachedViewById(com.valrobex.privacy.R.id.help)).setOnClickListener(new ClickRouter(this, 13));
        // Both buttons get a handler with code 16, so tapping either one has the same effect.
        Iterator iterator = CollectionsKt.listOf(new TextView[]{
                (TextView) findCachedViewById(com.valrobex.privacy.R.id.set_app_lock),
                (TextView) findCachedViewById(com.valrobex.privacy.R.id.look_btn)
        }).iterator();
        while (iterator.hasNext()) {
            ((TextView) iterator.next()).setOnClickListener(new app.clicklistener.ClickHandler(this, 16));
        }
    }

    // 缓存查找过的 View
    public final View findCachedViewById(int viewId) {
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
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public final void onResume() {
        super.onResume();
        TextView numView = (TextView) findCachedViewById(com.valrobex.privacy.R.id.tv_num);
        // The value is discarded. The call only makes sure the manager has been created.
        lazyLockManager.getValue();
        // Loads every row whose IsLocked is true and shows the list size. For example, three
        // locked apps display "3", and none displays "0".
        numView.setText(String.valueOf(LockInfoRepository.sInstance.commLockDao
                .query(CommLockInfoDao.Properties.IsLocked.eq(Boolean.TRUE)).size()));
    }
}
