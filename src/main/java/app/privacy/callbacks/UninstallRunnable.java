/*
 * After a removed app item is reported, clears its stored market flag if it has one, reloads the
 * main fragment's app list, shows a short success toast and drops the package from the auto-freeze
 * set.
 */
package app.privacy.callbacks;

import android.widget.Toast;

import app.clicklistener.AppGlobals;

import core.AppInfo;
import app.appinfo.ShelterPrefs;

import com.valrobex.privacy.ui.fragment.MainFragment;
import com.valrobex.privacy.util.Utility;

import util.PreferenceManager;

/**
 * Runs after an uninstall prompt returns. Only resultCode == -1 is acted on; any other value does
 * nothing.
 */
public final class UninstallRunnable implements Runnable {
    public final int resultCode;
    public final AppInfo item;
    public final MainFragment fragment;

    public UninstallRunnable(int resultCode, AppInfo appInfo, MainFragment mainFragment) {
        this.resultCode = resultCode;
        this.item = appInfo;
        this.fragment = mainFragment;
    }

    @Override
    public final void run() {
        int resultCode = this.resultCode;
        AppInfo item2 = this.item;
        MainFragment host = this.fragment;
        // -1 is the value of Android's Activity.RESULT_OK.
        if (resultCode == -1) {
            // On Xiaomi devices the Xiaomi market package uses the fixed key
            // "is_install_mi_market"; any other market package uses its own package name as the
            // key; other packages leave preferences untouched.
            if (Utility.isXiaomi() && kotlin.jvm.internal.Intrinsics.areEqual(item2.applicationInfo.packageName, "com.xiaomi.market")) {
                PreferenceManager.getInstance().putBoolean("is_install_mi_market", false);
            } else if (AppGlobals.getMarketPackages().contains(item2.applicationInfo.packageName)) {
                PreferenceManager.getInstance().putBoolean(item2.applicationInfo.packageName, false);
            }
            // Passes false here, while the pull-to-refresh listener passes true.
            host.refreshApps(false);
            Toast.makeText(host.activity, "卸载成功", Toast.LENGTH_SHORT).show();
            // The contains check limits removal to packages already in the auto-freeze set.
            if (ShelterPrefs.getInstance().containsAutoFreezePackage(item2.applicationInfo.packageName)) {
                ShelterPrefs.getInstance().removeAutoFreezePackage(item2.applicationInfo.packageName);
            }
        }
    }
}
