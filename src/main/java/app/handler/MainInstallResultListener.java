/*
 * Binder stub that receives an install result, possibly on a binder thread. It hands the code to
 * InstallSuccessToastRunnable on MainActivity's UI thread, where only -1 produces a toast.
 */
package app.handler;

import com.valrobex.privacy.services.IInstallResultListener;
import com.valrobex.privacy.ui.MainActivity;

public final class MainInstallResultListener extends IInstallResultListener.Stub {
    public final MainActivity activity;

    public MainInstallResultListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInstallResult(int resultCode) {
        this.activity.runOnUiThread(new InstallSuccessToastRunnable(this, resultCode));
    }
}
