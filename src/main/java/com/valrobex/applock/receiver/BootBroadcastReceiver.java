/*
 * Starts LockService as a foreground service when a broadcast arrives and "app_lock_state" is
 * true. With the default false nothing starts. The intent's action is not checked, so every
 * broadcast delivered here gets the same test.
 */
package com.valrobex.applock.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valrobex.applock.service.LockService;

import util.PreferenceManager;

public class BootBroadcastReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (PreferenceManager.getInstance().getBoolean("app_lock_state", false)) {
            Intent serviceIntent = new Intent(context, LockService.class);
            context.startForegroundService(serviceIntent);
        }
    }
}
