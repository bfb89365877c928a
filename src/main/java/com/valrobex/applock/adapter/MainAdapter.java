/*
 * Lists CommLockInfo rows, each showing the app's name, its icon looked up by package name, and a
 * switch. setData swaps in a whole new list and redraws it. Toggling a switch writes the new state
 * both into the shown CommLockInfo and through AppLockManager.setLocked, so the in-memory list and
 * the stored lock state change together.
 */
package com.valrobex.applock.adapter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.applock.R;
import com.valrobex.applock.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

import lock.AppLockManager;

/**
 * The lock list: one row per app with its icon, name and a switch that stores its IsLocked flag.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.LockHolder> {
    public final Context context;
    public final PackageManager packageManager;
    /**
     * Replaced as a whole by setData, which keeps the caller's list object itself, so later edits
     * by the caller appear on the next redraw.
     */
    public List<CommLockInfo> data = new ArrayList<>();

    public MainAdapter(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    public void setData(List<CommLockInfo> data) {
        this.data = data;
        // A full refresh, since the new list may differ from the old one in length and order.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LockHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LockHolder(LayoutInflater.from(context).inflate(R.layout.item_main_lock, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LockHolder holder, int position) {
        final CommLockInfo info = data.get(position);
        holder.appName.setText(info.getAppName());
        try {
            holder.appIcon.setImageDrawable(packageManager.getApplicationIcon(info.getPackageName()));
        } catch (PackageManager.NameNotFoundException e) {
            holder.appIcon.setImageDrawable(null);
        }
        // The holder may be recycled from another row; dropping the old listener first stops
        // setChecked below from firing it and writing this row's state onto the previous row's
        // package.
        holder.switchCompat.setOnCheckedChangeListener(null);
        holder.switchCompat.setChecked(info.getIsLocked());
        holder.switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                info.setIsLocked(isChecked);
                AppLockManager.setLocked(info.getPackageName(), isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class LockHolder extends RecyclerView.ViewHolder {
        public final ImageView appIcon;
        public final TextView appName;
        public final SwitchCompat switchCompat;

        public LockHolder(View itemView) {
            super(itemView);
            appIcon = itemView.findViewById(R.id.app_icon);
            appName = itemView.findViewById(R.id.app_name);
            switchCompat = itemView.findViewById(R.id.switch_compat);
        }
    }
}
