package com.elmemex.base.bean.ad;

/**
 * Ad kinds the loaders show, and the ad networks a page's config can name as sources.
 */
public final class AD {
    private AD() {
    }

    public enum AdType {
        //开屏
        SPLASH,
        //页面内横幅
        BANNER,
        //页面内信息流
        FEED,
        REWARDED_VIDEO
    }

    /**
     * CSJ is loaded by ad.CsjAdLoader; NONE shows no ad (ad.SplashAdCloser).
     */
    public enum AdOrigin {
        CSJ,
        NONE
    }
}
