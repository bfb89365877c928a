/*
 * Deferred step that CheckSecurityQuestionAction hands to checkPermission; it opens
 * SecurityQuestionActivity with a single work_type extra.
 */
package app.privacy.callbacks;

import android.content.Intent;

import com.valrobex.applock.module.lock.SecurityQuestionActivity;
import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenSecurityQuestionAction extends Lambda implements Function0 {

    public final AdvancedSettingFragment fragment;

    public OpenSecurityQuestionAction(AdvancedSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AdvancedSettingFragment currentFragment = this.fragment;
        Intent intent = new Intent(currentFragment.activity, SecurityQuestionActivity.class);
        // The value work_type_set is the only input this path gives the activity; a launch without
        // this line would leave work_type unset.
        intent.putExtra("work_type", "work_type_set");
        currentFragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
