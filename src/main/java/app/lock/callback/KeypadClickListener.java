/*
 * Handles clicks for two unrelated views, chosen by type: the digit keys of the numeric password
 * setup screen, and app rows in a sort adapter. For the keypad, target is the setup activity and
 * extra is the pressed key's TextView, and each press appends that key's text to either the first
 * entry or the confirmation. At six characters the first entry moves on to confirmation, and a
 * matching confirmation is saved or returned depending on inputType; a mismatch clears both and
 * starts again. Any type other than 0 passes the AppInfo in extra to the adapter's listener.
 */
package app.lock.callback;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.valrobex.applock.R;
import com.valrobex.applock.module.lock.NumCreateActivity;
import com.valrobex.privacy.adapter.SortAdapter;

import util.PreferenceManager;

import core.AppInfo;

public final class KeypadClickListener implements View.OnClickListener {
    public final int type;

    /**
     * What these hold depends on type: the setup activity and key view, or the adapter and app.
     */
    public final Object target;
    public final Object extra;

    public KeypadClickListener(int type, Object obj, Object extra) {
        this.type = type;
        this.target = obj;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        String password;
        switch (this.type) {
            case 0:
                NumCreateActivity numCreateActivity = (NumCreateActivity) this.target;
                TextView textView = (TextView) this.extra;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numCreateActivity, "this$0");
                // inputIndex 1 means the first entry; any other value is treated as the
                // confirmation step.
                if (numCreateActivity.inputIndex == 1) {
                    numCreateActivity.firstInput = numCreateActivity.firstInput.concat(textView.getText().toString());
                    // Exactly six triggers the step change; for example, after the sixth digit the
                    // dots reset to 0 and the prompt asks for the code again.
                    if (numCreateActivity.firstInput.length() == 6) {
                        numCreateActivity.inputIndex = 2;
                        numCreateActivity.drawPwdDots(0);
                        ((TextView) numCreateActivity._$_findCachedViewById(R.id.pwd_tip)).setText("请再次输入密码");
                        return;
                    }
                    password = numCreateActivity.firstInput;
                } else {
                    numCreateActivity.confirmInput = numCreateActivity.confirmInput.concat(textView.getText().toString());
                    if (numCreateActivity.confirmInput.length() == 6) {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(numCreateActivity.firstInput, numCreateActivity.confirmInput)) {
                            String pwdType = numCreateActivity.inputType;
                            // type_calculator returns the code to the caller with result 1001
                            // under pwd_key and stores nothing itself.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(pwdType, "type_calculator")) {
                                Intent intent = new Intent();
                                intent.putExtra("pwd_key", numCreateActivity.firstInput);
                                numCreateActivity.setResult(1001, intent);
                                numCreateActivity.finish();
                                return;
                            } else if (kotlin.jvm.internal.Intrinsics.areEqual(pwdType, "type_app_lock")) {
                                // type_app_lock writes the lock state, the lock type and the code
                                // to preferences, then returns 1000.
                                PreferenceManager preferenceManager = PreferenceManager.getInstance();
                                preferenceManager.putBoolean("app_lock_state", true);
                                preferenceManager.putString("lock_type", "lock_type_num");
                                preferenceManager.putString("lock_pwd_num", numCreateActivity.firstInput);
                                numCreateActivity.setResult(1000);
                                numCreateActivity.finish();
                                return;
                            } else {
                                return;
                            }
                        }
                        // On a mismatch it clears the dots, returns to step 1 with a retry prompt
                        // and empties both entries.
                        numCreateActivity.drawPwdDots(0);
                        numCreateActivity.inputIndex = 1;
                        ((TextView) numCreateActivity._$_findCachedViewById(R.id.pwd_tip)).setText("两次输入密码不同，请重新输入");
                        numCreateActivity.firstInput = "";
                        numCreateActivity.confirmInput = "";
                        return;
                    }
                    password = numCreateActivity.confirmInput;
                }
                // Below six characters only the dot count is redrawn, for example three dots after
                // three presses.
                numCreateActivity.drawPwdDots(password.length());
                return;
            default:
                SortAdapter sortAdapter = (SortAdapter) this.target;
                AppInfo appInfo = (AppInfo) this.extra;
                sortAdapter.listener.onAppToggled(appInfo);
                return;
        }
    }
}
