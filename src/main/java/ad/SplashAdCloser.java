/*
 * Ad handler with no SDK request behind it: showing SPLASH ends the splash step right away. load
 * does nothing, and both methods ignore every other type.
 */
package ad;

import android.app.Activity;

import com.elmemex.ad.SplashActivity;
import com.elmemex.ad.SplashActivity2;
import com.elmemex.base.bean.ad.AD;

public final class SplashAdCloser extends BaseAdHolder {

    @Override
    public void load(AD.AdType type) {
        switch (type) {
            case SPLASH:
                //无需加载动作
                break;
            default:
                break;
        }
    }

    @Override
    public void show(AD.AdType type) {
        switch (type) {
            case SPLASH:
                Activity activity = this.getActivity();
                if (activity != null) {
                    // A splash activity continues through its own checkIn, and any other activity
                    // is simply finished. A null activity is skipped.
                    if (activity instanceof SplashActivity)
                        ((SplashActivity) activity).checkIn();
                    else if (activity instanceof SplashActivity2)
                        ((SplashActivity2) activity).checkIn();
                    else
                        activity.finish();
                }
                break;
            default:
                break;
        }
    }
}
