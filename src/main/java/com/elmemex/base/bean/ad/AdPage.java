/*
 * Holds the advertising configuration: five per-screen TypeBean entries (start, home, senior, my,
 * exit) and an Advertisement_ block of seven key strings. Every field starts non-null.
 * Advertisement_ copies its keys from ADConstants.INSTANCE when it is constructed, so a fresh
 * AdPage already carries those keys. When the object is built through its no-arg constructors and
 * then filled from data, only the fields present in that data replace the defaults. The class has
 * no logic beyond these defaults and plain getters and setters.
 */
package com.elmemex.base.bean.ad;

public final class AdPage {

    /**
     * Key block whose seven fields mirror the ADConstants getters one for one. Each instance
     * captures the constant values at the moment it is created.
     */
    public static final class Advertisement_ {
        private String kGroMoreAppKey;
        private String kGroMoreBannerKey;
        private String kGroMoreChaPingKey;
        private String kGroMoreJiLiKey;
        private String kGroMoreKaiPing;
        private String kGroMoreSeniorKey;
        private String kGroMoreSeniorSmallSizeKey;

        /**
         * Values are read once here, so later changes in ADConstants do not reach instances that
         * already exist. They only affect Advertisement_ objects created afterwards.
         */
        public Advertisement_() {
            kGroMoreAppKey = ADConstants.INSTANCE.getKGroMoreAppKey();
            kGroMoreKaiPing = ADConstants.INSTANCE.getKGroMoreKaiPing();
            kGroMoreBannerKey = ADConstants.INSTANCE.getKGroMoreBannerKey();
            kGroMoreChaPingKey = ADConstants.INSTANCE.getKGroMoreChaPingKey();
            kGroMoreJiLiKey = ADConstants.INSTANCE.getKGroMoreJiLiKey();
            kGroMoreSeniorKey = ADConstants.INSTANCE.getKGroMoreSeniorKey();
            kGroMoreSeniorSmallSizeKey = ADConstants.INSTANCE.getKGroMoreSeniorSmallSizeKey();
        }

        public final String getKGroMoreAppKey() {
            return this.kGroMoreAppKey;
        }

        public final String getKGroMoreBannerKey() {
            return this.kGroMoreBannerKey;
        }

        public final String getKGroMoreChaPingKey() {
            return this.kGroMoreChaPingKey;
        }

        public final String getKGroMoreJiLiKey() {
            return this.kGroMoreJiLiKey;
        }

        public final String getKGroMoreKaiPing() {
            return this.kGroMoreKaiPing;
        }

        public final String getKGroMoreSeniorKey() {
            return this.kGroMoreSeniorKey;
        }

        public final String getKGroMoreSeniorSmallSizeKey() {
            return this.kGroMoreSeniorSmallSizeKey;
        }

        /**
         * The setters accept any value, including null, and overwrite the default copied in the
         * constructor. The getters return whatever was stored last.
         */
        public final void setKGroMoreAppKey(String kGroMoreAppKey) {
            this.kGroMoreAppKey = kGroMoreAppKey;
        }

        public final void setKGroMoreBannerKey(String kGroMoreBannerKey) {
            this.kGroMoreBannerKey = kGroMoreBannerKey;
        }

        public final void setKGroMoreChaPingKey(String kGroMoreChaPingKey) {
            this.kGroMoreChaPingKey = kGroMoreChaPingKey;
        }

        public final void setKGroMoreJiLiKey(String kGroMoreJiLiKey) {
            this.kGroMoreJiLiKey = kGroMoreJiLiKey;
        }

        public final void setKGroMoreKaiPing(String kGroMoreKaiPing) {
            this.kGroMoreKaiPing = kGroMoreKaiPing;
        }

        public final void setKGroMoreSeniorKey(String kGroMoreSeniorKey) {
            this.kGroMoreSeniorKey = kGroMoreSeniorKey;
        }

        public final void setKGroMoreSeniorSmallSizeKey(String kGroMoreSeniorSmallSizeKey) {
            this.kGroMoreSeniorSmallSizeKey = kGroMoreSeniorSmallSizeKey;
        }
    }

    /**
     * Each page gets its own TypeBean, so these getters return non-null unless a setter later
     * stores null.
     */
    private TypeBean start_page = new TypeBean();
    private TypeBean home_page = new TypeBean();
    private TypeBean senior_page = new TypeBean();
    private TypeBean my_page = new TypeBean();
    private TypeBean exit_page = new TypeBean();
    /**
     * The field name starts with a capital letter while its accessors are getAdvertisement and
     * setAdvertisement. Anything that maps by field name must use "Advertisement".
     */
    private Advertisement_ Advertisement = new Advertisement_();

    public final Advertisement_ getAdvertisement() {
        return this.Advertisement;
    }

    public final TypeBean getExit_page() {
        return this.exit_page;
    }

    public final TypeBean getHome_page() {
        return this.home_page;
    }

    public final TypeBean getMy_page() {
        return this.my_page;
    }

    public final TypeBean getSenior_page() {
        return this.senior_page;
    }

    public final TypeBean getStart_page() {
        return this.start_page;
    }

    /**
     * Replaces the whole block, including the ADConstants defaults, and a null argument leaves
     * getAdvertisement returning null.
     */
    public final void setAdvertisement(Advertisement_ advertisement) {
        this.Advertisement = advertisement;
    }

    /**
     * The page setters store the given TypeBean object as is, with no copy or null check, so later
     * changes to that object show through the getter.
     */
    public final void setExit_page(TypeBean exit_page) {
        this.exit_page = exit_page;
    }

    public final void setHome_page(TypeBean home_page) {
        this.home_page = home_page;
    }

    public final void setMy_page(TypeBean my_page) {
        this.my_page = my_page;
    }

    public final void setSenior_page(TypeBean senior_page) {
        this.senior_page = senior_page;
    }

    public final void setStart_page(TypeBean start_page) {
        this.start_page = start_page;
    }
}
