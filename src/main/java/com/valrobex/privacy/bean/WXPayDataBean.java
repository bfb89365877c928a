/*
 * Holds a reply in three nested levels. errorCode and errorMsg sit at the top, then ResponseData
 * with notify_url and an AppResponse, and AppResponse holds appid, noncestr, package, packagestr,
 * partnerid, prepayid, sign and timestamp. Both nested objects are created with their owners and
 * their setters throw on null, so getResponseData().getApp_response() never yields null through
 * these setters. Every String field starts null and can be set to null.
 */
package com.valrobex.privacy.bean;

import kotlin.jvm.internal.Intrinsics;

public final class WXPayDataBean {
    private int errorCode;

    private String errorMsg;

    /**
     * Each bean gets its own ResponseData, so two beans share one nested object only if
     * setResponseData is given the same instance.
     */
    private ResponseData responseData = new ResponseData();

    /**
     * ResponseData and AppResponse are not final, unlike the outer class, but all their accessors
     * are final. A subclass can add members but cannot override these accessors.
     */
    public static class ResponseData {

        private AppResponse app_response = new AppResponse();

        private String notify_url;

        public static class AppResponse {

            private String appid;

            private String noncestr;

            /**
             * The field is named package_ because package is a Java keyword. Its accessors are
             * getPackage and setPackage, and it holds a value separate from packagestr.
             */
            private String package_;

            private String packagestr;

            private String partnerid;

            private String prepayid;

            private String sign;
            /**
             * timestamp is a long that starts at 0, so an unset reply reads as 0 rather than null.
             */
            private long timestamp;

            public final String getAppid() {
                return appid;
            }

            public final String getNoncestr() {
                return noncestr;
            }

            public final String getPackage() {
                return package_;
            }

            public final String getPackagestr() {
                return packagestr;
            }

            public final String getPartnerid() {
                return partnerid;
            }

            public final String getPrepayid() {
                return prepayid;
            }

            public final String getSign() {
                return sign;
            }

            public final long getTimestamp() {
                return timestamp;
            }

            public final void setAppid(String appid) {
                this.appid = appid;
            }

            public final void setNoncestr(String noncestr) {
                this.noncestr = noncestr;
            }

            public final void setPackage(String package_) {
                this.package_ = package_;
            }

            public final void setPackagestr(String packagestr) {
                this.packagestr = packagestr;
            }

            public final void setPartnerid(String partnerid) {
                this.partnerid = partnerid;
            }

            public final void setPrepayid(String prepayid) {
                this.prepayid = prepayid;
            }

            public final void setSign(String sign) {
                this.sign = sign;
            }

            public final void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }
        }

        public final AppResponse getApp_response() {
            return app_response;
        }

        public final String getNotify_url() {
            return notify_url;
        }

        public final void setApp_response(AppResponse appResponse) {
            Intrinsics.checkNotNullParameter(appResponse, "<set-?>");
            app_response = appResponse;
        }

        public final void setNotify_url(String notify_url) {
            this.notify_url = notify_url;
        }
    }

    public final int getErrorCode() {
        return errorCode;
    }

    public final String getErrorMsg() {
        return errorMsg;
    }

    public final ResponseData getResponseData() {
        return responseData;
    }

    public final void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public final void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public final void setResponseData(ResponseData responseData) {
        Intrinsics.checkNotNullParameter(responseData, "<set-?>");
        this.responseData = responseData;
    }
}
