package app.handler;

import com.valrobex.privacy.ui.IconReplaceActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import apps.AppPermissionHelper;

public final class ConfirmIconChangeAction extends Lambda implements Function0 {
    public final IconReplaceActivity activity;

    public ConfirmIconChangeAction(IconReplaceActivity iconReplaceActivity) {
        super(0);
        this.activity = iconReplaceActivity;
    }

    @Override
    public final Object invoke() {
        IconReplaceActivity iconReplaceActivity = this.activity;
        // Passes false and the always-FALSE provider to checkPermission. ApplyIconAction is given as
        // the action that applies the icon.
        AppPermissionHelper.checkPermission(iconReplaceActivity, false, AlwaysFalseProvider.instance, new ApplyIconAction(iconReplaceActivity));
        return Unit.INSTANCE;
    }
}
