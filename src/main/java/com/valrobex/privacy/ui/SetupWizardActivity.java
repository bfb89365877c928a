/*
 * Creates a managed work profile and records the result. A normal start removes the stored
 * auth_key and launches the system PROVISION_MANAGED_PROFILE flow through provisionLauncher, whose
 * Boolean result goes to ActivityResultDispatcher. When the PROFILE_PROVISIONED action arrives and
 * Utility.isProfileProvisioned agrees, the auth_key extra and has_setup are saved in ShelterPrefs.
 * initView then restarts MainActivity, while onNewIntent finishes with code 1000. The nested
 * contracts let other screens start this activity and read its result code.
 */
package com.valrobex.privacy.ui;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.lock.callback.ActivityResultDispatcher;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;
import com.valrobex.privacy.util.Utility;
import com.wl.duokaifenshen.R;

import app.appinfo.ShelterPrefs;

import state.AppState;

public class SetupWizardActivity extends BaseActivity {
    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the activity starts.
     */
    public final ActivityResultLauncher<Void> provisionLauncher;
    /**
     * Set only on the normal setup path; it stays null after a start with the provisioned action.
     */
    public ShelterPrefs shelterHelper = null;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_setup_wizard;
    }

    @Override
    public final void initView() {
        // The action and Utility.isProfileProvisioned must both agree. An intent with the action
        // but no provisioned profile falls through to the else branch and starts provisioning
        // again.
        if ("com.valrobex.privacy.PROFILE_PROVISIONED".equals(this.getIntent().getAction()) && Utility.isProfileProvisioned(this)) {
            // The profile's new auth_key (DummyActivity.finalizeProvision) signs the intents sent into it.
            ShelterPrefs.getInstance().preferences.edit().putString("auth_key", this.getIntent().getStringExtra("auth_key")).putBoolean("has_setup", true).apply();
            // A running MainActivity dismisses its setup tip and shows the home list; it is brought back, not repeated.
            this.sendBroadcast(new Intent("com.valrobex.privacy.action.RELOAD").setPackage(this.getPackageName()));
            // An existing MainActivity receives this intent through onNewIntent, and any
            // activities above it are closed.
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            this.startActivity(mainIntent);
            this.finish();
        } else {
            DevicePolicyManager dpm = this.getSystemService(DevicePolicyManager.class);
            this.shelterHelper = ShelterPrefs.getInstance();
            // The old auth_key is removed before provisioning. A new one is stored only when the
            // provisioned intent arrives.
            ShelterPrefs.getInstance().preferences.edit().remove("auth_key").apply();

            try {
                this.provisionLauncher.launch(null);
            } catch (ActivityNotFoundException e) {
                this.setResult(1001);
                this.finish();
            }
        }

    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if ("com.valrobex.privacy.PROFILE_PROVISIONED".equals(intent.getAction()) && Utility.isProfileProvisioned(this)) {
            ShelterPrefs.getInstance().preferences.edit().putString("auth_key", intent.getStringExtra("auth_key")).putBoolean("has_setup", true).apply();
            this.setResult(1000);
            this.finish();
        }

    }

    public SetupWizardActivity() {
        super();
        this.provisionLauncher = this.registerForActivityResult(new ManagedProfileContract(), new ActivityResultDispatcher(this, 4));
    }

    /**
     * Starts this activity with no action, so initView runs the setup branch. parseResult returns
     * the raw result code: 1000 after onNewIntent sees provisioning, 1001 when provisioning is
     * unavailable.
     */
    public static class SetupWizardContract extends ActivityResultContract<Void, Integer> {
        @Override
        @NonNull
        public final Intent createIntent(@NonNull Context context, Void input) {
            return new Intent(context, SetupWizardActivity.class);
        }

        @Override
        public final Integer parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode;
        }
    }

    /**
     * Works like SetupWizardContract but sets the RESUME_SETUP action. initView tests only the
     * provisioned action, so this start also takes the setup branch.
     */
    public static class ResumeSetupContract extends ActivityResultContract<Void, Integer> {
        @Override
        @NonNull
        public final Intent createIntent(@NonNull Context context, Void input) {
            Intent intent = new Intent(context, SetupWizardActivity.class);
            intent.setAction("com.valrobex.privacy.RESUME_SETUP");
            return intent;
        }

        @Override
        public final Integer parseResult(int resultCode, @Nullable Intent intent) {
            return resultCode;
        }
    }

    /**
     * Builds the system request for a managed profile, with this app's ShelterDeviceAdminReceiver
     * as the profile admin and encryption skipped.
     */
    public static final class ManagedProfileContract extends ActivityResultContract<Void, Boolean> {
        @Override
        @NonNull
        public final Intent createIntent(@NonNull Context context, Void input) {
            // createIntent runs on each launch, so the shared AppState.provisioning flag is reset
            // to false every time provisioning is requested.
            AppState.provisioning = false;
            ComponentName admin = new ComponentName(context.getApplicationContext(), ShelterDeviceAdminReceiver.class);
            Intent intent = new Intent("android.app.action.PROVISION_MANAGED_PROFILE");
            intent.putExtra("android.app.extra.PROVISIONING_SKIP_ENCRYPTION", true);
            intent.putExtra("android.app.extra.PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME", admin);
            return intent;
        }

        @Override
        public final Boolean parseResult(int resultCode, @Nullable Intent intent) {
            // Any code other than RESULT_OK, including cancel, maps to false.
            return resultCode == Activity.RESULT_OK;
        }
    }

}
