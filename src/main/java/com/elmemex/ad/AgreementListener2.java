/*
 * Handles the user's answer to the first-launch agreement dialog shown by SplashActivity2.
 * Accepting stores the agreement flag and a time value, closes the dialog and starts that screen's
 * config fetch. Declining closes the dialog and ends the splash.
 */
package com.elmemex.ad;

import com.elmemex.base.DisplayLaunchTipDialog;

import util.PreferenceManager;

public final class AgreementListener2 implements DisplayLaunchTipDialog.OnClickListener {

    public final DisplayLaunchTipDialog dialog;
    public final SplashActivity2 activity;

    public AgreementListener2(DisplayLaunchTipDialog dialog, SplashActivity2 activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public final void onPositiveClick() {
        PreferenceManager preferences = PreferenceManager.getInstance();
        // The key is the same one both splash screens read, so accepting here also skips the
        // dialog in SplashActivity.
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
