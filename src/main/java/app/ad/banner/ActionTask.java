/*
 * Handles two deferred main-thread jobs picked by mode. BannerRotateTimerTask posts mode 0 on each
 * timer tick, and that tick either reloads the banner or stops the controller's timer. Every other
 * mode builds a launcher shortcut whose launch intent goes through DummyActivity.
 */
package app.ad.banner;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.util.Log;
import android.widget.Toast;

import com.elmemex.base.bean.ad.AD;
import com.elmemex.base.bean.ad.OriginBean;
import com.valrobex.privacy.ui.DummyActivity;
import com.valrobex.privacy.ui.fragment.MainFragment;
import com.wl.duokaifenshen.R;
import core.AppInfo;
import util.PreferenceManager;

import java.util.List;

/**
 * Runnable with two modes: mode 0 switches the banner ad source on a timer,
 * any other mode pins a launcher shortcut for an app.
 */
public final class ActionTask implements Runnable {
    /**
     * These three fields stay untyped so that one class can carry the arguments for both actions;
     * run casts them according to mode.
     */
    public final Object target;
    public final Object payload;
    public final Object extra;
    /**
     * Mode 0 expects a SplashAdLoader, a List<OriginBean> and an AD.AdType; any other mode expects
     * a MainFragment, an AppInfo and a Bitmap. Other types fail with ClassCastException in run.
     */
    public final int mode;

    public ActionTask(final int mode, final Object target, final Object payload, final Object extra) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                SplashAdLoader controller = (SplashAdLoader) target;
                List<OriginBean> ads = (List<OriginBean>) payload;
                AD.AdType adType = (AD.AdType) extra;
                // Once the controller stops rotating, cancelling bannerTimer stops further ticks,
                // so no more ActionTask posts follow. While it is rotating, each tick stores the
                // switch time and reloads the banner.
                if (controller.rotating) {
                    Log.e("controller", "BANNER-----\u5b9a\u65f6\u5207\u6362\u5e7f\u544a\u6e90"
                            + controller.page + "AD_BANNER_LAST_CHANGE");
                    Log.e("controller", "AdManager:tag_ad:" + controller.adTag);
                    PreferenceManager preferences = PreferenceManager.getInstance();
                    // The key is scoped per page. For example, page "home" gives
                    // "homeAD_BANNER_LAST_CHANGE", so each page keeps its own last-switch time.
                    String key = controller.page + "AD_BANNER_LAST_CHANGE";
                    // PreferenceManager.putLong takes the value first and the key second.
                    preferences.putLong(System.currentTimeMillis(), key);
                    controller.loadAd(SplashAdLoader.pickSources(ads), adType);
                } else {
                    controller.bannerTimer.cancel();
                }
                break;
            }
            default: {
                MainFragment fragment = (MainFragment) target;
                AppInfo item = (AppInfo) payload;
                Bitmap bitmap = (Bitmap) extra;
                // The id comes from the package name, so repeated pins for the same app reuse one
                // id. For example, "com.example.app" becomes "wl-com.example.app".
                String shortcutId = "wl-" + item.applicationInfo.packageName;
                Intent intent = new Intent("com.valrobex.privacy.action.PUBLIC_UNFREEZE_AND_LAUNCH");
                // The explicit component sends the launch to DummyActivity, which gets the custom
                // action and the packageName extra rather than opening the app directly.
                intent.setComponent(new ComponentName(fragment.activity, DummyActivity.class));
                intent.putExtra("packageName", item.applicationInfo.packageName);
                // FLAG_ACTIVITY_NEW_TASK is set because the launcher starts this intent from
                // outside any task of this app.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context context = fragment.getContext();
                Icon icon = Icon.createWithBitmap(bitmap);
                String label = item.label;
                ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // A pin is requested only when the launcher supports it; otherwise the user sees a
                // toast.
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    ShortcutInfo info = new ShortcutInfo.Builder(context, shortcutId).setIntent(intent).setIcon(icon)
                            .setShortLabel(label).setLongLabel(label).build();
                    // The launcher broadcasts the result intent after the user confirms the pin.
                    // FLAG_IMMUTABLE is given because recent Android versions require a mutability
                    // flag on a PendingIntent.
                    shortcutManager.requestPinShortcut(info,
                            PendingIntent.getBroadcast(context, 0, shortcutManager.createShortcutResultIntent(info),
                                    PendingIntent.FLAG_IMMUTABLE).getIntentSender());
                } else {
                    Toast.makeText(context, context.getString(R.string.unsupported_launcher), Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
