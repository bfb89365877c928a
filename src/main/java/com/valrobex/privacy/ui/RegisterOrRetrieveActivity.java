/*
 * Gives the base activity the register-or-retrieve layout and does no view setup of its own.
 */
package com.valrobex.privacy.ui;

import com.elmemex.base.baseclass.BaseActivity;
import com.wl.duokaifenshen.R;

public final class RegisterOrRetrieveActivity extends BaseActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_or_retrieve;
    }

    @Override
    public final void initView() {
    }
}
