/*
 * Holds a result with an integer code that starts at 0 and a message that starts as an empty
 * string. setMsg throws on null, so getMsg never returns null through the setter.
 */
package com.valrobex.privacy.bean;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyTokenBean {
    private int code;

    private String msg = "";

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }
}
