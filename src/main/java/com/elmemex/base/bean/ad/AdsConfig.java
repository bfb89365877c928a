/*
 * Holds an ad configuration response: an int code, a message and an AdPage payload, each readable
 * and replaceable through a getter and a setter.
 */
package com.elmemex.base.bean.ad;

public final class AdsConfig {
    private int code = -1;
    private String message = "";
    private AdPage data = new AdPage();

    public final int getCode() {
        return this.code;
    }

    public final AdPage getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(AdPage adPage) {
        this.data = adPage;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    /**
     * Prints only data, so code and message never appear in the text.
     */
    @Override
    public String toString() {
        return "AdsConfig(data=" + this.data + ')';
    }
}
