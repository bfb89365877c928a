/*
 * Requests Pangle ads on the main thread and hands each result to a listener that gets this loader
 * as its owner. The listeners read the activity and containers set on the loader and store the
 * loaded ad back into its fields. load does nothing, and show picks the request by ad type.
 * Callers must set activity, and the container that the type uses, before the posted work runs.
 */
package ad;

import android.content.Context;
import android.util.DisplayMetrics;

import app.clicklistener.AppGlobals;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.elmemex.base.bean.ad.AD;
import com.elmemex.base.bean.ad.ADConstants;

public final class CsjAdLoader extends BaseAdHolder {

    /**
     * Set by FullScreenAdLoadListener when a video loads.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Set by ExpressAdLoadListener, which destroys the previous ad before replacing it.
     */
    public TTNativeExpressAd expressAd;
    public TTFeedAd feedAd;
    /**
     * Replaced with a new instance on each show call for SPLASH, REWARDED_VIDEO, BANNER or FEED.
     */
    public TTAdNative adNative;

    /**
     * Does nothing for any type; requests are made only in show.
     */
    @Override
    public void load(AD.AdType type) {
        switch (type) {
            case SPLASH:
                break;
            default:
                break;
        }
    }

    @Override
    public void show(final AD.AdType type) {
        // The work is posted to the main handler, so show returns before any request starts.
        // Inside the lambda, this is still the loader, and that is what each listener receives as
        // its owner.
        AppGlobals.getMainHandler().post(() -> {
            switch (type) {
                case SPLASH:
                    TTAdManager adManager = TTAdSdk.getAdManager();
                    // 获取一个TTAdNative实例，用来请求广告。
                    adNative = adManager.createAdNative(activity);
                    // splashContainer must be set, or getContext throws NullPointerException.
                    Context context = splashContainer.getContext();
                    DisplayMetrics metrics = context.getResources().getDisplayMetrics();
                    int widthDp = (int) (metrics.widthPixels / metrics.density);
                    int heightDp = (int) (metrics.heightPixels / metrics.density);
                        // Taking the min and max makes the requested size portrait whatever the
                        // rotation. A 2340x1080 px screen at density 3.0 gives 780x360 dp, which
                        // is requested as 360 wide by 780 high.
                        int width = Math.min(widthDp, heightDp);
                        int height = Math.max(widthDp, heightDp);
                        AdSlot slot = new AdSlot.Builder()
                                .setCodeId(ADConstants.INSTANCE.getCsjSplashScreenId())
                                //模板广告需要设置期望个性化模板广告的大小,单位dp;代码位是否属于个性化模板广告； 请在穿山甲平台配置代码位的形式。
                                .setExpressViewAcceptedSize(width, height)
                                //setImageAcceptedSize 是  开屏类型的广告必填项，单位px
                                .setImageAcceptedSize(1080, 1920)
                                .build();
                        // 1900 is passed as the splash load timeout argument. The listener either
                        // places the ad or falls back to the splash page's checkIn.
                        adNative.loadSplashAd(slot, new SplashAdLoadListener(this), 1900);
                    break;
                case REWARDED_VIDEO:
                    TTAdManager videoAdManager = TTAdSdk.getAdManager();
                    // 获取一个TTAdNative实例，用来请求广告。
                    adNative = videoAdManager.createAdNative(activity);
                        //需要设置广告ID,AdSlot.Builder上。
                        AdSlot videoSlot = new AdSlot.Builder()
                                .setCodeId(ADConstants.INSTANCE.getCsjFullScreenId())
                                .setSupportDeepLink(true)
                                .setImageAcceptedSize(1080, 1920)
                                .setOrientation(TTAdConstant.VERTICAL)
                                .build();
                        // The listener shows the video as soon as it loads.
                        adNative.loadFullScreenVideoAd(videoSlot, new FullScreenAdLoadListener(this));
                    break;
                // BANNER fills bannerContainer, FEED fills splashContainer (the page's container).
                case BANNER:
                case FEED:
                    adNative = TTAdSdk.getAdManager().createAdNative(activity);
                    boolean banner = type == AD.AdType.BANNER;
                    // The container that matches the type must be non-null here, because its
                    // context is read.
                    Context pageContext = (banner ? bannerContainer : splashContainer).getContext();
                    DisplayMetrics pageMetrics = pageContext.getResources().getDisplayMetrics();
                    float pageWidthDp = pageMetrics.widthPixels / pageMetrics.density;
                    // Width is the screen width in dp. A banner asks for 15 percent of it as
                    // height, so 360 dp wide gives 54 dp; a feed passes 0 for height.
                    AdSlot pageSlot = new AdSlot.Builder()
                            .setCodeId(banner ? ADConstants.INSTANCE.getKGroMoreBannerKey() : ADConstants.INSTANCE.getKGroMoreSeniorKey())
                            .setExpressViewAcceptedSize(pageWidthDp, banner ? pageWidthDp * 0.15f : 0f)
                            .build();
                    // Banners go through the express listener, which adds the view to
                    // bannerContainer. Feeds go to FeedAdLoadListener.
                    if (banner)
                        adNative.loadBannerExpressAd(pageSlot, new ExpressAdLoadListener(this));
                    else
                        adNative.loadFeedAd(pageSlot, new FeedAdLoadListener(this));
                    break;
                default:
                    break;
            }
        });
    }
}
