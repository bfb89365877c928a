/*
 * Setup screen for a six-digit code. initView reads the required type_key extra, sets the prompt
 * for that type, draws six empty dots, and binds the ten digit keys, the delete key and the back
 * button. The entry state sits in the public fields firstInput, confirmInput and inputIndex, and
 * the key listeners are given this activity. Progress is shown by calling drawPwdDots with the
 * number of digits entered.
 */
package com.valrobex.applock.module.lock;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.lock.callback.KeypadClickListener;
import app.permission.DialogClickListener;
import app.ui.ClickHandler;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;

import display.DisplayUtils;

import kotlin.collections.CollectionsKt;

import util.ToastUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * 设置密码
 */
public final class NumCreateActivity extends BaseActivity {

    public String firstInput = "";
    public String confirmInput = "";
    /**
     * Starts at 1; nothing in this class changes it.
     */
    public int inputIndex = 1;
    /**
     * This default is always replaced in initView, either by the type_key extra or by an empty
     * string when that extra is absent.
     */
    public String inputType = "type_calculator"; // 默认为计算器类型

    @Override
    public final int getLayoutId() {
        return R.layout.activity_num_create;
    }

    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        String type = getIntent().getStringExtra("type_key");
        // A missing extra becomes an empty string, so the check below treats an absent type and an
        // empty type the same way.
        if (type == null) type = "";
        this.inputType = type;
        if (Intrinsics.areEqual(inputType, "")) {
            ToastUtils.show(this, "数据出错，请重试");
            // The return stops the rest of setup, so a finishing screen gets no title, dots or key
            // listeners.
            finish();
            return;
        }
        // Types other than the two checked keep the layout's default title but still get the full
        // keypad.
        if (Intrinsics.areEqual(inputType, "type_calculator")) {
            ((TextView) _$_findCachedViewById(R.id.tip_title)).setText("请设置通过计算器解锁的专用密码");
        } else if (Intrinsics.areEqual(inputType, "type_app_lock")) {
            ((TextView) _$_findCachedViewById(R.id.tip_title)).setText("请设置解锁密码");
        }
        // Zero digits entered, so all six dots are grey.
        drawPwdDots(0);

        // 返回键
        ((ImageView) _$_findCachedViewById(R.id.bar_back)).setOnClickListener(new DialogClickListener(this, 3));

        // 键盘按键监听
        Iterable buttons = CollectionsKt.listOf(new TextView[]{
                (TextView) _$_findCachedViewById(R.id.tv_0),
                (TextView) _$_findCachedViewById(R.id.tv_1),
                (TextView) _$_findCachedViewById(R.id.tv_2),
                (TextView) _$_findCachedViewById(R.id.tv_3),
                (TextView) _$_findCachedViewById(R.id.tv_4),
                (TextView) _$_findCachedViewById(R.id.tv_5),
                (TextView) _$_findCachedViewById(R.id.tv_6),
                (TextView) _$_findCachedViewById(R.id.tv_7),
                (TextView) _$_findCachedViewById(R.id.tv_8),
                (TextView) _$_findCachedViewById(R.id.tv_9)});
        // Each key gets its own listener that holds this activity and that key's TextView.
        Iterator iterator = buttons.iterator();

        while (iterator.hasNext()) {
            TextView it = (TextView) iterator.next();
            it.setOnClickListener(new KeypadClickListener(0, this, it));
        }

        ((TextView) this._$_findCachedViewById(R.id.tv_del)).setOnClickListener(new ClickHandler(4, this));

    }

    /**
     * 绘制圆点
     */
    public final void drawPwdDots(int pwdSize) {
        ((LinearLayout) this._$_findCachedViewById(R.id.pwd_root_view)).removeAllViews();
        // The six dots are rebuilt on every call, and clearing the row first keeps it at six. For
        // pwdSize 2, dots 0 and 1 are blue and 2 to 5 are grey; 0 or less gives all grey, and 6 or
        // more gives all blue.
        for(int i = 0; i < 6; ++i) {
            View v = new View(this);
            // Each dot is a 12 dp square with 4 dp on each side, converted to pixels and truncated
            // to int.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int)DisplayUtils.dpToPx(12.0F), (int)DisplayUtils.dpToPx(12.0F));
            layoutParams.setMarginStart((int)DisplayUtils.dpToPx(4.0F));
            layoutParams.setMarginEnd((int)DisplayUtils.dpToPx(4.0F));
            v.setLayoutParams(layoutParams);
            v.setBackgroundResource(i < pwdSize ? R.drawable.shape_num_pwd_bg_blue : R.drawable.shape_num_pwd_bg_gray);
            ((LinearLayout) _$_findCachedViewById(R.id.pwd_root_view)).addView(v);
        }
    }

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

    public NumCreateActivity() {
        // Set in the constructor because the field has no initializer and every view lookup reads
        // it.
        viewCache = new LinkedHashMap();
    }

}
