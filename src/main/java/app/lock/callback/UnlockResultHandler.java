/*
 * Handles activity results for five screens, chosen by type, with the activity cast to the screen
 * each branch expects. On a true Boolean, type 0 finishes the gesture self-unlock screen, types 1
 * and 2 call ActivityNavigator.navigate on the gesture unlock or numeric self-unlock screen, and
 * type 3 returns 101 from the lock selection screen and finishes it. Any other type hands an
 * Integer result to MainActivity.handleSetupResult.
 */
package app.lock.callback;

import androidx.activity.result.ActivityResultCallback;

import lockutil.ActivityNavigator;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.module.lock.GestureSelfUnlockActivity;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;
import com.valrobex.applock.module.lock.SelectLockActivity;
import com.valrobex.privacy.ui.MainActivity;

public final class UnlockResultHandler implements ActivityResultCallback {
    public final int type;

    /**
     * Stored as BaseActivity; type must fit its runtime class or the cast throws.
     */
    public final BaseActivity activity;

    public UnlockResultHandler(BaseActivity baseActivity, int type) {
        this.type = type;
        this.activity = baseActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.type) {
            case 0:
                GestureSelfUnlockActivity gestureSelfUnlockActivity = (GestureSelfUnlockActivity) this.activity;
                Boolean passed = (Boolean) obj;
                gestureSelfUnlockActivity.getClass();
                if (passed.booleanValue()) {
                    gestureSelfUnlockActivity.finish();
                    return;
                }
                return;
            case 1:
                GestureUnlockActivity gestureUnlockActivity = (GestureUnlockActivity) this.activity;
                // Unboxing a null result throws here.
                boolean captured = ((Boolean) obj).booleanValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gestureUnlockActivity, "this$0");
                if (captured) {
                    ActivityNavigator.navigate(gestureUnlockActivity);
                    return;
                }
                return;
            case 2:
                NumSelfUnlockActivity numSelfUnlockActivity = (NumSelfUnlockActivity) this.activity;
                Boolean granted = (Boolean) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numSelfUnlockActivity, "this$0");
                // Comparing with Boolean.TRUE treats null as false, so only an explicit true
                // navigates.
                if (kotlin.jvm.internal.Intrinsics.areEqual(granted, Boolean.TRUE)) {
                    ActivityNavigator.navigate(numSelfUnlockActivity);
                    return;
                }
                return;
            case 3:
                SelectLockActivity selectLockActivity = (SelectLockActivity) this.activity;
                boolean selected = ((Boolean) obj).booleanValue();
                // Returns 101 and closes only on true; false keeps the selection screen open.
                if (selected) {
                    selectLockActivity.setResult(101);
                    selectLockActivity.finish();
                    return;
                } else {
                    selectLockActivity.getClass();
                    return;
                }
            default:
                MainActivity.handleSetupResult((MainActivity) this.activity, (Integer) obj);
                return;
        }
    }
}
