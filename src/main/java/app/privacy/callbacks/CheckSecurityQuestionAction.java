/*
 * Same shape as the lock-frequency gate, but the deferred step is an OpenSecurityQuestionAction
 * and the condition argument is FalseCondition5.instance rather than one of the ReturnFalse
 * singletons.
 */
package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import apps.AppPermissionHelper;

/**
 * Entry action for the security-question setting. It passes the open step to
 * AppPermissionHelper.checkPermission instead of opening the screen itself.
 */
public final class CheckSecurityQuestionAction extends Lambda implements Function0 {

    public final AdvancedSettingFragment fragment;

    public CheckSecurityQuestionAction(AdvancedSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AdvancedSettingFragment fragment = this.fragment;
        // Fails fast with NullPointerException when the fragment's activity is null, before any
        // permission handling runs.
        Intrinsics.checkNotNullExpressionValue(fragment.activity, "mActivity");
        AppPermissionHelper.checkPermission(
            fragment.activity,
            true,
            FalseCondition5.instance,
            new OpenSecurityQuestionAction(fragment)
        );
        return Unit.INSTANCE;
    }
}
