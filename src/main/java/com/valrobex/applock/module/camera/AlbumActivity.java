/*
 * Shows albums in a three-column grid. initView attaches the grid layout and the shared adapter,
 * initData starts a background thread whose callback replaces the adapter's list and redraws it,
 * and initAction wires the back and clean buttons. Views are looked up through a per-instance map,
 * so each id is searched for in the layout only until it is found.
 */
package com.valrobex.applock.module.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.BackgroundTask;
import app.clicklistener.ClickHandler;
import app.permission.DialogClickListener;

import com.elmemex.base.baseclass.BaseActivity;
import com.valrobex.applock.R;
import com.valrobex.applock.adapter.AlbumAdapter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.LinkedHashMap;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * 相册页面
 */
public final class AlbumActivity extends BaseActivity {

    /**
     * Created with the activity and attached in initView. The load callback swaps this object's
     * dataList, so the RecyclerView must already hold this same instance for the new list to
     * appear.
     */
    public AlbumAdapter adapter = new AlbumAdapter();

    public AlbumActivity() {
        // Must exist before the first view lookup, since the lookup method reads the map without a
        // null check.
        this.viewCache = new LinkedHashMap();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_album;
    }

    @Override
    public final void initAction() {
        super.initAction();
        ((ImageView) this._$_findCachedViewById(R.id.bar_back)).setOnClickListener(new ClickHandler(this, 2));
        ((TextView) this._$_findCachedViewById(R.id.clean)).setOnClickListener(new DialogClickListener(this, 1));
    }

    @Override
    public final void initData() {
        super.initData();
        // Kotlin one-argument function object handed to BackgroundTask; its invoke receives the
        // loaded album list.
        final class LoadAlbumCallback extends Lambda implements Function1 {
            public LoadAlbumCallback() {
                super(1);
            }

            @Override
            public final Object invoke(Object result) {
                List albumList = (List) result;
                // Throws if the task delivers null, so an empty album must arrive as an empty list
                // rather than as null.
                Intrinsics.checkNotNullParameter(albumList, "it");
                adapter.dataList = albumList;
                // The whole list was replaced rather than edited item by item, so the adapter is
                // told that all of its data changed.
                adapter.notifyDataSetChanged();
                return Unit.INSTANCE;
            }
        }

        (new Thread(new BackgroundTask(0, this, new LoadAlbumCallback()))).start();
    }


    @Override
    public final void initView() {
        mImmersionBar.statusBarColor("#D8E0FF");
        mImmersionBar.statusBarDarkFont(true);
        mImmersionBar.init();
        ((RecyclerView) this._$_findCachedViewById(R.id.recyclerView)).setLayoutManager(new GridLayoutManager(this, 3));
        ((RecyclerView) this._$_findCachedViewById(R.id.recyclerView)).setAdapter(this.adapter);
    }

    public final View _$_findCachedViewById(int id) {
        // The map key is the boxed id; a hit returns at once without searching the layout.
        View cached = (View) this.viewCache.get(id);
        View result = cached;
        if (cached == null) {
            cached = this.findViewById(id);
            // Only found views are stored, so a missing id returns null and is searched for again
            // on the next call.
            if (cached != null) {
                this.viewCache.put(id, cached);
                result = cached;
            } else {
                result = null;
            }
        }

        return result;
    }

    public LinkedHashMap viewCache;
}
