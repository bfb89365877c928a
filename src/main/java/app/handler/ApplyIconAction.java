/*
 * Applies the icon chosen on the icon replacement screen, keyed by the activity's initialIconType.
 * For most types it saves that type in preferences under app_icon_type_key, switches the launcher
 * alias through applyIconAlias and closes the screen. The calculator type instead opens the
 * numeric password creation screen through the activity's pwdLauncher, and nothing is saved or
 * switched here. ConfirmIconChangeAction hands this action to the permission check as the step to
 * run.
 */
package app.handler;

import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.valrobex.applock.module.pwd.CreatePwdByNumActivity;
import com.valrobex.privacy.ui.IconReplaceActivity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import util.PreferenceManager;

public final class ApplyIconAction extends Lambda implements Function0 {
    public final IconReplaceActivity activity;

    public ApplyIconAction(IconReplaceActivity iconReplaceActivity) {
        super(0);
        this.activity = iconReplaceActivity;
    }

    @Override
    public final Object invoke() {
        // A null type makes the string switch throw NullPointerException; an unknown type matches
        // no case, so nothing is saved and the screen stays open.
        String iconType = this.activity.initialIconType;
        switch (iconType) {
            case "app_icon_type_email":
                // The preference is written before the alias changes, so the stored type already
                // names the new icon when finish runs.
                PreferenceManager.getInstance().putString("app_icon_type_key", this.activity.initialIconType);
                IconReplaceActivity.applyIconAlias(this.activity, "com.elmemex.ad.alias_email");
                this.activity.finish();
                break;
            case "app_icon_type_location":
                PreferenceManager.getInstance().putString("app_icon_type_key", this.activity.initialIconType);
                IconReplaceActivity.applyIconAlias(this.activity, "com.elmemex.ad.alias_location");
                this.activity.finish();
                break;
            case "app_icon_type_calculator":
                // 计算器图标需先设置数字密码
                Intent intent = new Intent(this.activity, CreatePwdByNumActivity.class);
                // type_key tells the password screen it is setting up the calculator icon; its
                // result is delivered to the callback registered with pwdLauncher.
                intent.putExtra("type_key", "type_calculator");
                ActivityResultLauncher<Intent> activityResultLauncher = this.activity.pwdLauncher;
                activityResultLauncher.launch(intent);
                break;
            case "app_icon_type_folder":
                PreferenceManager.getInstance().putString("app_icon_type_key", this.activity.initialIconType);
                IconReplaceActivity.applyIconAlias(this.activity, "com.elmemex.ad.alias_folder");
                this.activity.finish();
                break;
            case "app_icon_type_weather":
                PreferenceManager.getInstance().putString("app_icon_type_key", this.activity.initialIconType);
                IconReplaceActivity.applyIconAlias(this.activity, "com.elmemex.ad.alias_weather");
                this.activity.finish();
                break;
            case "app_icon_type_default":
                PreferenceManager.getInstance().putString("app_icon_type_key", this.activity.initialIconType);
                IconReplaceActivity.applyIconAlias(this.activity, "com.elmemex.ad.alias_default");
                this.activity.finish();
                break;
            case "app_icon_type_theme":
                PreferenceManager.getInstance().putString("app_icon_type_key", this.activity.initialIconType);
                IconReplaceActivity.applyIconAlias(this.activity, "com.elmemex.ad.alias_theme");
                this.activity.finish();
                break;
        }
        return Unit.INSTANCE;
    }
}
