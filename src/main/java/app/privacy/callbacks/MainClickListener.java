/*
 * Click listener for two main-fragment views, chosen by the index given at construction. Index 0
 * launches the fragment's intentLauncher with no input; any other index hides the help layout
 * through the fragment's hideViews.
 */
package app.privacy.callbacks;

import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.fragment.MainFragment;

public final class MainClickListener implements View.OnClickListener {
    public final int index;
    public final MainFragment fragment;

    public MainClickListener(MainFragment mainFragment, int index) {
        this.index = index;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                MainFragment host = this.fragment;
                ActivityResultLauncher<Void> activityResultLauncher = host.intentLauncher;
                // A null launcher makes the click do nothing, with no error shown.
                if (activityResultLauncher != null) {
                    // The launcher's input type is Void, so null is the only argument it can take.
                    activityResultLauncher.launch(null);
                    return;
                }
                return;
            default:
                MainFragment host2 = this.fragment;
                // The help view is looked up from the fragment's view cache and cast to
                // ConstraintLayout before hiding.
                host2.hideViews((ConstraintLayout) host2.findCachedViewById(R.id.help));
                return;
        }
    }
}
