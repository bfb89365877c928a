package app.handler;

import com.valrobex.privacy.services.IInstallResultListener;
import com.valrobex.privacy.ui.MainActivity;

public final class InstallResultListener2 extends IInstallResultListener.Stub {
    public final MainActivity activity;

    public InstallResultListener2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Binder callbacks arrive on a binder thread, so the toast is posted to the UI thread.
     */
    @Override // com.valrobex.privacy.services.IInstallResultListener.Stub
    public final void onInstallResult(int i) {
        this.activity.runOnUiThread(new InstallSuccessToastRunnable(this, i));
    }
}
