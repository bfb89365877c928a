/*
 * Opens the lock screen chosen by saved preferences, then closes itself. initView tries the
 * choices in order. With the calculator icon set and is_lock false, it opens CalculatorActivity.
 * Otherwise lock_type chooses the gesture or number unlock screen, which is given this app's
 * package and lock_from_finish. When nothing matches, it simply finishes.
 */
package com.valrobex.privacy.ui;

import android.content.Intent;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;
import com.wl.duokaifenshen.R;

import java.util.Objects;

import util.PreferenceManager;

public final class SelectUnlockActivity extends BaseActivity {

    public SelectUnlockActivity() {
        super();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_select_unlock;
    }

    @Override
    public final void initView() {
        // is_lock defaults to true, so the calculator icon alone does not open the calculator; a
        // stored false is also needed, and otherwise the lock_type checks run.
        if (Objects.equals(PreferenceManager.getInstance().getString("app_icon_type_key", "app_icon_type_default"), "app_icon_type_calculator") && !PreferenceManager.getInstance().getBoolean("is_lock", true)) {
            Intent calculatorIntent = new Intent();
            calculatorIntent.putExtra("lock_from", "lock_from_finish");
            calculatorIntent.setClass(this, CalculatorActivity.class);
            this.startActivity(calculatorIntent);
        } else if (Objects.equals(PreferenceManager.getInstance().getString("lock_type"), "lock_type_gesture")) {
            Intent gestureIntent = new Intent();
            gestureIntent = gestureIntent.putExtra("lock_package_name", this.getPackageName()).putExtra("lock_from", "lock_from_finish");
            gestureIntent.setClass(this, GestureSelfUnlockActivity.class);
            this.startActivity(gestureIntent);
        } else if (Objects.equals(PreferenceManager.getInstance().getString("lock_type"), "lock_type_num")) {
            Intent numIntent = new Intent();
            numIntent = numIntent.putExtra("lock_package_name", this.getPackageName()).putExtra("lock_from", "lock_from_finish");
            numIntent.setClass(this, NumSelfUnlockActivity.class);
            this.startActivity(numIntent);
        }

        // finish runs on every path after any startActivity call, so this screen does not stay in
        // the back stack.
        this.finish();
    }
}
