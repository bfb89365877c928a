package com.valrobex.privacy.services;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Holds the binders of both ShelterService instances ("main", "work") and shuts them down when the
 * app's task is removed, as MainActivity.onDestroy does when it ends normally (it then stops this
 * service first).
 */
public class KillerService extends Service {
    public IWorkProfileService mainService;
    public IWorkProfileService workService;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle extra = intent != null ? intent.getBundleExtra("extra") : null;
        if (extra != null) {
            mainService = IWorkProfileService.IWorkProfileServiceStub.asInterface(extra.getBinder("main"));
            workService = IWorkProfileService.IWorkProfileServiceStub.asInterface(extra.getBinder("work"));
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        if (workService != null) {
            workService.shutdown(true);
        }
        if (mainService != null) {
            mainService.shutdown(false);
        }
        stopSelf();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
