package callback;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.MainActivity;

import app.lock.callback.ActivityResultDispatcher;

/**
 * Result of the TRY_START_SERVICE request sent into the work profile (code 1, MainActivity): with
 * the work service's binder it goes on as the settings result does (ActivityResultDispatcher 3,
 * which links the binder and builds the tabs); without it the profile is out of reach, handled as
 * WorkProfileServiceConnection handles a failed transfer.
 */
public final class ConfirmResultHandler implements ActivityResultCallback<ActivityResult> {
    public final int code;
    public final MainActivity activity;

    public ConfirmResultHandler(int code, MainActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            new ActivityResultDispatcher(activity, 3).onActivityResult(result);
        } else {
            activity.statusManager.putBoolean("has_setup", false);
            Toast.makeText(activity, activity.getString(R.string.work_profile_not_found), Toast.LENGTH_LONG).show();
            activity.finish();
        }
    }
}
