/*
 * Serves two more IconReplaceActivity choices: action 0 selects the default icon type and any
 * other value selects the location type. Each branch hides every view in iconViews, stores the
 * type string in initialIconType and shows that choice's marker, so the last click decides the
 * stored type.
 */
package app.handler;

import android.view.View;
import android.widget.ImageView;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.IconReplaceActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class IconDefaultClickListener implements View.OnClickListener {
    public final IconReplaceActivity activity;
    public final int action;

    public IconDefaultClickListener(IconReplaceActivity iconReplaceActivity, int action) {
        this.action = action;
        this.activity = iconReplaceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                IconReplaceActivity iconReplaceActivity = this.activity;
                Intrinsics.checkNotNullParameter(iconReplaceActivity, "this$0");
                // This loop must run before visible() below. Swapping them would hide the new
                // marker whenever it belongs to iconViews.
                Iterator<ImageView> it = iconReplaceActivity.iconViews.iterator();
                while (it.hasNext()) {
                    iconReplaceActivity.gone(it.next());
                }
                iconReplaceActivity.initialIconType = "app_icon_type_default";
                iconReplaceActivity.visible(iconReplaceActivity._$_findCachedViewById(R.id.iv_select_default));
                return;
            default:
                IconReplaceActivity iconReplaceActivity2 = this.activity;
                Intrinsics.checkNotNullParameter(iconReplaceActivity2, "this$0");
                Iterator<ImageView> it2 = iconReplaceActivity2.iconViews.iterator();
                while (it2.hasNext()) {
                    iconReplaceActivity2.gone(it2.next());
                }
                // This is the fallback branch: every action value except 0, for example 1, selects
                // the location type.
                iconReplaceActivity2.initialIconType = "app_icon_type_location";
                iconReplaceActivity2.visible(iconReplaceActivity2._$_findCachedViewById(R.id.iv_select_location));
                return;
        }
    }
}
