package com.valrobex.privacy.adapter;

import android.graphics.Bitmap;

import com.valrobex.privacy.AppApplication;
import com.valrobex.privacy.services.LoadIconCallback;

import app.camera.UiRunnable;

import core.AppInfo;

/**
 * Service callback for SortAdapter. It draws the loaded icon on the main thread and caches it by
 * package name for later binds.
 */
public final class IconLoadCallback extends LoadIconCallback.LoadIconCallbackStub {

    public final SortAdapter adapter;
    public final SortAdapter.AppViewHolder holder;
    public final AppInfo app;
    public final static int DEFAULT_FLAG = 0;

    public IconLoadCallback(SortAdapter adapter, SortAdapter.AppViewHolder holder, AppInfo app) {
        this.adapter = adapter;
        this.holder = holder;
        this.app = app;
    }

    @Override
    public void onIconLoaded(Bitmap bitmap) {
        // View updates must run on the main thread, so the bitmap is posted through the
        // main-looper handler. A row rebound to another app meanwhile keeps that app's icon.
        AppApplication.mainHandler.post(() -> {
            if (app.applicationInfo.packageName.equals(holder.itemView.getTag())) {
                new UiRunnable(1, holder, bitmap).run();
            }
        });

        // The cache is a concurrent map, read by the adapter on the main thread.
        adapter.iconCache.put(app.applicationInfo.packageName, bitmap);
    }
}
