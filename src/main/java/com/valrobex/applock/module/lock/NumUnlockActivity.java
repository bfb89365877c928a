/*
 * Six-digit code screen shown for a locked app, whose package name comes from the
 * lock_package_name extra. Setup is split across three methods: initView draws six empty dots and
 * registers the camera and security-question launchers, initData reads the extra and creates an
 * AppLockManager, and initAction binds the ten digit keys, the delete key and the forget link. The
 * listeners receive this activity and can reach enteredCode, failCount, appLockManager and the
 * launchers through its public fields. The dot count comes from pwdLength, and the Back key is
 * ignored.
 */
package com.valrobex.applock.module.lock;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;

import app.lock.callback.NumUnlockKeyListener;
import callback.UnlockCameraResultHandler;
import app.lock.callback.ActivityResultDispatcher;
import app.clicklistener.ClickHandler;
import app.permission.DialogClickListener;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;
import com.valrobex.applock.module.camera.CameraActivity;

import display.DisplayUtils;

import kotlin.collections.CollectionsKt;

import lock.AppLockManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 数字解锁页
 */
public final class NumUnlockActivity extends BaseActivity {

    public AppLockManager appLockManager;
    /**
     * Null if the starting intent leaves out lock_package_name.
     */
    public String lockPackageName; // 被锁应用的包名
    /**
     * Starts empty and is not changed in this class.
     */
    public String enteredCode = ""; // 已输入的密码
    public int failCount;
    /**
     * drawPwdDots uses this as its loop bound, so changing the value changes how many dots are
     * drawn.
     */
    public final int pwdLength = 6; // 固定6位

    // 相机和安全问题
    public ActivityResultLauncher<Void> cameraLauncher;
    public ActivityResultLauncher<Void> securityLauncher;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_num_unlock;
    }

    /**
     * 屏蔽物理返回键
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * 点监听
     */
    @Override
    public final void initAction() {
        // Lists the ten key views in digit order 0 to 9 and gives each a NumUnlockKeyListener that
        // holds this activity and that key.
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

        while(buttons.hasNext()) {
            TextView it = (TextView) buttons.next();
            it.setOnClickListener(new NumUnlockKeyListener(this, it));
        }
        ((TextView) this._$_findCachedViewById(R.id.tv_del)).setOnClickListener(new ClickHandler(this, 4));
        ((TextView) this._$_findCachedViewById(R.id.forget)).setOnClickListener(new DialogClickListener(this, 4));
    }

    @Override
    public final void initData() {
        // The base setup runs first, then the extra is read and the AppLockManager is created.
        super.initData();
        // May be null if the extra is absent; nothing in this class checks it.
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        appLockManager = new AppLockManager(this);
    }


    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        // Starts with all dots grey.
        drawPwdDots(0);

        // Both launchers are registered during initView, before the activity reaches STARTED, as
        // registerForActivityResult requires.
        cameraLauncher = registerForActivityResult(new ToCameraPage(), new UnlockCameraResultHandler(0, this));
        securityLauncher = registerForActivityResult(new ToSecurityQuestion(), new ActivityResultDispatcher(this, 1));
    }

    /**
     * 绘制圆点
     */
    public final void drawPwdDots(int pwdSize) {
        int index;
       ((LinearLayout) this._$_findCachedViewById(R.id.pwd_root_view)).removeAllViews();
       // The loop runs pwdLength times, so the row holds pwdLength dots after the clear above.
       // With pwdSize 3, the first three dots are blue and the other three are grey.
       for(index = 0; index < this.pwdLength; ++index) {
          View v = new View(this);
          // Each dot is a 12 dp square with 4 dp margins on each side, truncated to whole pixels.
          LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)DisplayUtils.dpToPx(12.0F), (int)DisplayUtils.dpToPx(12.0F));
          layoutParams.setMarginStart((int)DisplayUtils.dpToPx(4.0F));
          layoutParams.setMarginEnd((int)DisplayUtils.dpToPx(4.0F));
          v.setLayoutParams(layoutParams);
          v.setBackgroundResource(index < pwdSize ? R.drawable.shape_num_pwd_bg_blue : R.drawable.shape_num_pwd_bg_gray);
          ((LinearLayout) this._$_findCachedViewById(R.id.pwd_root_view)).addView(v);
       }
    }
    /**
     * 打开相机页面
     */
    public static final class ToCameraPage extends ActivityResultContract<Void, Boolean> {
        @Override
        public final Intent createIntent(Context context, Void input) {
            // Static contract: the intent is built from the context argument, and the check throws
            // if that argument is null.
            Intrinsics.checkNotNullParameter(context, "context");
            return new Intent(context, CameraActivity.class);
        }

        @Override
        public final Boolean parseResult(int resultCode, Intent intent) {
            // The result is true only for CameraActivity.resultCode; cancelling gives false.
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
            // Opens the security-question page in unlock mode.
            intent.putExtra("work_type", "work_type_unlock");
            return intent;
        }
        @Override
        public final Boolean parseResult(int resultCode, Intent intent) {
            // 1002 is the only success code; a cancelled page or any other code gives false.
            return resultCode == 1002;
        }
    }

    /**
     * Returns the cached view for id if present. Otherwise it searches the layout and stores only
     * a view that was found, so a missing id yields null and is looked up again on the next call.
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

    public LinkedHashMap viewCache;

    public NumUnlockActivity() {
        // Set in the constructor because the field has no initializer and every view lookup reads
        // it.
        viewCache = new LinkedHashMap();
    }
}
