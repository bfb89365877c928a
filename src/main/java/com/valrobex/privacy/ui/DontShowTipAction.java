package com.valrobex.privacy.ui;

import core.AppInfo;
import core.AppPermissionHelper;

import app.handler.SelectAppPermissionAction;

import kotlin.jvm.functions.Function0;

import o4.h_2;

import storage.PreferenceManager;

import y4.j_2;

/**
 * Action for the tip's 不再提示 button. It turns the tip off for later picks, then continues exactly
 * like AppInstallAction.
 */
public final class DontShowTipAction extends j_2 implements Function0 {
    public final SelectAppActivity activity;
    public final AppInfo appInfo;

    @Override
    public final Object invoke() {
        // Saved before the permission request, so the tip stays off even if the permission flow is
        // abandoned.
        PreferenceManager.getInstance().putBoolean("show_install_app_tip_dialog", false);
        SelectAppActivity selectAppActivity = this.activity;
        AppInfo info = this.appInfo;
        AppPermissionHelper.requestPermission(selectAppActivity, new SelectAppPermissionAction(selectAppActivity, info));
        return h_2.a;
    }

    public DontShowTipAction(SelectAppActivity activity, AppInfo appInfo) {
        super(0);
        this.activity = activity;
        this.appInfo = appInfo;
    }
}
