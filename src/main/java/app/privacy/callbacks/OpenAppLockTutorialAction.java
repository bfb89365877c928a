/*
 * Builds an explicit Intent for TutorialsByHttpActivity and starts it through the fragment, with
 * the tutorial chosen by a string extra.
 */
package app.privacy.callbacks;

import android.content.Intent;

import com.elmemex.base.TutorialsByHttpActivity;
import com.valrobex.privacy.ui.fragment.AppLockFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the app-lock tutorial page. The first-start dialog uses it as its confirm handler.
 */
public final class OpenAppLockTutorialAction extends Lambda implements Function0 {

    public final AppLockFragment fragment;

    public OpenAppLockTutorialAction(AppLockFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AppLockFragment currentFragment = this.fragment;
        Intent intent = new Intent(currentFragment.activity, TutorialsByHttpActivity.class);
        // This value is what sets this launch apart from the other tutorial launches in this
        // package, which use the same key with tutorials_type_fsyc and tutorials_type_kf.
        intent.putExtra("tutorials_type_key", "tutorials_type_app_lock_tip");
        currentFragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
