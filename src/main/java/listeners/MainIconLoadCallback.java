package listeners;

import android.graphics.Bitmap;

import com.elmemex.base.baseclass.RecyclerViewHolder;
import com.valrobex.privacy.AppApplication;
import com.valrobex.privacy.adapter.MainAppAdapter;
import com.valrobex.privacy.services.LoadIconCallback;

import core.AppInfo;

/**
 * Icon callback of MainAppAdapter: shows the bitmap on the main thread and caches it by package.
 */
public final class MainIconLoadCallback extends LoadIconCallback.LoadIconCallbackStub {
    public final RecyclerViewHolder holder;
    public final MainAppAdapter adapter;
    public final AppInfo app;

    public MainIconLoadCallback(RecyclerViewHolder holder, MainAppAdapter adapter, AppInfo app) {
        this.holder = holder;
        this.adapter = adapter;
        this.app = app;
    }

    @Override
    public void onIconLoaded(Bitmap bitmap) {
        // A row rebound to another app meanwhile keeps that app's icon.
        AppApplication.mainHandler.post(() -> {
            if (app.applicationInfo.packageName.equals(holder.itemView.getTag())) {
                holder.loadBitmap(bitmap);
            }
        });
        adapter.iconCache.put(app.applicationInfo.packageName, bitmap);
    }
}
