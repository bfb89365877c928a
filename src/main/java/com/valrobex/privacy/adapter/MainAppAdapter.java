/*
 * RecyclerView adapter for the home list of apps, with one item_home_app row per AppInfo in apps.
 * Binding shows the label, swaps the frozen marker in or out, and either takes the icon from
 * iconCache or asks the IWorkProfileService to load it, with a MainIconLoadCallback delivering the
 * result. Taps on the row and on the settings button go to AppItemClickListener and
 * ActionClickListener, each given this adapter and the bound app.
 */
package com.valrobex.privacy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elmemex.base.baseclass.RecyclerViewHolder;
import com.valrobex.privacy.services.IWorkProfileService;
import com.wl.duokaifenshen.R;

import listeners.AppItemClickListener;
import listeners.MainIconLoadCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import core.AppInfo;

import actions.ActionClickListener;

public final class MainAppAdapter extends RecyclerView.Adapter {

    public Context context;
    public final IWorkProfileService service;
    public boolean hiddenMode;

    public long lastTapTime;
    public long lastUpdateTime;
    public final Map<String, Bitmap> iconCache;
    /**
     * getItemCount and onBindViewHolder read this list directly, so a change to it reaches the
     * rows only after the adapter is notified.
     */
    public List<AppInfo> apps = new ArrayList<>();
    public AppActionListener listener;

    public MainAppAdapter(IWorkProfileService service) {
        this.service = service;
        // Filled on a binder thread, read while binding.
        iconCache = new ConcurrentHashMap<>();
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecyclerViewHolder viewHolder = (RecyclerViewHolder) holder;

        AppInfo app = apps.get(position);

        String appLabel = app.label;
        // Both branches set both views because a recycled row keeps the visibility left by its
        // previous app.
        if (app.frozen) {
            viewHolder.findView(R.id.ll_no_hidden).setVisibility(View.GONE);
            viewHolder.findView(R.id.iv_hidden).setVisibility(View.VISIBLE);
        } else {
            viewHolder.findView(R.id.ll_no_hidden).setVisibility(View.VISIBLE);
            viewHolder.findView(R.id.iv_hidden).setVisibility(View.GONE);
        }

        viewHolder.setText(R.id.appName, appLabel);
        // Marks the app the row shows now, for an icon that arrives late.
        viewHolder.itemView.setTag(app.applicationInfo.packageName);

        //设置应用图标
        if (iconCache.containsKey(app.applicationInfo.packageName)) {
            Bitmap bitmap = iconCache.get(app.applicationInfo.packageName);
            viewHolder.loadBitmap(bitmap);
        } else {
            try {
                service.loadIcon(app, new MainIconLoadCallback(viewHolder, this, app));
            } catch (RemoteException ignored) {
                ((android.widget.ImageView) viewHolder.findView(R.id.icon)).setImageDrawable(null);
            }
        }

        // 点击整个 item
        viewHolder.itemView.setOnClickListener(new AppItemClickListener(this, app, position));

        // 点击设置按钮
        viewHolder.findView(R.id.iv_set).setOnClickListener(new ActionClickListener(1, this, app));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context is taken from the parent each time a row is created, so it stays null until the
        // first row exists.
        context = parent.getContext();
        return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_app, parent, false));
    }

    public interface AppActionListener {
        void onAppClick(AppInfo item);

        void onFreezeClick(AppInfo item);

        void notifyRefreshDone();

        void onUninstallClick(AppInfo item);

        void onLaunchClick(AppInfo item);

        void onAutoFreezeClick(AppInfo item);
    }
}
