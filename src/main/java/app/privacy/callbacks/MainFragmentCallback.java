package app.privacy.callbacks;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.valrobex.privacy.ui.fragment.MainFragment;

/**
 * Pull to refresh on the main list: reloads the apps and ends the pull.
 */
public final class MainFragmentCallback implements OnRefreshListener {
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment mainFragment) {
        this.fragment = mainFragment;
    }

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.refreshApps(true);
        refreshLayout.finishRefresh();
    }
}
