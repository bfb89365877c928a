/*
 * Holds a result with an integer code, a message and a list of VerificaCodeData entries, each
 * carrying four strings. Every String field starts as an empty string, and every String or List
 * setter throws on null, so none of these values can become null through the setters.
 */
package com.valrobex.privacy.bean;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class VerificaCodeBean {
    private int code;

    /**
     * data starts out as the shared EmptyList.INSTANCE value, not a list built for each bean.
     */
    private List<VerificaCodeData> data = EmptyList.INSTANCE;
    private String msg = "";

    /**
     * Each entry's Code is a String, separate from the outer bean's int code. The entry fields
     * keep their capitalized names as declared.
     */
    public static final class VerificaCodeData {

        private String Code = "";

        private String RequestId = "";

        private String BizId = "";

        private String Message = "";

        public final String getBizId() {
            return BizId;
        }

        public final String getCode() {
            return Code;
        }

        public final String getMessage() {
            return Message;
        }

        public final String getRequestId() {
            return RequestId;
        }

        public final void setBizId(String bizId) {
            Intrinsics.checkNotNullParameter(bizId, "<set-?>");
            BizId = bizId;
        }

        public final void setCode(String code) {
            Intrinsics.checkNotNullParameter(code, "<set-?>");
            Code = code;
        }

        public final void setMessage(String message) {
            Intrinsics.checkNotNullParameter(message, "<set-?>");
            Message = message;
        }

        public final void setRequestId(String requestId) {
            Intrinsics.checkNotNullParameter(requestId, "<set-?>");
            RequestId = requestId;
        }
    }

    public final int getCode() {
        return code;
    }

    public final List<VerificaCodeData> getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * The default shared empty list is read-only, so the bean is filled by passing a new list
     * here, not by adding to getData().
     */
    public final void setData(List<VerificaCodeData> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setMsg(String msg) {
        Intrinsics.checkNotNullParameter(msg, "<set-?>");
        this.msg = msg;
    }
}
