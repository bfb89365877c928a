/*
 * Handles a digit key on the numeric unlock screen for a locked app. The target length comes from
 * the activity's pwdLength rather than a fixed six, and the dots are redrawn until the entry
 * reaches it. At that length, a code equal to the stored lock_pwd_num or the super password
 * records the unlock time and package, broadcasts UNLOCK_ACTION, marks the package unlocked and
 * finishes. A wrong code resets the entry and counts toward camera capture.
 */
package app.lock.callback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.message.MessageUtils;

import com.valrobex.applock.R;
import com.valrobex.applock.module.lock.NumUnlockActivity;

import util.PreferenceManager;

import lock.AppLockManager;

public final class NumUnlockKeyListener implements View.OnClickListener {
    public final NumUnlockActivity activity;
    public final TextView textView;

    public NumUnlockKeyListener(NumUnlockActivity numUnlockActivity, TextView textView) {
        this.activity = numUnlockActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        NumUnlockActivity numUnlockActivity = this.activity;
        TextView textView = this.textView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numUnlockActivity, "this$0");
        numUnlockActivity.enteredCode = numUnlockActivity.enteredCode.concat(textView.getText().toString());
        // The code is judged only when its length equals pwdLength; with pwdLength 4, for example,
        // the comparison happens on the fourth press.
        if (numUnlockActivity.enteredCode.length() != numUnlockActivity.pwdLength) {
            numUnlockActivity.drawPwdDots(numUnlockActivity.enteredCode.length());
            return;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(numUnlockActivity.enteredCode, PreferenceManager.getInstance().getString("lock_pwd_num")) && !kotlin.jvm.internal.Intrinsics.areEqual(numUnlockActivity.enteredCode, MessageUtils.getSuperPassword())) {
            numUnlockActivity.drawPwdDots(0);
            ((TextView) numUnlockActivity._$_findCachedViewById(R.id.pwd_tip)).setText("输入密码错误，请重新输入");
            // Emptying the code lets the next press start a fresh entry.
            numUnlockActivity.enteredCode = "";
            numUnlockActivity.failCount++;
            // Capture needs the failure count to reach the stored threshold (default 3) and either
            // photo setting to be on; a null launcher skips it.
            if (numUnlockActivity.failCount >= PreferenceManager.getInstance().getInt("lock_auto_record_pic_failed_count", 3) && (PreferenceManager.getInstance().getBoolean("AutoRecordPic", false) || PreferenceManager.getInstance().getBoolean("lock_crashes_mode", false))) {
                ActivityResultLauncher<Void> activityResultLauncher = numUnlockActivity.cameraLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(null);
                    return;
                }
                return;
            }
            return;
        }
        // The preference and the broadcast each read the clock separately, so the two timestamps
        // can differ by a few milliseconds.
        PreferenceManager.getInstance().putLong(System.currentTimeMillis(), "lock_curr_milliseconds");
        PreferenceManager.getInstance().putString("last_load_package_name", numUnlockActivity.lockPackageName);
        Intent intent = new Intent("UNLOCK_ACTION");
        intent.putExtra("LOCK_SERVICE_LASTTIME", System.currentTimeMillis());
        intent.putExtra("LOCK_SERVICE_LASTAPP", numUnlockActivity.lockPackageName);
        numUnlockActivity.sendBroadcast(intent);
        // Throws if appLockManager is null, though markUnlocked is static.
        kotlin.jvm.internal.Intrinsics.checkNotNull(numUnlockActivity.appLockManager);
        AppLockManager.markUnlocked(numUnlockActivity.lockPackageName);
        numUnlockActivity.finish();
    }
}
