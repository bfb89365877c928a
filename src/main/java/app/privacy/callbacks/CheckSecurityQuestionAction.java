package app.privacy.callbacks;

import com.valrobex.privacy.ui.fragment.AdvancedSettingFragment;

import kotlin.jvm.functions.Function0;
import o4.h_2;
import y4.i_2;
import y4.j_2;
import permission.AppPermissionHelper;

/**
 * Entry action for the security-question setting. It passes the open step to
 * AppPermissionHelper.runWithCondition instead of opening the screen itself.
 */
public final class CheckSecurityQuestionAction extends j_2 implements Function0 {

    public final AdvancedSettingFragment fragment;

    public CheckSecurityQuestionAction(AdvancedSettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        AdvancedSettingFragment fragment = this.fragment;
        i_2.e(fragment.activity, "mActivity");
        // FalseCondition5.instance is the condition, and OpenSecurityQuestionAction is the step
        // handed over.
        AppPermissionHelper.runWithCondition(
            fragment.activity,
            true,
            FalseCondition5.instance,
            new OpenSecurityQuestionAction(fragment)
        );
        return h_2.a;
    }
}
