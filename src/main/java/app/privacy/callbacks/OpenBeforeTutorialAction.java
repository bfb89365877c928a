/*
 * Opens TutorialsByHttpActivity from a BeforeFragment, tagged with the value tutorials_type_fsyc
 * under the shared tutorials_type_key extra.
 */
package app.privacy.callbacks;

import android.content.Intent;

import com.elmemex.base.TutorialsByHttpActivity;
import com.valrobex.privacy.ui.fragment.BeforeFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class OpenBeforeTutorialAction extends Lambda implements Function0 {

    public final BeforeFragment fragment;

    public OpenBeforeTutorialAction(BeforeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        BeforeFragment currentFragment = this.fragment;
        Intent intent = new Intent(currentFragment.activity, TutorialsByHttpActivity.class);
        intent.putExtra("tutorials_type_key", "tutorials_type_fsyc");
        // The activity is started through Fragment.startActivity, which requires the fragment to
        // be attached to a host at the time of the call.
        currentFragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
