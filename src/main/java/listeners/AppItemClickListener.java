package listeners;

import android.view.View;

import com.valrobex.privacy.adapter.MainAppAdapter;

import core.AppInfo;

/**
 * A tap on a home-list row: the app is unfrozen and launched. Taps within a second of the last one
 * are ignored, so a double tap launches once.
 */
public final class AppItemClickListener implements View.OnClickListener {
    public final MainAppAdapter adapter;
    public final AppInfo app;
    public final int position;

    public AppItemClickListener(MainAppAdapter adapter, AppInfo app, int position) {
        this.adapter = adapter;
        this.app = app;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        long now = System.currentTimeMillis();
        if (now - adapter.lastTapTime < 1000) {
            return;
        }
        adapter.lastTapTime = now;
        if (adapter.listener != null) {
            adapter.listener.onLaunchClick(app);
        }
    }
}
