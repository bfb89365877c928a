/*
 * Handles one digit key on the numeric self-unlock screen: it appends the key's text to the
 * entered code and redraws the dots until six characters are in. A six-character code that equals
 * the stored lock_pwd_num or the value from MessageUtils.getSuperPassword finishes the screen.
 * Anything else clears the entry, shows an error prompt and counts a failure, which can launch the
 * camera once the configured threshold is reached.
 */
package app.lock.callback;

import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import app.message.MessageUtils;

import com.valrobex.applock.R;
import com.valrobex.applock.module.lock.NumSelfUnlockActivity;

import util.PreferenceManager;

public final class NumSelfUnlockKeyListener implements View.OnClickListener {
    public final NumSelfUnlockActivity activity;
    public final TextView textView;

    public NumSelfUnlockKeyListener(NumSelfUnlockActivity numSelfUnlockActivity, TextView textView) {
        this.activity = numSelfUnlockActivity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        NumSelfUnlockActivity numSelfUnlockActivity = this.activity;
        TextView textView = this.textView;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numSelfUnlockActivity, "this$0");
        numSelfUnlockActivity.enteredPassword = numSelfUnlockActivity.enteredPassword.concat(textView.getText().toString());
        // The check runs only when the length is exactly six; each press appends the key's full
        // text.
        if (numSelfUnlockActivity.enteredPassword.length() != 6) {
            numSelfUnlockActivity.drawPwdDots(numSelfUnlockActivity.enteredPassword.length());
            return;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(numSelfUnlockActivity.enteredPassword, PreferenceManager.getInstance().getString("lock_pwd_num")) && !kotlin.jvm.internal.Intrinsics.areEqual(numSelfUnlockActivity.enteredPassword, MessageUtils.getSuperPassword())) {
            numSelfUnlockActivity.drawPwdDots(0);
            ((TextView) numSelfUnlockActivity._$_findCachedViewById(R.id.pwd_tip)).setText("输入密码错误，请重新输入");
            numSelfUnlockActivity.enteredPassword = "";
            // failCount only grows here; with the default threshold of 3, the third wrong code and
            // each one after it can start the capture.
            numSelfUnlockActivity.failCount++;
            if (numSelfUnlockActivity.failCount >= PreferenceManager.getInstance().getInt("lock_auto_record_pic_failed_count", 3) && (PreferenceManager.getInstance().getBoolean("AutoRecordPic", false) || PreferenceManager.getInstance().getBoolean("lock_crashes_mode", false))) {
                ActivityResultLauncher<Void> cameraLauncher = numSelfUnlockActivity.cameraLauncher;
                // No capture happens if the launcher was never registered.
                if (cameraLauncher != null) {
                    cameraLauncher.launch(null);
                    return;
                }
                return;
            }
            return;
        }
        numSelfUnlockActivity.finish();
    }
}
