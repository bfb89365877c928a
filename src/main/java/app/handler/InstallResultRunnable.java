/*
 * Handles the install result on the select-app screen: on RESULT_OK it shows a success toast, sets
 * result code 1111 and closes the activity; any other code does nothing.
 */
package app.handler;

import android.widget.Toast;

import com.valrobex.privacy.ui.SelectAppActivity;

public final class InstallResultRunnable implements Runnable {
    public final int resultCode;
    public final SelectAppActivity activity;

    public InstallResultRunnable(int resultCode, SelectAppActivity selectAppActivity) {
        this.resultCode = resultCode;
        this.activity = selectAppActivity;
    }

    @Override
    public final void run() {
        int resultCode = this.resultCode;
        SelectAppActivity activity = this.activity;
        // -1 即 RESULT_OK
        if (resultCode == -1) {
            Toast.makeText(activity, "安装成功", Toast.LENGTH_SHORT).show();
            activity.setResult(1111);
            activity.finish();
        }
    }
}
