/*
 * Reloads the banner straight away from the sources returned by pickSources, without the rotation
 * check, timer cancel or timestamp write that ActionTask mode 0 performs.
 */
package app.ad.banner;

import com.elmemex.base.bean.ad.AD;
import com.elmemex.base.bean.ad.OriginBean;

import java.util.List;

public final class BannerRefreshTask implements Runnable {
    public final SplashAdLoader controller;
    public final List<OriginBean> ads;
    public final AD.AdType adType;

    public BannerRefreshTask(final SplashAdLoader controller, final List<OriginBean> ads, final AD.AdType adType) {
        this.controller = controller;
        this.ads = ads;
        this.adType = adType;
    }

    @Override
    public final void run() {
        // The sources are picked again on every run, so each run can load from a different source
        // set.
        controller.loadAd(SplashAdLoader.pickSources(ads), adType);
    }
}
