/*
 * Acts as the cancel action of the install tip dialog. It stores false under
 * show_install_app_tip_dialog, which SelectAppActivity reads with a default of true, so later
 * installs skip the tip. It then requests the install permission just as AppInstallAction does.
 */
package com.valrobex.privacy.ui;

import core.AppInfo;
import apps.AppPermissionHelper;

import app.handler.SelectAppPermissionAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import util.PreferenceManager;

import kotlin.jvm.internal.Lambda;

public final class DontShowTipAction extends Lambda implements Function0 {
    public final SelectAppActivity activity;
    public final AppInfo appInfo;

    @Override
    public final Object invoke() {
        // The preference is written before the permission request starts, so the choice is kept
        // whatever the request then does.
        PreferenceManager.getInstance().putBoolean("show_install_app_tip_dialog", false);
        SelectAppActivity selectAppActivity = this.activity;
        AppInfo info = this.appInfo;
        AppPermissionHelper.requestPermission(selectAppActivity, new SelectAppPermissionAction(selectAppActivity, info));
        return Unit.INSTANCE;
    }

    public DontShowTipAction(SelectAppActivity activity, AppInfo appInfo) {
        super(0);
        this.activity = activity;
        this.appInfo = appInfo;
    }
}
