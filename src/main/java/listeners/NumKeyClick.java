/*
 * Drives a two-pass six-digit entry on CreatePwdByNumActivity, whose inputIndex, password and
 * pinCode fields hold the state between taps; each tap appends the tapped key's text. In stage 1
 * the digits build password, and the sixth digit switches to stage 2 and clears the dots. In stage
 * 2 the digits build pinCode until there are six. The two strings are then compared: a mismatch
 * clears both and returns to stage 1, and a match finishes according to activity.type.
 */
package listeners;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrobex.applock.R;
import com.valrobex.applock.module.main.MainActivity;
import com.valrobex.applock.module.pwd.CreatePwdByNumActivity;
import com.valrobex.applock.service.LockService;

import util.PreferenceManager;

/**
 * Digit key of the number password screen (code 0): six digits, then the same six again. On a
 * match the calculator password is returned (1001, extra pwd_key) or the app-lock password is
 * stored and the lock turned on.
 */
public final class NumKeyClick implements View.OnClickListener {
    public final int code;
    public final CreatePwdByNumActivity activity;
    public final TextView key;

    public NumKeyClick(int code, CreatePwdByNumActivity activity, TextView key) {
        this.code = code;
        this.activity = activity;
        this.key = key;
    }

    @Override
    public void onClick(View view) {
        TextView tip = (TextView) activity._$_findCachedViewById(R.id.tip_title);
        if (activity.inputIndex == 1) {
            activity.password = activity.password.concat(key.getText().toString());
            // Example: taps 1,2,3,4,5,6 give "123456", and the sixth tap moves to stage 2 instead
            // of showing six dots.
            if (activity.password.length() == 6) {
                activity.inputIndex = 2;
                activity.showPasswordDots(0);
                tip.setText("请再次输入密码");
                return;
            }
            activity.showPasswordDots(activity.password.length());
            return;
        }
        activity.pinCode = activity.pinCode.concat(key.getText().toString());
        if (activity.pinCode.length() < 6) {
            activity.showPasswordDots(activity.pinCode.length());
            return;
        }
        // Confirming "123457" against "123456" fails here, and the user starts over from the first
        // entry, not just the confirmation.
        if (!activity.password.equals(activity.pinCode)) {
            activity.showPasswordDots(0);
            activity.inputIndex = 1;
            tip.setText("两次输入密码不同，请重新输入");
            activity.password = "";
            activity.pinCode = "";
            return;
        }
        // A type other than these two does nothing, leaving both six-digit strings in place.
        if (activity.type.equals("type_calculator")) {
            Intent intent = new Intent();
            intent.putExtra("pwd_key", activity.password);
            activity.setResult(1001, intent);
            activity.finish();
        } else if (activity.type.equals("type_app_lock")) {
            PreferenceManager preferenceManager = PreferenceManager.getInstance();
            // CloseLockListener later resets app_lock_state, lock_type and is_lock; lock_pwd_num
            // is not cleared there.
            preferenceManager.putBoolean("app_lock_state", true);
            preferenceManager.putString("lock_type", "lock_type_num");
            preferenceManager.putString("lock_pwd_num", activity.password);
            activity.startService(new Intent(activity, LockService.class));
            preferenceManager.putBoolean("is_lock", false);
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
