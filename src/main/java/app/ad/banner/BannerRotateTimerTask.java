/*
 * Timer task that drives banner rotation by passing each tick to the main thread as an ActionTask
 * in mode 0.
 */
package app.ad.banner;

import com.elmemex.base.bean.ad.AD;
import com.elmemex.base.bean.ad.OriginBean;
import app.clicklistener.AppGlobals;

import java.util.List;
import java.util.TimerTask;

public final class BannerRotateTimerTask extends TimerTask {
    public final SplashAdLoader controller;
    public final List<OriginBean> ads;
    public final AD.AdType adType;

    public BannerRotateTimerTask(final SplashAdLoader controller, final List<? extends OriginBean> ads, final AD.AdType adType) {
        super();
        this.controller = controller;
        // This is an unchecked cast from the wildcard list; the list is only read later.
        this.ads = (List<OriginBean>) ads;
        this.adType = adType;
    }

    @Override
    public final void run() {
        // TimerTask runs on the Timer's own thread, so the ad work is posted to the main handler;
        // a zero delay runs it on the next pass of the main loop.
        AppGlobals.getMainHandler().postDelayed(new ActionTask(0, controller, ads, adType), 0L);
    }
}
