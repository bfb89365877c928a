package app.handler;

import com.valrobex.privacy.ui.SelectAppActivity;

import kotlin.jvm.functions.Function0;

import core.KotlinUnit;
import internal.ArityLambda;
import state.AppState;

public final class SelectAppLaunchAction extends ArityLambda implements Function0 {
    public final SelectAppActivity activity;

    public SelectAppLaunchAction(SelectAppActivity selectAppActivity) {
        super(0);
        this.activity = selectAppActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Cleared before launching, so it is already false by the time the picker returns.
        AppState.resumeEnabled = false;
        this.activity.openApkLauncher.launch(null);
        return KotlinUnit.INSTANCE;
    }
}
