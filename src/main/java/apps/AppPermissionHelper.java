package apps;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.elmemex.base.bean.UserBean;
import com.valrobex.privacy.ui.LoginActivity;
import com.valrobex.privacy.ui.PayActivity;

import kotlin.jvm.functions.Function0;

import util.DateUtils;
import util.PreferenceManager;

/**
 * The gates in front of the app's features. requestPermission(activity, action) runs the action
 * for a logged-in user or while the 5-minute trial runs (MainActivity starts it for anyone, logged
 * in or not) and sends anyone else to log in. checkPermission(activity, trialFeature,
 * freeCondition, action) runs the action for a VIP, during the 5-minute trial when trialFeature is
 * true, or when freeCondition answers true; otherwise the user is sent to log in (not logged in)
 * or to PayActivity.
 */
public final class AppPermissionHelper {
    private static final long TRIAL_MILLIS = 5 * 60 * 1000;

    private AppPermissionHelper() {
    }

    public static void requestPermission(Activity activity, Function0<?> action) {
        if (UserBean.Companion.getUserLiveData().getValue() == null && !isTrialRunning()) {
            toLogin(activity);
            return;
        }
        action.invoke();
    }

    public static void checkPermission(Activity activity, boolean trialFeature, Function0<?> freeCondition, Function0<?> action) {
        if (isVip() || (trialFeature && isTrialRunning()) || Boolean.TRUE.equals(freeCondition.invoke())) {
            action.invoke();
        } else if (UserBean.Companion.getUserLiveData().getValue() == null) {
            toLogin(activity);
        } else {
            Toast.makeText(activity, "该功能需要开通会员", Toast.LENGTH_SHORT).show();
            activity.startActivity(new Intent(activity, PayActivity.class));
        }
    }

    /** VIP: the stored user's user_vipExpire parses to a time later than now. */
    public static boolean isVip() {
        UserBean user = UserBean.Companion.getUserLiveData().getValue();
        return user != null && user.getData() != null
                && DateUtils.toMillis(user.getData().getUser_vipExpire()) > System.currentTimeMillis();
    }

    /** The trial MainActivity starts: begun, not yet stopped, and less than 5 minutes old. */
    private static boolean isTrialRunning() {
        PreferenceManager prefs = PreferenceManager.getInstance();
        return prefs.getBoolean("is_start_try_key", false) && !prefs.getBoolean("is_stop_try_key", false)
                && Math.abs(System.currentTimeMillis() - prefs.getLong("try_start_time")) <= TRIAL_MILLIS;
    }

    private static void toLogin(Activity activity) {
        Toast.makeText(activity, "请先登录", Toast.LENGTH_SHORT).show();
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }
}
