package com.valrobex.privacy.util;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Process;
import android.os.UserHandle;
import android.os.UserManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.List;

import app.appinfo.ShelterPrefs;

/** Device checks and work-profile helpers. */
public final class Utility {
    private Utility() {
    }

    public static boolean isXiaomi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** Xiaomi's system (MIUI) on its own brands: Xiaomi, Redmi, POCO. */
    public static boolean isMiui() {
        String brand = Build.BRAND == null ? "" : Build.BRAND.toLowerCase();
        return isXiaomi() || brand.equals("xiaomi") || brand.equals("redmi") || brand.equals("poco");
    }

    /** The other profile of this user (the work profile seen from the main one, or the reverse), or null. */
    private static UserHandle otherProfile(Context context) {
        UserManager userManager = context.getSystemService(UserManager.class);
        for (UserHandle handle : userManager.getUserProfiles()) {
            if (!handle.equals(Process.myUserHandle())) {
                return handle;
            }
        }
        return null;
    }

    public static boolean hasWorkProfile(Context context) {
        return otherProfile(context) != null;
    }

    /**
     * Provisioning has completed: inside the profile this app owns it; from the parent (where
     * PROFILE_PROVISIONED arrives) the profile exists.
     */
    public static boolean isProfileProvisioned(Context context) {
        DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
        return dpm.isProfileOwnerApp(context.getPackageName()) || hasWorkProfile(context);
    }

    /**
     * A work profile exists and is switched on (not in quiet mode), and was not found out of reach
     * (has_setup false) since its last provisioning.
     */
    public static boolean isWorkProfileAvailable(Context context) {
        UserHandle profile = otherProfile(context);
        return profile != null && !context.getSystemService(UserManager.class).isQuietModeEnabled(profile)
                && ShelterPrefs.getInstance().preferences.getBoolean("has_setup", true);
    }

    /**
     * As transferIntentToProfile (the work service's requests go into the profile), but without
     * throwing: with no forwarder the component stays unset.
     */
    public static void resolveComponent(Context context, Intent intent) {
        try {
            transferIntentToProfile(context, intent);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Points the intent at the system's cross-profile forwarder, which the forwarding intent filters
     * (set by the profile owner) make resolve for it; throws IllegalStateException when no other profile takes it.
     */
    public static void transferIntentToProfile(Context context, Intent intent) {
        List<ResolveInfo> infos = context.getPackageManager().queryIntentActivities(intent, 0);
        for (ResolveInfo info : infos) {
            ActivityInfo activity = info.activityInfo;
            if (!activity.packageName.equals(context.getPackageName())) {
                intent.setComponent(new ComponentName(activity.packageName, activity.name));
                return;
            }
        }
        throw new IllegalStateException("No activity in the other profile handles " + intent.getAction());
    }

    /** A contract launched without input (launch(null)): it runs the wrapped contract with a fixed input. */
    public static final class ActivityResultContractInputWrapper<I, O> extends ActivityResultContract<Void, O> {
        private final ActivityResultContract<I, O> contract;
        private final I input;

        public ActivityResultContractInputWrapper(ActivityResultContract<I, O> contract, I input) {
            this.contract = contract;
            this.input = input;
        }

        @Override
        public Intent createIntent(Context context, Void unused) {
            return contract.createIntent(context, input);
        }

        @Override
        public O parseResult(int resultCode, Intent intent) {
            return contract.parseResult(resultCode, intent);
        }
    }
}
