/*
 * Runs on the UI thread for MainInstallResultListener. It shows a long success toast on that
 * listener's activity when the result code is -1; any other code, such as 0, shows nothing.
 */
package app.handler;

import android.widget.Toast;

import com.wl.duokaifenshen.R;

public final class InstallSuccessToastRunnable implements Runnable {
    public final MainInstallResultListener listener;
    public final int resultCode;

    public InstallSuccessToastRunnable(MainInstallResultListener listener, int resultCode) {
        this.listener = listener;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        MainInstallResultListener listener = this.listener;
        int resultCode = this.resultCode;
        if (resultCode == -1) {
            Toast.makeText(listener.activity, R.string.install_app_to_profile_success, Toast.LENGTH_LONG).show();
        }
    }
}
