/*
 * Click listener whose onClick only reads MainFragment.emptyItems into a local, changing no state
 * and starting nothing.
 */
package app.privacy.callbacks;

import android.view.View;

import core.AppInfo;

import com.valrobex.privacy.ui.fragment.MainFragment;

import java.util.List;

public final class MainNoopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        List<? extends AppInfo> emptyItems = MainFragment.emptyItems;
    }
}
