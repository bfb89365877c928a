/*
 * Zero-argument function that always returns false. MainFragment passes its shared INSTANCE to
 * AppPermissionHelper.checkPermission.
 */
package com.valrobex.privacy.ui.fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ConstantFalseFunction extends Lambda implements Function0 {
    public static final ConstantFalseFunction INSTANCE = new ConstantFalseFunction();

    public ConstantFalseFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return false;
    }
}
