/*
 * Lets the user choose which of seven launcher icons the app shows, each tied to an activity-alias
 * component. initView reads the stored type under "app_icon_type_key" into both currentIconType
 * and initialIconType, shows only the matching check mark and attaches listeners to each row and
 * the confirm button. A result arriving through pwdLauncher with code 1001 and a non-empty
 * "pwd_key" extra stores the password and the calculator type, switches the alias and closes the
 * screen. applyIconAlias disables the alias mapped from currentIconType and enables the named one
 * without killing the app process.
 */
package com.valrobex.privacy.ui;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import app.clicklistener.BaseApplication;

import com.elmemex.base.baseclass.BaseActivity;
import com.gyf.immersionbar.ImmersionBar;
import com.valrobex.privacy.R;

import util.PreferenceManager;

import kotlin.collections.ArraysKt;

import app.handler.IconCalculatorClickListener;
import app.handler.IconDefaultClickListener;
import app.handler.IconFolderClickListener;
import app.handler.IconReplaceClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.ClickAction;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class IconReplaceActivity extends BaseActivity {
    /**
     * Maps a view id to its found view, filled lazily by _$_findCachedViewById.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Check-mark views in row order, filled in initView so that all of them can be hidden before
     * one is shown.
     */
    public ArrayList<ImageView> iconViews = new ArrayList<>();
    /**
     * Names the alias that applyIconAlias disables, so it must match the alias currently enabled.
     */
    public String currentIconType = "app_icon_type_default";
    /**
     * Keeps the type read at start, while currentIconType may change as the user picks.
     */
    public String initialIconType = "app_icon_type_default";
    /**
     * Assigned in initView; its callback acts only on results with code 1001.
     */
    public ActivityResultLauncher<Intent> pwdLauncher;

    /**
     * Returns the cached view or looks it up; a missing id returns null and is not cached.
     */
    public final View _$_findCachedViewById(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            if (view != null) {
                cache.put(Integer.valueOf(id), view);
            } else {
                view = null;
            }
        }
        return view;
    }

    @Override
    public final int getLayoutId() {
        return com.wl.duokaifenshen.R.layout.activity_icon_replace;
    }

    @Override
    public final void initView() {
        ImmersionBar immersionBar = this.mImmersionBar;
        immersionBar.statusBarColor(com.wl.duokaifenshen.R.color.white);
        immersionBar.statusBarDarkFont(true);
        immersionBar.init();
        PreferenceManager instance = PreferenceManager.getInstance();
        // Falls back to the default type when nothing has been stored yet.
        String iconType = instance.getString("app_icon_type_key", "app_icon_type_default");
        Intrinsics.checkNotNullExpressionValue(iconType, "getInstance().getString(\u2026nt.APP_ICON_TYPE_DEFAULT)");
        this.currentIconType = iconType;
        this.initialIconType = iconType;
        this.iconViews.addAll(ArraysKt.asList(new ImageView[]{(ImageView) _$_findCachedViewById(R.id.iv_select_default), (ImageView) _$_findCachedViewById(R.id.iv_select_calculator), (ImageView) _$_findCachedViewById(R.id.iv_select_email), (ImageView) _$_findCachedViewById(R.id.iv_select_weather), (ImageView) _$_findCachedViewById(R.id.iv_select_folder), (ImageView) _$_findCachedViewById(R.id.iv_select_location), (ImageView) _$_findCachedViewById(R.id.iv_select_theme)}));
        // Hides every mark first; a stored value matching no case below leaves all of them hidden.
        for (ImageView iconView : this.iconViews) {
            gone(iconView);
        }
        switch (this.currentIconType) {
            case "app_icon_type_email":
                visible((ImageView) _$_findCachedViewById(R.id.iv_select_email));
                break;
            case "app_icon_type_theme":
                visible((ImageView) _$_findCachedViewById(R.id.iv_select_theme));
                break;
            case "app_icon_type_location":
                visible((ImageView) _$_findCachedViewById(R.id.iv_select_location));
                break;
            case "app_icon_type_weather":
                visible((ImageView) _$_findCachedViewById(R.id.iv_select_weather));
                break;
            case "app_icon_type_default":
                visible((ImageView) _$_findCachedViewById(R.id.iv_select_default));
                break;
            case "app_icon_type_folder":
                visible((ImageView) _$_findCachedViewById(R.id.iv_select_folder));
                break;
            case "app_icon_type_calculator":
                visible((ImageView) _$_findCachedViewById(R.id.iv_select_calculator));
                break;
            default:
                break;
        }
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public final void onActivityResult(ActivityResult result) {
                // A null result counts as code 0 and is ignored, like any code other than 1001.
                if ((result != null ? result.getResultCode() : 0) == 1001) {
                    Intent data;
                    String pwd;
                    if (result != null && (data = result.getData()) != null) {
                        pwd = data.getStringExtra("pwd_key");
                    } else {
                        pwd = null;
                    }
                    // A missing or empty password stores nothing, and the screen stays open.
                    if (!(pwd == null || pwd.length() == 0)) {
                        PreferenceManager preferences = PreferenceManager.getInstance();
                        // The password is stored before the icon type and alias change.
                        preferences.putString("calculator_pwd", pwd);
                        preferences.putString("app_icon_type_key", "app_icon_type_calculator");
                        // currentIconType still holds the old type here, so a stored
                        // "app_icon_type_email" disables alias_email and then enables
                        // alias_calculator.
                        IconReplaceActivity.applyIconAlias(IconReplaceActivity.this, "com.elmemex.ad.alias_calculator");
                        // Closes like the other icons do, so the stored type and the enabled alias stay in step.
                        IconReplaceActivity.this.finish();
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(launcher, "override fun initView() \u2026        }\n        }\n    }");
        this.pwdLauncher = launcher;
        ((ImageView) _$_findCachedViewById(R.id.barBack)).setOnClickListener(new IconFolderClickListener(this, 0));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_default)).setOnClickListener(new IconDefaultClickListener(this, 0));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_calculator)).setOnClickListener(new IconCalculatorClickListener(this, 0));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_email)).setOnClickListener(new IconReplaceClickListener(this, 0));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_weather)).setOnClickListener(new ClickAction(this, 10));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_folder)).setOnClickListener(new IconFolderClickListener(this, 1));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_location)).setOnClickListener(new IconDefaultClickListener(this, 1));
        ((RelativeLayout) _$_findCachedViewById(R.id.rl_theme)).setOnClickListener(new IconCalculatorClickListener(this, 1));
        ((TextView) _$_findCachedViewById(R.id.confirm_button)).setOnClickListener(new IconReplaceClickListener(this, 1));
    }

    /** Disables the launcher alias of the current icon type and enables the given one. */
    public static final void applyIconAlias(IconReplaceActivity iconReplaceActivity, String aliasName) {
        // Uses the application-wide PackageManager from BaseApplication.instance.
        PackageManager packageManager = BaseApplication.instance.getPackageManager();
        String iconType = iconReplaceActivity.currentIconType;
        ComponentName componentName;
        // Maps each stored type to its alias; any unknown value maps to the default alias, which
        // is then disabled.
        switch (iconType) {
            case "app_icon_type_email":
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_email");
                break;
            case "app_icon_type_theme":
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_theme");
                break;
            case "app_icon_type_location":
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_location");
                break;
            case "app_icon_type_weather":
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_weather");
                break;
            case "app_icon_type_default":
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_default");
                break;
            case "app_icon_type_folder":
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_folder");
                break;
            case "app_icon_type_calculator":
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_calculator");
                break;
            default:
                componentName = new ComponentName(iconReplaceActivity, "com.elmemex.ad.alias_default");
                break;
        }
        // Disables before enabling, so if aliasName is the current alias, for example calculator
        // to calculator, it ends up enabled; DONT_KILL_APP keeps the process alive during the
        // switch.
        packageManager.setComponentEnabledSetting(componentName, PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        packageManager.setComponentEnabledSetting(new ComponentName(iconReplaceActivity, aliasName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
