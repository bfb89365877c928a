/*
 * Receives a loaded icon for one app item of the main list and, for a non-null bitmap, posts an
 * ActionTask built with 1, the fragment, the item and the bitmap to the UI thread.
 */
package app.privacy.callbacks;

import android.graphics.Bitmap;

import app.ad.banner.ActionTask;

import core.AppInfo;

import com.valrobex.privacy.services.LoadIconCallback;
import com.valrobex.privacy.ui.fragment.MainFragment;

public final class IconLoadCallback extends LoadIconCallback.LoadIconCallbackStub {
    public final MainFragment fragment;
    public final AppInfo item;

    public IconLoadCallback(MainFragment mainFragment, AppInfo appInfo) {
        this.fragment = mainFragment;
        this.item = appInfo;
    }

    @Override
    public final void onIconLoaded(Bitmap bitmap) {
        if (bitmap != null) {
            // runOnUiThread moves the work to the main thread, where Android requires view
            // changes.
            this.fragment.activity.runOnUiThread(new ActionTask(1, this.fragment, this.item, bitmap));
        }
    }
}
