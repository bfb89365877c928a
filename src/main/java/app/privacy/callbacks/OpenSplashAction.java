package app.privacy.callbacks;

import android.content.Intent;

import com.valrobex.applock.module.splash.SplashActivity;
import com.valrobex.privacy.ui.fragment.AppLockFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Opens SplashActivity from the fragment. It is the first-start dialog's cancel handler, and the
 * same screen is opened later without the dialog.
 */
public final class OpenSplashAction extends Lambda implements Function0 {

    public final AppLockFragment fragment;

    public OpenSplashAction(AppLockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppLockFragment currentFragment = this.fragment;
        currentFragment.startActivity(new Intent(currentFragment.activity, SplashActivity.class));
        return Unit.INSTANCE;
    }
}
