/*
 * Reacts to the binding of the work-profile service for MainActivity. It publishes the service in
 * the static MainActivity.primaryService, ties the binder's death to the activity's
 * deathRecipient, then sends a TRY_START_SERVICE intent across to the profile and launches it
 * through installLauncher. If the transfer throws IllegalStateException, the has_setup flag is
 * cleared, an error toast is shown and the activity is finished.
 */
package app.handler;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.widget.Toast;

import com.valrobex.privacy.services.IWorkProfileService;
import com.valrobex.privacy.ui.MainActivity;
import com.valrobex.privacy.util.Utility;
import com.wl.duokaifenshen.R;

public final class WorkProfileServiceConnection implements ServiceConnection {
    public final MainActivity activity;

    public WorkProfileServiceConnection(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        IWorkProfileService service = IWorkProfileService.IWorkProfileServiceStub.asInterface(iBinder);
        MainActivity.primaryService = service;
        // A null result from asInterface is still stored above but skips the death link. The
        // profile transfer below runs either way.
        if (service != null) {
            try {
                iBinder.linkToDeath(this.activity.deathRecipient, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent("com.valrobex.privacy.action.TRY_START_SERVICE");
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        try {
            Utility.transferIntentToProfile(mainActivity, intent);
        } catch (IllegalStateException unused) {
            mainActivity.statusManager.putBoolean("has_setup", false);
            Toast.makeText(mainActivity, mainActivity.getString(R.string.work_profile_not_found), Toast.LENGTH_LONG).show();
            mainActivity.finish();
            return;
        }
        mainActivity.installLauncher.launch(intent);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
