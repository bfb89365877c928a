/*
 * Dispatches activity results for five screens by the type given at construction, with payload
 * holding the screen or fragment to act on. Types 0 to 2 take a Boolean, and on true the gesture
 * unlock screen records and broadcasts the unlock and finishes, the numeric self-unlock screen
 * finishes, and the lock selection screen returns 101 and finishes. Type 3 passes an Integer to
 * MainActivity.handleSetupResult. A false result leaves those screens open.
 */
package app.lock.callback;

import android.content.Intent;

import androidx.activity.result.ActivityResultCallback;

import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;
import com.valrobex.applock.module.lock.SelectLockActivity;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.ui.fragment.MainFragment;

import util.PreferenceManager;

import lock.AppLockManager;

public final class ResultCallbackDispatcher implements ActivityResultCallback {
    public final int type;

    /**
     * Cast in each branch, so it must be the class that the chosen type expects.
     */
    public final Object payload;

    public ResultCallbackDispatcher(int type, Object obj) {
        this.type = type;
        this.payload = obj;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                GestureUnlockActivity gestureUnlockActivity = (GestureUnlockActivity) this.payload;
                Boolean unlocked = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gestureUnlockActivity, "this$0");
                // Throws on a null result before the unboxing below.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(unlocked, "result");
                if (unlocked.booleanValue()) {
                    // The same sequence as a correct pattern: store time and package, broadcast
                    // UNLOCK_ACTION, mark the package unlocked, then finish.
                    PreferenceManager.getInstance().putLong(System.currentTimeMillis(), "lock_curr_milliseconds");
                    PreferenceManager.getInstance().putString("last_load_package_name", gestureUnlockActivity.lockPackageName);
                    Intent intent = new Intent("UNLOCK_ACTION");
                    intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
                    intent.putExtra("LOCK_SERVICE_LASTAPP", gestureUnlockActivity.lockPackageName);
                    gestureUnlockActivity.sendBroadcast(intent);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(gestureUnlockActivity.appLockManager);
                    AppLockManager.markUnlocked(gestureUnlockActivity.lockPackageName);
                    gestureUnlockActivity.finish();
                    return;
                }
                return;
            case 1:
                NumSelfUnlockActivity numSelfUnlockActivity = (NumSelfUnlockActivity) this.payload;
                Boolean passed = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numSelfUnlockActivity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(passed, "result");
                if (passed.booleanValue()) {
                    numSelfUnlockActivity.finish();
                    return;
                }
                return;
            case 2:
                SelectLockActivity selectLockActivity = (SelectLockActivity) this.payload;
                // Unboxing throws if the result is null.
                boolean selected = ((Boolean) obj).booleanValue();
                if (selected) {
                    selectLockActivity.setResult(101);
                    selectLockActivity.finish();
                    return;
                } else {
                    selectLockActivity.getClass();
                    return;
                }
            case 3:
                // The result is cast to Integer and handed over with the activity; all further
                // handling is in handleSetupResult.
                MainActivity.handleSetupResult((MainActivity) this.payload, (Integer) obj);
                return;
            default:
                MainFragment mainFragment = (MainFragment) this.payload;
                Boolean granted = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(granted, "result");
                granted.booleanValue();
                return;
        }
    }
}
