package callback;

import androidx.activity.result.ActivityResultCallback;

import com.valrobex.applock.module.lock.NumUnlockActivity;

import lockutil.ActivityNavigator;

/**
 * Result of the intruder camera opened by NumUnlockActivity (code 0): when the camera page
 * closes with its result code, the user is sent to the home screen.
 */
public final class UnlockCameraResultHandler implements ActivityResultCallback<Boolean> {
    public final int code;
    public final NumUnlockActivity activity;

    public UnlockCameraResultHandler(int code, NumUnlockActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean result) {
        if (Boolean.TRUE.equals(result)) {
            ActivityNavigator.navigate(activity);
        }
    }
}
