/*
 * Holds a result with an integer code, a message and a nested data object that carries one string,
 * str. code starts at 0, and msg and str start null.
 */
package com.valrobex.privacy.bean;

import kotlin.jvm.internal.Intrinsics;

public final class AliPayBean {
    private int code;
    private String msg;

    /**
     * data is built with the bean and setData throws on null, so getData() never returns null
     * through these setters and callers can read getData().getStr() directly.
     */
    private AliPayInfoBean data = new AliPayInfoBean();

    public static final class AliPayInfoBean {
        private String str;

        public final String getStr() {
            return str;
        }

        public final void setStr(String str) {
            this.str = str;
        }
    }

    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final AliPayInfoBean getData() {
        return data;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setData(AliPayInfoBean data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }
}
