package com.valrobex.privacy.adapter;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.privacy.services.IWorkProfileService;
import com.wl.duokaifenshen.R;

import app.lock.callback.KeypadClickListener;

import core.AppInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Adapter for the alphabetical app picker. A letter header is shown above the first app of each
 * section group.
 */
public class SortAdapter extends RecyclerView.Adapter {
	
	public List<AppInfo> apps = new ArrayList<AppInfo>();
	/**
	 * Raw map from package name to Bitmap, filled by IconLoadCallback on a binder thread and read
	 * while binding, hence concurrent. Values are cast back to Bitmap on read.
	 */
	public Map iconCache = new ConcurrentHashMap();

	public SortListener listener;
	public IWorkProfileService service;


	public SortAdapter(IWorkProfileService service){
		this.service = service;
	}
	
	/**
	 * Returns the index of the first app whose uppercased section equals the given one, or -1 if none
	 * does. It is a linear scan over apps.
	 */
	public final int indexOfSection(String section){
		for(int i=0;i<apps.size();i++){
			if (apps.get(i).section.toUpperCase().equals(section)){
				return i;
			}
		}
		return -1;
	}

	@Override
	public final int getItemCount() {
		return apps.size();
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		AppViewHolder appHolder = (AppViewHolder) holder;
		final AppInfo appInfo = apps.get(position);
		// The header is shown only on the row where this group first appears. The lookup
		// uppercases the stored letters but not the argument, so a lowercase section never
		// matches and its row gets no header.
		if (position == indexOfSection(appInfo.section)){
			appHolder.tagView.setVisibility(View.VISIBLE);
			appHolder.tagView.setText(appInfo.section);
		}else{
			appHolder.tagView.setVisibility(View.GONE);
		}

		appHolder.nameView.setText(appInfo.label);
		// Marks the app the row shows now, for an icon that arrives late.
		appHolder.itemView.setTag(appInfo.applicationInfo.packageName);

		if (iconCache.containsKey(appInfo.applicationInfo.packageName)) {
			Bitmap bitmap = (Bitmap) iconCache.get(appInfo.applicationInfo.packageName);
			appHolder.iconView.setImageBitmap(bitmap);
		} else {
			try {
				service.loadIcon(appInfo, new IconLoadCallback(this, appHolder, appInfo));
			} catch (RemoteException ignored) {
				appHolder.iconView.setImageDrawable(null);
			}
		}
		// An app already added always shows "已添加". The preload check below applies only to apps
		// not yet added.
		if(appInfo.alreadyAdded){
			appHolder.selectButton.setText("已添加");
			appHolder.selectButton.setBackgroundResource(R.drawable.shape_item_add_app_btn_bg);
		}else {
			// Apps whose sourceDir contains "preload/app" show a disabled-style button. The
			// listener is still attached below.
			if(appInfo.applicationInfo.sourceDir.contains("preload/app")){	// 系统预装软件
				appHolder.selectButton.setText("无法添加");
				appHolder.selectButton.setBackgroundResource(R.drawable.shape_item_add_app_btn_bg_n);

			}else{
				appHolder.selectButton.setText("添加");
				appHolder.selectButton.setBackgroundResource(R.drawable.shape_item_add_app_btn_bg);
			}
		}
		appHolder.selectButton.setOnClickListener(new KeypadClickListener(1, this, appInfo));
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new AppViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item, parent,false));
	}

	public final class AppViewHolder extends RecyclerView.ViewHolder {
		public ImageView iconView;
		public TextView tagView;
		public TextView nameView;
		public TextView selectButton;

		public AppViewHolder(@NonNull View view) {
			super(view);

			tagView = (TextView) view.findViewById(R.id.tv_lv_item_tag);
			nameView = (TextView) view.findViewById(R.id.tv_lv_item_name);
			iconView = (ImageView) view.findViewById(R.id.iv_lv_item_head);
			selectButton = (TextView) view.findViewById(R.id.select_btn);
		}
	}


	public interface SortListener {
        void onAppToggled(AppInfo item);
	}
}
