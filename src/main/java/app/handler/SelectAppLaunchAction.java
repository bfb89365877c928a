/*
 * Zero-argument action that clears the global resumeEnabled flag and launches the activity's
 * openApkLauncher with no input.
 */
package app.handler;

import com.valrobex.privacy.ui.SelectAppActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import state.AppState;

public final class SelectAppLaunchAction extends Lambda implements Function0 {
    public final SelectAppActivity activity;

    public SelectAppLaunchAction(SelectAppActivity selectAppActivity) {
        super(0);
        this.activity = selectAppActivity;
    }

    @Override
    public final Object invoke() {
        // The flag is cleared first, so it is already false when the launcher runs.
        AppState.resumeEnabled = false;
        this.activity.openApkLauncher.launch(null);
        return Unit.INSTANCE;
    }
}
