/*
 * Models a response holding a code, a message and a Data payload with four brand-named lists of
 * ItemBean entries, each carrying a model and a name string. setData and the four list setters in
 * Data pass their argument to Intrinsics.checkNotNullParameter, which throws on null. setMessage
 * and the ItemBean setters accept null. Each list starts empty and data starts as a new Data, so
 * the setters never put null into any of them.
 */
package com.elmemex.base.bean.ad;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneModel {
    /**
     * Starts at -1 and keeps that value until setCode stores another.
     */
    private int code = -1;
    private Data data = new Data();
    /**
     * Unlike code and data, message has no default and stays null until it is set.
     */
    private String message;

    public static class Data {
        private ArrayList<ItemBean> huawei = new ArrayList<>();
        private ArrayList<ItemBean> oppo = new ArrayList<>();
        private ArrayList<ItemBean> vivo = new ArrayList<>();
        private ArrayList<ItemBean> xiaomi = new ArrayList<>();

        public static class ItemBean {
            private String model;
            private String name;

            public final String getModel() {
                return this.model;
            }

            public final String getName() {
                return this.name;
            }

            public final void setModel(String model) {
                this.model = model;
            }

            public final void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Returns the held list itself rather than a copy, so adding to it changes this Data
         * directly; the other list getters work the same way.
         */
        public final ArrayList<ItemBean> getHuawei() {
            return this.huawei;
        }

        public final ArrayList<ItemBean> getOppo() {
            return this.oppo;
        }

        public final ArrayList<ItemBean> getVivo() {
            return this.vivo;
        }

        public final ArrayList<ItemBean> getXiaomi() {
            return this.xiaomi;
        }

        /**
         * The list is passed to Intrinsics.checkNotNullParameter before it replaces the current
         * one.
         */
        public final void setHuawei(ArrayList<ItemBean> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            this.huawei = arrayList;
        }

        public final void setOppo(ArrayList<ItemBean> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            this.oppo = arrayList;
        }

        public final void setVivo(ArrayList<ItemBean> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            this.vivo = arrayList;
        }

        public final void setXiaomi(ArrayList<ItemBean> arrayList) {
            Intrinsics.checkNotNullParameter(arrayList, "<set-?>");
            this.xiaomi = arrayList;
        }
    }

    public final int getCode() {
        return this.code;
    }

    public final Data getData() {
        return this.data;
    }

    public final String getMessage() {
        return this.message;
    }

    public final void setCode(int i) {
        this.code = i;
    }

    public final void setData(Data data) {
        // Throws on a null argument, which keeps getData non-null for callers that go straight on
        // to the lists.
        Intrinsics.checkNotNullParameter(data, "<set-?>");
        this.data = data;
    }

    public final void setMessage(String message) {
        this.message = message;
    }
}
