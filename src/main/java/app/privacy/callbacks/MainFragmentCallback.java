package app.privacy.callbacks;

import callback.Callback;

import com.valrobex.privacy.ui.fragment.MainFragment;

/**
 * Holds the main fragment for Callback use. No methods are declared here.
 */
public final class MainFragmentCallback implements Callback {
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }
}
