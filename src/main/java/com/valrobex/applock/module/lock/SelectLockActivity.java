/*
 * Lets the user choose between a gesture lock and a numeric lock, then opens the matching creation
 * screen. initView finds the views, sets the mode to gesture and registers one result launcher per
 * creation screen. initAction sends clicks on both option rows, the set button and the back arrow
 * to onClick. Tapping a row stores the mode and calls updateSelection to repaint both rows. The
 * set button launches whichever launcher matches the stored mode. Listeners attach only to views
 * that were found, so initAction has an effect only once initView has filled those fields.
 */
package com.valrobex.applock.module.lock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;

import app.lock.callback.ResultCallbackDispatcher;
import app.lock.callback.UnlockResultHandler;

public final class SelectLockActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Any mode other than DEFAULT_MODE is treated as numeric by both onClick and updateSelection.
     */
    public final int NUM_MODE = 1;
    public static final int DEFAULT_MODE = 0;
    public RelativeLayout imgPwdLayout;
    public RelativeLayout numPwdLayout;
    public ImageView imgIcon;
    public ImageView numIcon;
    public TextView setBtn;
    public ImageView barBack;

    /**
     * initView sets this without calling updateSelection, so the first highlight comes from the
     * layout rather than from this value.
     */
    public int mode;
    /**
     * Its result is passed to an UnlockResultHandler built with this activity.
     */
    public ActivityResultLauncher<Void> toGestureLauncher;

    /**
     * Its result is passed to a ResultCallbackDispatcher built with this activity.
     */
    public ActivityResultLauncher<Void> toNumLauncher;




    @Override
    public final int getLayoutId() {
        return R.layout.activity_lock_splash;
    }


    @Override
    public final void initAction() {
        // Each null check skips a view that initView did not find, or did not look up yet.
        if (this.imgPwdLayout != null) {
            this.imgPwdLayout.setOnClickListener(this);
        }

        if (this.numPwdLayout != null) {
            this.numPwdLayout.setOnClickListener(this);
        }

        if (this.setBtn != null) {
            this.setBtn.setOnClickListener(this);
        }

        if (this.barBack != null) {
            this.barBack.setOnClickListener(this);
        }
    }


    /**
     * No data is needed, since all screen state is set up in initView.
     */
    @Override
    public final void initData() {

    }


    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        this.imgPwdLayout = findViewById(R.id.img_pwd);
        this.numPwdLayout = findViewById(R.id.num_pwd);
        this.setBtn = findViewById(R.id.setBtn);
        this.imgIcon = findViewById(R.id.iv_img);
        this.numIcon = findViewById(R.id.iv_num);
        this.barBack = findViewById(R.id.barBack);

        mode = DEFAULT_MODE;// 一来默认是图形密码
        // 图形密码设置界面的结果回调
        this.toGestureLauncher = registerForActivityResult(
                new ToGesture(),
                new UnlockResultHandler(this, 3));

        // 数字密码设置界面的结果回调
        this.toNumLauncher = this.registerForActivityResult(
                new ToNum(),
                new ResultCallbackDispatcher(2, this));
    }


    // 选择锁类型、跳转去对应的设置界面或返回
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on ids other than these four do nothing.
        if (id == R.id.img_pwd) {
            this.mode = DEFAULT_MODE;
            this.updateSelection();
        } else if (id == R.id.num_pwd) {
            this.mode = this.NUM_MODE;
            this.updateSelection();
        } else if (id == R.id.setBtn) {
            if (mode == DEFAULT_MODE) {// 图形锁设置界面
                // launch takes null because the contract ignores its input.
                this.toGestureLauncher.launch(null); // 跳转去图形锁的设置界面
            } else {
                this.toNumLauncher.launch(null);// 跳转去数字锁设置界面
            }
        } else if (id == R.id.barBack) {
            this.finish();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * The chosen row gets the "_y" background and icon and the other row gets "_n", so both rows
     * are repainted on every call.
     */
    public final void updateSelection() {
        if (this.mode == DEFAULT_MODE) {
            if (this.imgPwdLayout != null) {
                this.imgPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_y);
            }

            if (this.numPwdLayout != null) {
                this.numPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_n);
            }

            if (this.imgIcon != null) {
                this.imgIcon.setImageResource(R.drawable.ic_lock_by_img_y);
            }

            if (this.numIcon != null) {
                this.numIcon.setImageResource(R.drawable.ic_lock_by_num_n);
            }
        } else {
            if (this.imgPwdLayout != null) {
                this.imgPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_n);
            }

            if (this.numPwdLayout != null) {
                this.numPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_y);
            }

            if (this.imgIcon != null) {
                this.imgIcon.setImageResource(R.drawable.ic_lock_by_img_n);
            }

            if (this.numIcon != null) {
                this.numIcon.setImageResource(R.drawable.ic_lock_by_num_y);
            }
        }
    }

    /**
     * ActivityResultContract的子类，用于跳转设置界面并解析返回的结果码
     * 0 GestureCreateActivity.class  1.NumCreateActivity.class
     */
    public static final class ToGesture extends ActivityResultContract {

        @Override
        public final Intent createIntent(Context context, Object o) {
            return new Intent(context, GestureCreateActivity.class);
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            return resultCode == 101 ? true : false;
        }
    }

    public static final class ToNum extends ActivityResultContract {

        @Override
        public final Intent createIntent(Context context, Object o) {
            Intent intent = new Intent(context, NumCreateActivity.class);
            // The extra tells NumCreateActivity which flow it serves; this contract treats 1000,
            // not 101, as the true result.
            intent.putExtra("type_key", "type_app_lock");
            return intent;
        }

        @Override
        public final Object parseResult(int resultCode, Intent intent) {
            return resultCode == 1000 ? true : false;
        }
    }

}
