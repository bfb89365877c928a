package listeners;

import android.content.Intent;

import com.valrobex.applock.module.main.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import util.PreferenceManager;

/**
 * Confirm action of "关闭应用锁": turns the app lock off, tells LockService to unlock everything and
 * stop, and closes the lock list. The lock must be set up again to be used.
 */
public final class CloseLockListener implements Function0<Unit> {
    public final MainActivity activity;

    public CloseLockListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        PreferenceManager.getInstance().putBoolean("app_lock_state", false);
        PreferenceManager.getInstance().putBoolean("is_lock", true);
        PreferenceManager.getInstance().putString("lock_type", "");
        Intent intent = new Intent("UNLOCK_ALL_ACTION");
        intent.setPackage(activity.getPackageName());
        activity.sendBroadcast(intent);
        activity.finish();
        return Unit.INSTANCE;
    }
}
