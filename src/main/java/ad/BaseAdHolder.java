/*
 * Base for ad handlers: subclasses load and show an ad by type, using the activity and the banner
 * and splash containers held here.
 */
package ad;

import android.app.Activity;
import android.widget.FrameLayout;

import com.elmemex.base.bean.ad.AD;

public abstract class BaseAdHolder {

    public Activity activity;
    public FrameLayout bannerContainer;
    //开屏广告布局容器
    public FrameLayout splashContainer;

    public final Activity getActivity() {
        return this.activity;
    }


    public abstract void load(AD.AdType type);

    public abstract void show(AD.AdType type);
}
