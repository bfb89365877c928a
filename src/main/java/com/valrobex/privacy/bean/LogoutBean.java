/*
 * Holds a result code and message with plain accessors. code starts at 0, msg starts null, and
 * setMsg accepts null.
 */
package com.valrobex.privacy.bean;

public final class LogoutBean {
    private int code;

    private String msg;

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
        this.msg = msg;
    }
}
