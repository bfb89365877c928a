/*
 * Delays presenter creation and the initView, initData and initListener hooks until the fragment
 * both reports a true user visible hint and has passed onActivityCreated. They then run in that
 * order, once per fragment instance. The inflated view is cached in rootView, so a recreated view
 * hierarchy reuses the same tree and the state that initView gave it. onResume repeats the
 * visibility check, because the hint may already have been true before the view existed.
 */
package com.elmemex.base.baseclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import presenter.BasePresenter;

public abstract class LazyBaseFragment<V, P extends BasePresenter> extends Fragment {

    // 缓存 Fragment View
    public View rootView;
    // 是否需要加载数据
    public boolean needLoad = true;
    // 是否视图被创建过
    public boolean isViewCreated = false;
    // 加载时创建的 Presenter
    public P presenter;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initView();

    public abstract void initListener();

    public abstract void initData();

    @Override
    public final void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActivity();
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Inflation happens only on the first call, and later calls return the cached tree
        // unchanged.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        return rootView;
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-enters setUserVisibleHint so that a fragment whose hint was set before
        // onActivityCreated, such as the first page shown, still gets its one load once
        // isViewCreated is true.
        if (getUserVisibleHint()) {
            setUserVisibleHint(true);
        }
    }

    @Override
    public final void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All three must hold. Setting needLoad to false afterwards means later visibility changes
        // only update the hint. For example, on visible, hidden, then visible again, the hooks run
        // only the first time.
        if (getUserVisibleHint() && isViewCreated && needLoad) {
            presenter = createPresenter();
            initView();
            initData();
            initListener();
            needLoad = false;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
