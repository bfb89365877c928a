package app.handler;

import android.widget.Toast;

import com.wl.duokaifenshen.R;

/**
 * Runs on the UI thread with the result code of an install.
 */
public final class InstallSuccessToastRunnable implements Runnable {
    public final InstallResultListener2 listener;
    public final int resultCode;

    public InstallSuccessToastRunnable(InstallResultListener2 installResultListener2, int i) {
        this.listener = installResultListener2;
        this.resultCode = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        InstallResultListener2 installResultListener2 = this.listener;
        int i = this.resultCode;
        // Only -1 shows the success toast. Every other code produces no message.
        if (i == -1) {
            Toast.makeText(installResultListener2.activity, R.string.install_app_to_profile_success, 1).show();
            return;
        }
        installResultListener2.getClass();
    }
}
