/*
 * Sets a six-digit numeric password for either the calculator unlock or the app lock, chosen by
 * the "type_key" intent extra. If the extra is missing, initView shows a toast and finishes
 * without wiring any controls. Otherwise it sets the title for the type, draws the empty dots, and
 * attaches NumKeyClick to each digit key, ClickRouter to delete, and ClickAction to back. Views
 * are fetched through a lazily filled id-to-view cache, and showPasswordDots redraws the row for
 * any count of entered digits.
 */
package com.valrobex.applock.module.pwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.ClickAction;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;

import kotlin.collections.CollectionsKt;

import app.clicklistener.ClickRouter;

import display.DisplayUtils;

import util.ToastUtils;

import listeners.NumKeyClick;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class CreatePwdByNumActivity extends BaseActivity {
    public static final int ZERO_VALUE = 0;
    /**
     * This default is always overwritten in initView, by the extra or by an empty string.
     */
    public String type = "type_calculator";
    public String password = "";
    public String pinCode = "";
    public int inputIndex = 1;

    /**
     * The cache maps a boxed view id to the found View and is filled on first lookup.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    /**
     * The cache is checked first, with findViewById as the fallback. Only non-null results are
     * stored, so an id that is absent from the layout is searched again on every call and returns
     * null.
     */
    public final View _$_findCachedViewById(int viewId) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            if (view != null) {
                cache.put(viewId, view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_create_pwd_by_num;
    }

    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        String typeStr = "";
        // When the extra is absent, typeStr stays empty, which leads to the toast-and-finish
        // branch below.
        if (getIntent().getStringExtra("type_key") != null) {
            typeStr = getIntent().getStringExtra("type_key");
        }
        type = typeStr;
        if (Intrinsics.areEqual(type, "")) {
            ToastUtils.show(this, "数据出错，请重试");
            // Everything after this sits in the else branch, so a finishing activity never wires
            // the keypad.
            this.finish();
        } else {
            // A type other than these two keeps the layout's own title but still gets the full
            // keypad.
            if (Intrinsics.areEqual(type, "type_calculator"))
                ((TextView) _$_findCachedViewById(R.id.tip_title)).setText("请设置通过计算器解锁的专用密码");
            else if (Intrinsics.areEqual(type, "type_app_lock"))
                ((TextView) _$_findCachedViewById(R.id.tip_title)).setText("请设置解锁密码");


            // No digits have been entered yet, so all six dots start unfilled.
            showPasswordDots(ZERO_VALUE);

            ((ImageView) _$_findCachedViewById(R.id.bar_back)).setOnClickListener(
                    new ClickAction(CreatePwdByNumActivity.this, 5));

            // All ten keys get the same ZERO_VALUE argument, so the listener tells digits apart
            // only by the TextView it receives.
            Iterator<TextView> keyIterator = CollectionsKt.listOf(
                    new TextView[]{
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
            while (keyIterator.hasNext()) {
                TextView item = keyIterator.next();
                item.setOnClickListener(new NumKeyClick(ZERO_VALUE, CreatePwdByNumActivity.this, item));
            }


            ((TextView) _$_findCachedViewById(R.id.tv_del)).setOnClickListener(
                    new ClickRouter(CreatePwdByNumActivity.this, 2));
        }
    }

    // Draws six dots; the first "count" of them are shown as filled
    public final void showPasswordDots(int count) {
        ((LinearLayout) _$_findCachedViewById(R.id.pwd_root_view)).removeAllViews();
        // All dots are removed and six are rebuilt on every call. For example, with count 3, dots
        // 0 to 2 get the blue shape and dots 3 to 5 the gray one. A count of 0 or less fills none,
        // and 6 or more fills all six.
        for (int i = 0; i < 6; ++i) {
            View dotView = new View(this);
            // Each dot is 12dp square with 4dp on each side, so it takes 20dp of width and the row
            // of six takes 120dp.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) DisplayUtils.dpToPx(12F), (int) DisplayUtils.dpToPx(12F));
            layoutParams.setMarginStart((int) DisplayUtils.dpToPx(4F));
            layoutParams.setMarginEnd((int) DisplayUtils.dpToPx(4F));
            dotView.setLayoutParams(layoutParams);
            dotView.setBackgroundResource(
                    i < count ? R.drawable.shape_num_pwd_bg_blue : R.drawable.shape_num_pwd_bg_gray);
            ((LinearLayout) _$_findCachedViewById(R.id.pwd_root_view)).addView(dotView);
        }
    }
}
