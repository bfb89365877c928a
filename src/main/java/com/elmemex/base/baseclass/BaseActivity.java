/*
 * Gives each screen a shared start-up and tear-down around its layout. The loading dialog is
 * dismissed on destroy, and the visible/gone helpers change visibility for any number of views
 * while ignoring nulls.
 */
package com.elmemex.base.baseclass;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import dialog.BaseDialog;

/**
 * Base of every screen: sets the subclass layout, prepares the status bar helper and the loading
 * dialog, then runs initView, initData and initAction in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    public ImmersionBar mImmersionBar;
    public BaseDialog loadingDialog;

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void initAction() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initView runs, so subclasses can look up their views by id
        // there.
        setContentView(getLayoutId());
        mImmersionBar = ImmersionBar.with(this);
        loadingDialog = new BaseDialog(this);
        initView();
        initData();
        initAction();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so its window is not left attached to a
        // finished activity.
        loadingDialog.dismiss();
        super.onDestroy();
    }

    public final void visible(View... views) {
        for (View view : views) {
            // A null entry is skipped, so a view that findViewById did not find in this layout can
            // be passed without a crash.
            if (view != null) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    public final void gone(View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
    }
}
