package com.elmemex.base.bean.ad;

import util.PreferenceManager;

/**
 * Ad unit keys. SplashActivity stores the fetched keys in prefs under these names; until then
 * (or without prefs) they are empty, which the ad SDK refuses.
 */
public final class ADConstants {
    public static final ADConstants INSTANCE = new ADConstants();

    private ADConstants() {
    }

    private static String read(String key) {
        PreferenceManager preferences = PreferenceManager.getInstance();
        String value = preferences == null ? null : preferences.getString(key, "");
        return value == null ? "" : value;
    }

    public final String getKGroMoreAppKey() {
        return read("kGroMoreAppKey");
    }

    //开屏
    public final String getKGroMoreKaiPing() {
        return read("kGroMoreKaiPing");
    }

    public final String getKGroMoreBannerKey() {
        return read("kGroMoreBannerKey");
    }

    //插屏
    public final String getKGroMoreChaPingKey() {
        return read("kGroMoreChaPingKey");
    }

    //激励
    public final String getKGroMoreJiLiKey() {
        return read("kGroMoreJiLiKey");
    }

    public final String getKGroMoreSeniorKey() {
        return read("kGroMoreSeniorKey");
    }

    public final String getKGroMoreSeniorSmallSizeKey() {
        return read("kGroMoreSeniorSmallSizeKey");
    }

    public final String getCsjSplashScreenId() {
        return getKGroMoreKaiPing();
    }

    public final String getCsjFullScreenId() {
        return getKGroMoreChaPingKey();
    }
}
