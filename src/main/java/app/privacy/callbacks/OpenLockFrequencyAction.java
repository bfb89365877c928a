/*
 * Deferred step that CheckLockFrequencyAction hands to checkPermission; it opens
 * LockFrequencyActivity with no extras.
 */
package app.privacy.callbacks;

import android.content.Intent;

import com.valrobex.privacy.ui.LockFrequencyActivity;
import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenLockFrequencyAction extends Lambda implements Function0 {

    public final AdvancedSettingFragment fragment;

    public OpenLockFrequencyAction(AdvancedSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AdvancedSettingFragment fragment = this.fragment;
        // Unlike the other actions here, the activity is started through the fragment's host
        // activity rather than through Fragment.startActivity.
        fragment.activity.startActivity(
            new Intent(fragment.activity, LockFrequencyActivity.class));
        return Unit.INSTANCE;
    }
}
