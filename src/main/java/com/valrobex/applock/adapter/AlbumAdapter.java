/*
 * Shows each photo File in dataList as a grid cell with a downsampled thumbnail and its
 * last-modified time. RecyclerView inflates one PhotoHolder per visible cell through
 * onCreateViewHolder and refills it for each position in onBindViewHolder. The list is read on
 * every bind, so a caller that changes dataList must notify the adapter itself.
 */
package com.valrobex.applock.adapter;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valrobex.applock.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Grid of the saved intruder photos (files), each with the time it was taken.
 */
public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.PhotoHolder> {
    /**
     * Raw list whose elements must be File objects: onBindViewHolder casts each one, so any other
     * type fails at bind time with a ClassCastException.
     */
    public List dataList = new ArrayList();

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_album, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        File photo = (File) dataList.get(position);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A sample size of 4 keeps every fourth pixel in each dimension, so a 4000x3000 photo
        // decodes to a 1000x750 bitmap using one sixteenth of the memory.
        options.inSampleSize = 4;
        holder.thumbnail.setImageBitmap(BitmapFactory.decodeFile(photo.getPath(), options));
        // The fixed locale keeps digits and separators the same whatever the device language; the
        // time zone is still the device default.
        holder.time.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(photo.lastModified())));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView thumbnail;
        public final TextView time;

        public PhotoHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.iv_Thumbnail);
            time = itemView.findViewById(R.id.item_time);
        }
    }
}
