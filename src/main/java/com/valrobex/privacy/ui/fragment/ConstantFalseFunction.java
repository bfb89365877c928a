package com.valrobex.privacy.ui.fragment;

import kotlin.jvm.functions.Function0;

import y4.j_2;

public final class ConstantFalseFunction extends j_2 implements Function0 {
    /**
     * Stateless, so one shared INSTANCE serves all callers.
     */
    public static final ConstantFalseFunction INSTANCE = new ConstantFalseFunction();

    public ConstantFalseFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Always returns false, boxed as Boolean.
        return false;
    }
}
