/*
 * Gesture screen that unlocks this app itself. The user draws on LockPatternView, and a
 * PatternUnlockListener passes the result to a GestureSelfUnlockListener built with this activity,
 * which can reach the pattern checker, lock manager and attempt counter kept here. The forget link
 * and two result launchers lead to a camera page and a security-question page, whose Boolean
 * results go to the registered handlers. initView must run before initData and initAction, because
 * both use views that only initView looks up.
 */
package com.valrobex.applock.module.lock;

import android.content.Context;
import android.content.Intent;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lock.callback.UnlockResultHandler;
import app.lock.callback.GestureSelfUnlockListener;
import app.lock.callback.ActivityResultDispatcher;
import app.clicklistener.ClickHandler;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;
import com.valrobex.applock.module.camera.CameraActivity;
import com.valrobex.applock.widget.LockPatternView;
import com.valrobex.applock.widget.PatternUnlockListener;

import lock.AppLockManager;

import lockutil.PatternChecker;
import util.StatusBarUtils;

/**
 * 手势自解锁页
 */
public class GestureSelfUnlockActivity extends BaseActivity {

    public PatternChecker patternChecker;
    public AppLockManager appLockManager;
    public LockPatternView patternView;
    public TextView forgetView;
    /**
     * Starts at zero for each activity instance and is not changed in this class.
     */
    public int attemptCount = 0;
    public String lockPackageName; // 需要手势解锁的包名
    public String lockFrom; // 锁定来源

    // 相机和安全问题跳转
    public ActivityResultLauncher<Void> cameraLauncher = null;
    public ActivityResultLauncher<Void> securityLauncher = null;

    // 重置密码组件状态
    public final ResetPatternTask resetTask = new ResetPatternTask();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_gesture_self_unlock;
    }

    @Override
    public final void initAction() {
        // forgetView is null until initView runs, so this call needs initView to have run first.
        forgetView.setOnClickListener(new ClickHandler(this, 3));
    }

    @Override
    public final void onBackPressed() {
        // 屏蔽物理返回键
    }

    /**
     * 初始化
     */
    @Override
    public final void initData() {
        appLockManager = new AppLockManager(this);
        // Both extras are null when the starting intent leaves them out; nothing in this class
        // checks them.
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        lockFrom = getIntent().getStringExtra("lock_from");
        patternChecker = new PatternChecker(this);

        PatternUnlockListener patternListener = new PatternUnlockListener(patternView);
        patternListener.callback = new GestureSelfUnlockListener(this);
        // The listener was built around this same view, so the view it reports on is the one that
        // raised the event.
        patternView.setOnPatternListener(patternListener);
        patternView.setTactileFeedbackEnabled(true);
    }

    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        patternView = findViewById(R.id.unlock_lock_view);

        RelativeLayout topLayout = findViewById(R.id.top_layout);
        // Top padding equal to the status bar height keeps the header below the status bar.
        topLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);

        forgetView = findViewById(R.id.forget);

        // 注册相机和安全问题
        cameraLauncher = registerForActivityResult(new ToCameraPage(), new ActivityResultDispatcher(this, 0));
        // registerForActivityResult must be called before the activity reaches STARTED, so both
        // launchers have to be created during startup, as they are here in initView.
        securityLauncher = registerForActivityResult(new ToSecurityQuestion(), new UnlockResultHandler(this, 0));
    }

    /**
     * 重置手势密码
     */
    final class ResetPatternTask implements Runnable {
        @Override
        public final void run() {
            patternView.clearPattern();
        }
    }

    /**
     * 打开相机页面
     */
    public final class ToCameraPage extends ActivityResultContract<Void, Boolean> {
        @NonNull
        @Override
        public final Intent createIntent(@NonNull Context context, Void input) {
            // Uses the outer activity instead of the context argument, which is why this contract
            // is an inner class and not a static one.
            return new Intent(GestureSelfUnlockActivity.this, CameraActivity.class);
        }

        @Override
        public final Boolean parseResult(int resultCode, @Nullable Intent intent) {
            // True only when the camera page returns its own result code; cancelling or any other
            // code gives false.
            return resultCode == CameraActivity.resultCode;
        }
    }
    /**
     * 打开安全问题页面
     */
    public final class ToSecurityQuestion extends ActivityResultContract<Void, Boolean> {
        @NonNull
        @Override
        public final Intent createIntent(@NonNull Context context, Void input) {
            Intent intent = new Intent(context, SecurityQuestionActivity.class);
            intent.putExtra("work_type", "work_type_unlock"); // 解锁模式
            return intent;
        }

        @Override
        public final Boolean parseResult(int resultCode, @Nullable Intent intent) {
            // Only 1002 counts as success; a cancelled page or any other code gives false to the
            // handler.
            return resultCode == 1002;
        }
    }
}
