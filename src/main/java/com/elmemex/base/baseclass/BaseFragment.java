/*
 * Inflates a shared frame layout and places each subclass's own layout inside its fl_content
 * container, so subclasses supply only getLayoutId and optional hooks. Once the view exists,
 * onViewCreated stores the host activity, builds a BaseDialog for it, runs initView, and arms
 * pendingLoad. The next onStart consumes that flag and calls lazyLoad, so lazyLoad runs once per
 * view creation and always after initView.
 */
package com.elmemex.base.baseclass;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.elmemex.base.R;

import dialog.BaseDialog;

public abstract class BaseFragment extends Fragment {
    public View rootView;
    public FragmentActivity activity;
    public BaseDialog loadingDialog;
    // 视图创建后，在下一次 onStart 中执行 lazyLoad
    public boolean pendingLoad = false;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void lazyLoad() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The flag is cleared before lazyLoad, so later onStart calls, such as after returning
        // from the background, do not load again until a new view is created.
        if (pendingLoad) {
            pendingLoad = false;
            lazyLoad();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_base, container, false);
        ViewGroup flContent = rootView.findViewById(R.id.fl_content);
        // The child is inflated with a null parent, so layout_ attributes on the root of the
        // subclass layout are not applied when it is added to fl_content.
        flContent.addView(getLayoutInflater().inflate(getLayoutId(), null));
        return rootView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        loadingDialog = new BaseDialog(activity);
        initView();
        pendingLoad = true;
    }

    /**
     * Null entries are skipped, so optional views can be passed directly.
     */
    public final void hideViews(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
