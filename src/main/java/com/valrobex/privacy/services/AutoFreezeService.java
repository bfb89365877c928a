/*
 * Runs a started, unbindable service. onCreate creates an AutoFreezeTask and posts it to a
 * main-thread Handler after freezeDelay milliseconds. Each start intent hands the task a list
 * string, and onDestroy withdraws the task if it has not run yet.
 */
package com.valrobex.privacy.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.appinfo.ShelterPrefs;

public final class AutoFreezeService extends Service {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    /**
     * Read only in onCreate, so changing it afterwards does not move a task that is already
     * posted.
     */
    public long freezeDelay = 1000;
    public AutoFreezeTask freezeTask;
    public final Handler handler;

    public AutoFreezeService() {
        Looper mainLooper = Looper.getMainLooper();
        this.handler = new Handler(mainLooper);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    // Schedules the freeze task on the main thread after freezeDelay milliseconds.
    @Override
    public final void onCreate() {
        super.onCreate();
        AutoFreezeTask task = new AutoFreezeTask(this);
        this.freezeTask = task;
        this.handler.postDelayed(task, this.freezeDelay);
    }

    /** The list to freeze, from the owner profile (ShelterService.shutdown). */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // Android calls onCreate before onStartCommand, so freezeTask is already set here. A null
        // intent clears list to null.
        this.freezeTask.list = intent != null ? intent.getStringExtra(ShelterPrefs.AUTO_FREEZE_LIST) : null;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        AutoFreezeTask task = this.freezeTask;
        if (task != null) {
            // Removing the callback keeps the task from running on the main looper after the
            // service is gone. If the task has already run, this does nothing.
            this.handler.removeCallbacks(task);
        }
    }
}
