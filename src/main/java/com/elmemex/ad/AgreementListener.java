/*
 * Handles the user's answer to the first-launch agreement dialog shown by SplashActivity.
 * Accepting stores the agreement flag and a time value, closes the dialog and starts the ad config
 * fetch. Declining closes the dialog and ends the splash.
 */
package com.elmemex.ad;

import com.elmemex.base.DisplayLaunchTipDialog;

import util.PreferenceManager;

public final class AgreementListener implements DisplayLaunchTipDialog.OnClickListener {

    public final DisplayLaunchTipDialog dialog;
    public final SplashActivity activity;

    public AgreementListener(DisplayLaunchTipDialog dialog, SplashActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onPositiveClick() {
        PreferenceManager preferences = PreferenceManager.getInstance();
        // Once this flag is true, SplashActivity.initView skips the dialog on later launches and
        // fetches the config directly.
        preferences.putBoolean("agreement", true);
        preferences.putLong(System.currentTimeMillis(),"time");
        dialog.dismiss();
        activity.getAdConfig();
    }

    @Override
    public final void onNegativeClick() {
        dialog.dismiss();
        activity.finish();
    }
}
