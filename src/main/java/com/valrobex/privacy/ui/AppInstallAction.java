package com.valrobex.privacy.ui;

import core.AppInfo;
import core.AppPermissionHelper;

import app.handler.SelectAppPermissionAction;

import kotlin.jvm.functions.Function0;

import o4.h_2;

import y4.j_2;

/**
 * Confirm action of the install tip. It requests permission and continues adding the app, and the
 * tip stays enabled for the next pick.
 */
public final class AppInstallAction extends j_2 implements Function0 {
    public final SelectAppActivity activity;
    public final AppInfo appInfo;

    @Override
    public final Object invoke() {
        SelectAppActivity selectAppActivity = this.activity;
        AppInfo info = this.appInfo;
        AppPermissionHelper.requestPermission(selectAppActivity, new SelectAppPermissionAction(selectAppActivity, info));
        return h_2.a;
    }

    public AppInstallAction(SelectAppActivity activity, AppInfo appInfo) {
        super(0);
        this.activity = activity;
        this.appInfo = appInfo;
    }
}
