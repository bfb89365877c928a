/*
 * Acts as the confirm action of the install tip dialog that SelectAppActivity builds. When
 * invoked, it calls AppPermissionHelper.requestPermission with the captured activity and a
 * SelectAppPermissionAction built from that same activity and app.
 */
package com.valrobex.privacy.ui;

import core.AppInfo;
import apps.AppPermissionHelper;

import app.handler.SelectAppPermissionAction;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class AppInstallAction extends Lambda implements Function0 {
    public final SelectAppActivity activity;
    public final AppInfo appInfo;

    @Override
    public final Object invoke() {
        SelectAppActivity selectAppActivity = this.activity;
        AppInfo info = this.appInfo;
        AppPermissionHelper.requestPermission(selectAppActivity, new SelectAppPermissionAction(selectAppActivity, info));
        // Function0 must return a value, so Unit.INSTANCE stands for no result.
        return Unit.INSTANCE;
    }

    public AppInstallAction(SelectAppActivity activity, AppInfo appInfo) {
        super(0);
        this.activity = activity;
        this.appInfo = appInfo;
    }
}
