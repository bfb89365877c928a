/*
 * Lets the user choose between a gesture and a numeric password before creating one, or skips
 * straight to the main screen when the "is_lock" preference is false. The choice lives in
 * lockMode: onClick changes it, updateModeUi redraws the two tiles from it, and the set button
 * reads it to pick the creation screen. initAction attaches listeners to views that initView looks
 * up, so initView has to run first.
 */
package com.valrobex.applock.module.splash;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;
import com.valrobex.applock.module.main.MainActivity;
import com.valrobex.applock.module.pwd.CreatePwdByGestureActivity;
import com.valrobex.applock.module.pwd.CreatePwdByNumActivity;

import util.PreferenceManager;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
    public RelativeLayout imgPwdLayout;
    public ImageView imgIcon;
    public RelativeLayout numPwdLayout;
    public ImageView numIcon;
    public TextView setBtn;
    public ImageView barBack;
    /**
     * Selected password kind. 0 means gesture and any other value means numeric. Starting at 0
     * makes gesture the default when the user taps the set button without choosing.
     */
    public int lockMode = 0;
    /**
     * Copied into lockMode when the numeric tile is tapped. The checks below only test lockMode
     * against 0, so any non-zero value here selects numeric.
     */
    public int numMode = 1;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lock_splash;
    }

    @Override
    public final void initData() {
        // Defaults to true, so only a stored false skips this screen. Calling finish() after
        // startActivity() keeps this screen out of the back stack, and the fade transition is
        // applied to that switch.
        if (!PreferenceManager.getInstance().getBoolean("is_lock", true)) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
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
        // Resets the choice to gesture. updateModeUi is not called here, so until the first tap
        // the tiles look as the layout draws them.
        this.lockMode = 0;
    }

    @Override
    public final void initAction() {
        // These views come from initView. If initView has not run yet, they are still null here.
        this.imgPwdLayout.setOnClickListener(this);
        this.numPwdLayout.setOnClickListener(this);
        this.setBtn.setOnClickListener(this);
        this.barBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_pwd) {
            this.lockMode = 0;
            updateModeUi();
        } else if (v.getId() == R.id.num_pwd) {
            this.lockMode = this.numMode;
            updateModeUi();
        } else if (v.getId() == R.id.setBtn) {
            // lockMode 0 opens gesture creation. Any other value falls through to numeric
            // creation, which also gets "type_key" set to "type_app_lock". Both paths finish this
            // screen, so Back does not return to it.
            if (this.lockMode == 0) {
                Intent intent = new Intent(this, CreatePwdByGestureActivity.class);
                startActivity(intent);
                finish();
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                return;
            }
            Intent createIntent = new Intent(this, CreatePwdByNumActivity.class);
            createIntent.putExtra("type_key", "type_app_lock");
            startActivity(createIntent);
            finish();
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else if (v.getId() == R.id.barBack) {
            finish();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks the chosen tile with the "_y" background and icon and the other tile with "_n". The
     * early return keeps the two branches from both applying.
     */
    public final void updateModeUi() {
        if (this.lockMode == 0) {
            this.imgPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_y);
            this.numPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_n);
            this.imgIcon.setImageResource(R.drawable.ic_lock_by_img_y);
            this.numIcon.setImageResource(R.drawable.ic_lock_by_num_n);
            return;
        }
        this.imgPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_n);
        this.numPwdLayout.setBackgroundResource(R.drawable.shape_lock_splash_page_item_select_y);
        this.imgIcon.setImageResource(R.drawable.ic_lock_by_img_n);
        this.numIcon.setImageResource(R.drawable.ic_lock_by_num_y);
    }
}
