/*
 * Describes a login response (code, msg and a nested user record) and keeps the current user in
 * one static MutableLiveData. The Companion methods write JSON to PreferenceManager under
 * "login_info", then call refreshUserInfo, which parses that stored string back and publishes the
 * result. Observers therefore see exactly what is stored, not the object passed in. Storing an
 * empty string, as cleanInfo does, leads to null being published, and a parse exception also
 * publishes null.
 */
package com.elmemex.base.bean;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import storage.GsonConfig;
import util.PreferenceManager;

public final class UserBean {
    private int code;
    /**
     * Non-null defaults come from field initializers. Gson uses the implicit no-arg constructor,
     * so keys missing from the JSON keep these values.
     */
    private String msg = "";
    private UserDataBean data = new UserDataBean();

    public static final class UserDataBean {
        private long user_id;
        private String user_mobile = "";
        private String user_vipLevel = "";
        private String user_vipExpire = "";
        private String user_remark = "";
        private String token = "";

        public final String getToken() {
            return this.token;
        }

        public final long getUser_id() {
            return this.user_id;
        }

        public final String getUser_mobile() {
            return this.user_mobile;
        }

        public final String getUser_remark() {
            return this.user_remark;
        }

        public final String getUser_vipExpire() {
            return this.user_vipExpire;
        }

        public final String getUser_vipLevel() {
            return this.user_vipLevel;
        }

        public final void setToken(String token) {
            this.token = token;
        }

        public final void setUser_id(long user_id) {
            this.user_id = user_id;
        }

        public final void setUser_mobile(String user_mobile) {
            this.user_mobile = user_mobile;
        }

        public final void setUser_remark(String user_remark) {
            this.user_remark = user_remark;
        }

        public final void setUser_vipExpire(String user_vipExpire) {
            this.user_vipExpire = user_vipExpire;
        }

        public final void setUser_vipLevel(String user_vipLevel) {
            this.user_vipLevel = user_vipLevel;
        }
    }

    /**
     * Static helper reached through the Companion field, whose instance is created at class load.
     */
    public static final class Companion {
        private Companion() {
        }

        /**
         * The stored JSON is reparsed on every call, and the new object replaces the previous
         * value. Gson returns null for an empty string, so after cleanInfo observers receive null.
         */
        private final UserBean refreshUserInfo() {
            UserBean userBean = null;
            try {
                userBean = new Gson().fromJson(PreferenceManager.getInstance().getString("login_info"), UserBean.class);
            } catch (Exception e) {
                // 解析失败时发布 null
            }
            // On the main thread the value is set at once (a screen may read it right after a
            // refresh); from other threads postValue hands it to the main thread later.
            if (android.os.Looper.myLooper() == android.os.Looper.getMainLooper()) getUserLiveData().setValue(userBean); else getUserLiveData().postValue(userBean);
            return userBean;
        }

        /**
         * Writes an empty string, so the following refresh publishes null to observers.
         */
        public final void cleanInfo() {
            PreferenceManager.getInstance().put("login_info", "");
            refreshUserInfo();
        }

        public final MutableLiveData<UserBean> getUserLiveData() {
            return UserBean.userLiveData;
        }

        /**
         * Reads the stored JSON and writes it back unchanged, using updateUserInfo only to trigger
         * a parse and publish.
         */
        public final void loadLocalData() {
            String userJson = PreferenceManager.getInstance().getString("login_info", "");
            updateUserInfo(userJson);
        }

        /**
         * Replaces the shared LiveData, so observers attached to the previous instance get no
         * further updates.
         */
        public final void setUserLiveData(MutableLiveData<UserBean> userLiveData) {
            UserBean.userLiveData = userLiveData;
        }

        /**
         * Serializes with the shared GsonConfig.gson. When that is null, null is written instead
         * of JSON.
         */
        public final void updateUserInfo(UserBean bean) {
            PreferenceManager preferences = PreferenceManager.getInstance();
            Gson gson = GsonConfig.gson;
            preferences.put("login_info", gson != null ? gson.toJson(bean) : null);
            refreshUserInfo();
        }

        /**
         * The string is stored without being checked. Malformed JSON makes the parse throw, and
         * the catch then publishes null.
         */
        public final void updateUserInfo(String userJson) {
            PreferenceManager.getInstance().put("login_info", userJson);
            refreshUserInfo();
        }
    }

    public static final Companion Companion = new Companion();
    /**
     * One LiveData instance for the whole process, read and written through the Companion.
     */
    public static MutableLiveData<UserBean> userLiveData = new MutableLiveData<>();

    public final int getCode() {
        return this.code;
    }

    public final UserDataBean getData() {
        return this.data;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setData(UserDataBean data) {
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
