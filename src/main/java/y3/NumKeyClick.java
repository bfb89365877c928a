package y3;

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
        CreatePwdByNumActivity a = activity;
        TextView tip = (TextView) a._$_findCachedViewById(R.id.tip_title);
        if (a.inputIndex == 1) {
            a.password = a.password.concat(key.getText().toString());
            if (a.password.length() == 6) {
                a.inputIndex = 2;
                a.showPasswordDots(0);
                tip.setText("请再次输入密码");
                return;
            }
            a.showPasswordDots(a.password.length());
            return;
        }
        a.pinCode = a.pinCode.concat(key.getText().toString());
        if (a.pinCode.length() < 6) {
            a.showPasswordDots(a.pinCode.length());
            return;
        }
        if (!a.password.equals(a.pinCode)) {
            a.showPasswordDots(0);
            a.inputIndex = 1;
            tip.setText("两次输入密码不同，请重新输入");
            a.password = "";
            a.pinCode = "";
            return;
        }
        if (a.type.equals("type_calculator")) {
            Intent intent = new Intent();
            intent.putExtra("pwd_key", a.password);
            a.setResult(1001, intent);
            a.finish();
        } else if (a.type.equals("type_app_lock")) {
            PreferenceManager preferenceManager = PreferenceManager.getInstance();
            preferenceManager.putBoolean("app_lock_state", true);
            preferenceManager.putString("lock_type", "lock_type_num");
            preferenceManager.putString("lock_pwd_num", a.password);
            a.startService(new Intent(a, LockService.class));
            preferenceManager.putBoolean("is_lock", false);
            a.startActivity(new Intent(a, MainActivity.class));
            a.finish();
        }
    }
}
