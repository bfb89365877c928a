/*
 * Holds a result with an integer code, a message and a list of VipListItemBean entries. Each entry
 * has an id, a name, two prices, expire, status, tag and text fields, and a selection flag. The
 * list alone is guarded against null, by setData, and every other reference field can hold null.
 */
package com.valrobex.privacy.bean;

import java.util.List;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

public final class VipListBean {
    private int code;

    /**
     * data starts out as the shared EmptyList.INSTANCE value. msg has no initializer, so it is null until set.
     */
    private List<VipListItemBean> data = EmptyList.INSTANCE;

    private String msg;

    /**
     * Item fields have no initializers, so strings start null, numbers start at 0 and isSelect
     * starts false. None of the item setters check for null.
     */
    public static final class VipListItemBean {

        private String describe;
        private int expire;
        private int id;
        /**
         * isSelect is read with isSelect() and written with setSelect(), following the boolean
         * accessor pattern instead of the get/set names the other fields use.
         */
        private boolean isSelect;

        private String name;
        /**
         * Both prices are float, so a decimal amount such as 0.1 is stored as the nearest binary
         * value and may print with extra digits.
         */
        private float now_price;
        private float original_price;

        private String project;
        private int status;

        private String tag;

        private String tag_describe;

        public final String getDescribe() {
            return describe;
        }

        public final int getExpire() {
            return expire;
        }

        public final int getId() {
            return id;
        }

        public final String getName() {
            return name;
        }

        public final float getNow_price() {
            return now_price;
        }

        public final float getOriginal_price() {
            return original_price;
        }

        public final String getProject() {
            return project;
        }

        public final int getStatus() {
            return status;
        }

        public final String getTag() {
            return tag;
        }

        public final String getTag_describe() {
            return tag_describe;
        }

        public final boolean isSelect() {
            return isSelect;
        }

        public final void setDescribe(String describe) {
            this.describe = describe;
        }

        public final void setExpire(int expire) {
            this.expire = expire;
        }

        public final void setId(int id) {
            this.id = id;
        }

        public final void setName(String name) {
            this.name = name;
        }

        public final void setNow_price(float now_price) {
            this.now_price = now_price;
        }

        public final void setOriginal_price(float original_price) {
            this.original_price = original_price;
        }

        public final void setProject(String project) {
            this.project = project;
        }

        public final void setSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public final void setStatus(int status) {
            this.status = status;
        }

        public final void setTag(String tag) {
            this.tag = tag;
        }

        public final void setTag_describe(String tag_describe) {
            this.tag_describe = tag_describe;
        }
    }

    public final int getCode() {
        return code;
    }

    public final List<VipListItemBean> getData() {
        return data;
    }

    public final String getMsg() {
        return msg;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    /**
     * Throws on null, unlike setMsg, so getData() never returns null through the setters while
     * getMsg() can.
     */
    public final void setData(List<VipListItemBean> data) {
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }
}
