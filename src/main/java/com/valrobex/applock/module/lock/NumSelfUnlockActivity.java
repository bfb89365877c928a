/*
 * Six-digit code screen that unlocks this app itself. All setup happens in initView: it registers
 * the camera and security-question launchers with their result handlers, draws six empty dots, and
 * binds the ten digit keys, the delete key and the forget link. Each digit listener gets this
 * activity and its own key, and it can reach enteredPassword and failCount through this activity.
 * Progress is shown by calling drawPwdDots with a count. The Back key is ignored.
 */
package com.valrobex.applock.module.lock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import app.lock.callback.UnlockResultHandler;
import app.lock.callback.NumSelfUnlockKeyListener;
import app.lock.callback.ResultCallbackDispatcher;
import app.ui.ClickAction;
import app.ui.ClickHandler;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;
import com.valrobex.applock.module.camera.CameraActivity;

import display.DisplayUtils;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 数字自解锁页
 */
public final class NumSelfUnlockActivity extends BaseActivity {
    /**
     * Starts empty and is not changed in this class.
     */
    public String enteredPassword = "";
    /**
     * Defaults to zero when the activity is created; not changed in this class.
     */
    public int failCount;

    /**
     * Both launchers stay null until initView registers them, so neither can be launched before
     * that.
     */
    public ActivityResultLauncher<Void> cameraLauncher;
    public ActivityResultLauncher<Void> securityLauncher;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_num_self_unlock;
    }

    /**
     * The method is empty and does not call super, so the Back key leaves this screen in place.
     */
    @Override
    public final void onBackPressed() {
        // 屏蔽物理返回键
    }

    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();

        // Registered in initView, before the activity reaches STARTED, as
        // registerForActivityResult requires; registering after that point throws.
        cameraLauncher = registerForActivityResult(new ToCameraPage(), new UnlockResultHandler(this, 2));
        securityLauncher = registerForActivityResult(new ToSecurityQuestion(), new ResultCallbackDispatcher(1, this));
        // Starts with no digits shown, so all six dots are grey.
        drawPwdDots(0);
        Iterator buttons = CollectionsKt.listOf(new TextView[]{
                (TextView) _$_findCachedViewById(R.id.tv_0),
                (TextView) _$_findCachedViewById(R.id.tv_1),
                (TextView) _$_findCachedViewById(R.id.tv_2),
                (TextView) _$_findCachedViewById(R.id.tv_3),
                (TextView) _$_findCachedViewById(R.id.tv_4),
                (TextView) _$_findCachedViewById(R.id.tv_5),
                (TextView) _$_findCachedViewById(R.id.tv_6),
                (TextView) _$_findCachedViewById(R.id.tv_7),
                (TextView) _$_findCachedViewById(R.id.tv_8),
                (TextView) _$_findCachedViewById(R.id.tv_9)}).iterator();
        // Each digit key gets a listener built with this activity and that key's TextView, in
        // order from 0 to 9.
        while(buttons.hasNext()) {
            TextView it = (TextView) buttons.next();
            it.setOnClickListener(new NumSelfUnlockKeyListener(this, it));
        }
        ((TextView) _$_findCachedViewById(R.id.tv_del)).setOnClickListener(new ClickAction(this, 3));
        ((TextView) _$_findCachedViewById(R.id.forget)).setOnClickListener(new ClickHandler(5, this));
    }
    /**
     * 绘制圆点
     */
    public final void drawPwdDots(int pwdCount) {
        ((LinearLayout) _$_findCachedViewById(R.id.pwd_root_view)).removeAllViews();
        // The row is cleared and refilled with exactly six dots. For pwdCount 4, indexes 0 to 3
        // are blue and 4 to 5 are grey; 0 or less gives all grey, and 6 or more gives all blue.
        for(int index = 0; index < 6; ++index) {
            View dot = new View(this);
            // Each dot is a 12 dp square with 4 dp margins on each side, truncated to whole
            // pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int)DisplayUtils.dpToPx(12.0F), (int)DisplayUtils.dpToPx(12.0F));
            params.setMarginStart((int)DisplayUtils.dpToPx(4.0F));
            params.setMarginEnd((int)DisplayUtils.dpToPx(4.0F));
            dot.setLayoutParams(params);
            dot.setBackgroundResource(index < pwdCount ? R.drawable.shape_num_pwd_bg_blue : R.drawable.shape_num_pwd_bg_gray);
            ((LinearLayout) _$_findCachedViewById(R.id.pwd_root_view)).addView(dot);
        }
    }

    /**
     * Returns the cached view for id if present. Otherwise it searches the layout and caches only
     * a non-null result, so an absent id gives null and is searched for again next time.
     */
    public final View _$_findCachedViewById(int id) {
        View cached = (View)viewCache.get(id);
        View result = cached;
        if (cached == null) {
            cached = findViewById(id);
            if (cached != null) {
                viewCache.put(id, cached);
                result = cached;
            } else {
                result = null;
            }
        }

        return result;
    }

    /**
     * 打开相机页面
     */
    public static final class ToCameraPage extends ActivityResultContract<Void, Boolean> {
        /**
         * Static nested contract, so the intent is built from the context argument, and the check
         * throws if that argument is null.
         */
        @Override
        public final Intent createIntent(Context context, Void input) {
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, CameraActivity.class);
        }
        @Override
        public final Boolean parseResult(int resultCode, Intent intent) {
            // True only for CameraActivity.resultCode; cancelling or any other code gives false.
            return resultCode == CameraActivity.resultCode;
        }
    }

    /**
     * 打开安全问题页面
     */
    public static final class ToSecurityQuestion extends ActivityResultContract<Void, Boolean> {
        @Override
        public final Intent createIntent(Context context, Void input) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intent intent = new Intent(context, SecurityQuestionActivity.class);
            // Puts the security-question page in unlock mode.
            intent.putExtra("work_type", "work_type_unlock");
            return intent;
        }
        @Override
        public final Boolean parseResult(int resultCode, Intent intent) {
            // Only 1002 counts as success; a cancelled page gives false.
            return resultCode == 1002;
        }
    }

    public LinkedHashMap viewCache;

    public NumSelfUnlockActivity() {
        // Set in the constructor because the field has no initializer and each lookup reads it.
        viewCache = new LinkedHashMap();
    }
}
