/*
 * Click handler for the icon replacement screen. Kind 0 hides every selection mark, records the
 * email type as the pending choice and shows the email mark. Any other kind confirms: if the
 * pending type differs from the current one it requests permission and then runs
 * ConfirmIconChangeAction, otherwise it shows a toast.
 */
package app.handler;

import android.view.View;
import android.widget.ImageView;

import com.valrobex.privacy.R;
import com.valrobex.privacy.ui.IconReplaceActivity;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import apps.AppPermissionHelper;
import util.ToastUtils;

public final class IconReplaceClickListener implements View.OnClickListener {
    /** 0：选择邮箱图标；其他：确认替换图标 */
    public final int kind;
    public final IconReplaceActivity activity;

    public IconReplaceClickListener(IconReplaceActivity iconReplaceActivity, int kind) {
        this.kind = kind;
        this.activity = iconReplaceActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                IconReplaceActivity activity = this.activity;
                // Clearing all marks first leaves only one selection visible.
                Iterator<ImageView> iterator = activity.iconViews.iterator();
                while (iterator.hasNext()) {
                    activity.gone(iterator.next());
                }
                activity.initialIconType = "app_icon_type_email";
                activity.visible(activity._$_findCachedViewById(R.id.iv_select_email));
                return;
            }
            default: {
                IconReplaceActivity activity = this.activity;
                // areEqual treats two nulls as equal, so null pending and current types also show
                // the toast.
                if (!Intrinsics.areEqual(activity.initialIconType, activity.currentIconType)) {
                    AppPermissionHelper.requestPermission(activity, new ConfirmIconChangeAction(activity));
                    return;
                } else {
                    ToastUtils.show("该图标已经替换，请选择其他图标");
                    return;
                }
            }
        }
    }
}
