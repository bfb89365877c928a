package com.valrobex.privacy.ui;

import android.app.Activity;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;

import app.handler.ApkInstallSessionTask;
import app.handler.DummyServiceConnection;
import app.install.CompletionRunnable;

import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;
import com.valrobex.privacy.services.IInstallResultListener;
import com.valrobex.privacy.services.ShelterService;
import com.valrobex.privacy.util.Utility;

import core.ShelterKeys;
import app.appinfo.ShelterPrefs;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Invisible activity that does, in either profile, what needs an activity: hands the work
 * profile's service binder back to MainActivity, finishes provisioning, unfreezes and launches an
 * app, and runs install sessions.
 */
public class DummyActivity extends Activity {
    public static final String FINALIZE_PROVISION = "com.valrobex.privacy.action.FINALIZE_PROVISION";
    public static final String TRY_START_SERVICE = "com.valrobex.privacy.action.TRY_START_SERVICE";
    public static final String UNFREEZE_AND_LAUNCH = "com.valrobex.privacy.action.UNFREEZE_AND_LAUNCH";
    public static final String PUBLIC_UNFREEZE_AND_LAUNCH = "com.valrobex.privacy.action.PUBLIC_UNFREEZE_AND_LAUNCH";
    public static final String INSTALL_STATUS = "com.valrobex.privacy.action.INSTALL_STATUS";
    public static final String PROFILE_PROVISIONED = "com.valrobex.privacy.PROFILE_PROVISIONED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        String action = intent.getAction() != null ? intent.getAction() : "";
        switch (action) {
            case TRY_START_SERVICE:
                // DummyServiceConnection sets the result with the binder and finishes.
                bindService(new Intent(this, ShelterService.class), new DummyServiceConnection(this), Context.BIND_AUTO_CREATE);
                break;
            case FINALIZE_PROVISION:
                finalizeProvision();
                finish();
                break;
            case UNFREEZE_AND_LAUNCH:
                unfreezeAndLaunch(intent);
                finish();
                break;
            case PUBLIC_UNFREEZE_AND_LAUNCH:
                // The pinned shortcut carries no signature: it is signed here and goes on as a
                // plain unfreeze-and-launch.
                Intent signed = new Intent(UNFREEZE_AND_LAUNCH);
                signed.putExtra("packageName", intent.getStringExtra("packageName"));
                prepareIntent(signed);
                unfreezeAndLaunch(signed);
                finish();
                break;
            case ShelterService.ACTION_INSTALL_PACKAGE:
                installPackage(intent);
                break;
            case INSTALL_STATUS:
                // An install session or an uninstall wants the user's confirmation; the outcome
                // reaches the listener through CompletionRunnable's session callback or
                // ShelterService's uninstall receiver.
                if (intent.getIntExtra(PackageInstaller.EXTRA_STATUS, 0) == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                    startActivity((Intent) intent.getParcelableExtra(Intent.EXTRA_INTENT));
                }
                finish();
                break;
            default:
                finish();
                break;
        }
    }

    public boolean isProfileOwner() {
        return getSystemService(DevicePolicyManager.class).isProfileOwnerApp(getPackageName());
    }

    /**
     * In the new profile: name and enable it, let the parent's actions through to this profile,
     * create the auth_key and tell the parent (SetupWizardActivity) that the profile is ready.
     */
    public void finalizeProvision() {
        DevicePolicyManager dpm = getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(this, ShelterDeviceAdminReceiver.class);
        dpm.setProfileName(admin, getApplicationInfo().loadLabel(getPackageManager()).toString());
        dpm.setProfileEnabled(admin);
        dpm.clearCrossProfileIntentFilters(admin);
        for (String action : new String[]{TRY_START_SERVICE, UNFREEZE_AND_LAUNCH, ShelterService.ACTION_INSTALL_PACKAGE, INSTALL_STATUS}) {
            IntentFilter filter = new IntentFilter(action);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            dpm.addCrossProfileIntentFilter(admin, filter, DevicePolicyManager.FLAG_PARENT_CAN_ACCESS_MANAGED);
        }
        IntentFilter provisioned = new IntentFilter(PROFILE_PROVISIONED);
        provisioned.addCategory(Intent.CATEGORY_DEFAULT);
        dpm.addCrossProfileIntentFilter(admin, provisioned, DevicePolicyManager.FLAG_MANAGED_CAN_ACCESS_PARENT);

        char[] chars = ShelterKeys.KEY_CHARS;
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            key.append(chars[random.nextInt(chars.length)]);
        }
        ShelterPrefs.getInstance().preferences.edit().putString("auth_key", key.toString()).apply();

        Intent parent = new Intent(PROFILE_PROVISIONED);
        parent.putExtra("auth_key", key.toString());
        parent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            Utility.transferIntentToProfile(this, parent);
            startActivity(parent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Outside the profile the signed intent is forwarded into it; inside, a valid signature
     * unhides the package and starts its launcher activity.
     */
    public void unfreezeAndLaunch(Intent intent) {
        String packageName = intent.getStringExtra("packageName");
        if (packageName == null) {
            return;
        }
        if (!isProfileOwner()) {
            Intent forward = new Intent(UNFREEZE_AND_LAUNCH);
            forward.putExtras(intent);
            try {
                Utility.transferIntentToProfile(this, forward);
                startActivity(forward);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            return;
        }
        if (!checkIntent(intent)) {
            return;
        }
        getSystemService(DevicePolicyManager.class).setApplicationHidden(new ComponentName(this, ShelterDeviceAdminReceiver.class), packageName, false);
        Intent launch = getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(launch);
        }
    }

    /**
     * Copies the APKs into a new install session on a worker thread; CompletionRunnable commits it.
     */
    public void installPackage(Intent intent) {
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra("uris");
        Bundle extra = intent.getBundleExtra("extra");
        IInstallResultListener listener = IInstallResultListener.Stub.asInterface(extra != null ? extra.getBinder("callback") : null);
        PackageInstaller installer = getPackageManager().getPackageInstaller();
        try {
            int sessionId = installer.createSession(new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL));
            PackageInstaller.Session session = installer.openSession(sessionId);
            new Thread(new ApkInstallSessionTask(this, uris, session, new CompletionRunnable(this, session, sessionId, listener))).start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ShelterService.report(listener, PackageInstaller.STATUS_FAILURE);
            finish();
        }
    }

    /**
     * Signs an intent for DummyActivity with this profile's auth_key (HMAC of action and package),
     * so that only the app itself can have apps unfrozen and launched.
     */
    public static void prepareIntent(Intent intent) {
        intent.putExtra("signature", sign(intent));
    }

    public static boolean checkIntent(Intent intent) {
        String signature = sign(intent);
        return signature != null && signature.equals(intent.getStringExtra("signature"));
    }

    public static String sign(Intent intent) {
        String key = ShelterPrefs.getInstance().preferences.getString("auth_key", null);
        if (key == null) {
            return null;
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            String message = intent.getAction() + ":" + intent.getStringExtra("packageName");
            return Base64.encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }
}
