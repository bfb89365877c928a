/*
 * Serves two IconReplaceActivity buttons chosen by action. 0 closes the activity with finish().
 * Any other value selects the folder icon type by hiding every view in iconViews, storing the type
 * string in initialIconType and showing the folder marker.
 */
package app.handler;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.IconReplaceActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class IconFolderClickListener implements View.OnClickListener {
    public final IconReplaceActivity activity;
    public final int action;

    public IconFolderClickListener(IconReplaceActivity iconReplaceActivity, int action) {
        this.action = action;
        this.activity = iconReplaceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // This branch leaves initialIconType untouched.
                activity.finish();
                return;
            default:
                IconReplaceActivity iconReplaceActivity = this.activity;
                Intrinsics.checkNotNullParameter(iconReplaceActivity, "this$0");
                Iterator<ImageView> it = iconReplaceActivity.iconViews.iterator();
                while (it.hasNext()) {
                    iconReplaceActivity.gone(it.next());
                }
                // The hide loop above runs before the folder marker is shown, so the marker stays
                // visible even if iconViews contains it.
                iconReplaceActivity.initialIconType = "app_icon_type_folder";
                iconReplaceActivity.visible(iconReplaceActivity._$_findCachedViewById(R.id.iv_select_folder));
                return;
        }
    }
}
