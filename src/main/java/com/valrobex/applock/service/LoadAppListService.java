/*
 * Keeps a database table of lockable apps in step with the apps that have a launcher entry. On the
 * first run (while "lock_is_init_db" is false) it passes the whole launcher list to
 * AppLockManager.loadInstalledApps and stops. Later runs load all stored CommLockInfo rows, add
 * launcher apps that have no row, and delete rows whose package no longer has a launcher entry.
 * dbHelper is created in onCreate and cleared in onDestroy. It also serves as the monitor that
 * guards the database reads and deletes.
 */
package com.valrobex.applock.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.valrobex.applock.bean.CommLockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import util.PreferenceManager;

import lock.AppLockManager;
import lock.DaoWrapper;
import lock.LockInfoRepository;

/**
 * LoadAppListService class.
 * Extends IntentService, fetches installed app list and saves to database.
 */
public class LoadAppListService extends IntentService {
    public PackageManager packageManager;
    public AppLockManager dbHelper;

    public LoadAppListService() {
        super("LoadAppListService");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        packageManager = getPackageManager();
        dbHelper = new AppLockManager(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        dbHelper = null;
    }

    @Override
    public final void onHandleIntent(Intent intent) {
        System.currentTimeMillis();
        // This flag is set to true on the first handled intent. In this method that is its only
        // effect.
        boolean isInit = PreferenceManager.getInstance().getBoolean("lock_is_init_faviter", false);
        boolean isDatabaseInit = PreferenceManager.getInstance().getBoolean("lock_is_init_db", false);
        if (!isInit) {
            PreferenceManager.getInstance().putBoolean("lock_is_init_faviter", true);
        }
    
        Intent queryIntent = new Intent("android.intent.action.MAIN", null);
        queryIntent.addCategory("android.intent.category.LAUNCHER");
        List<ResolveInfo> launcherApps = packageManager.queryIntentActivities(queryIntent, 0);
        
        if (!isDatabaseInit) {
            // The flag is set before loading. If loadInstalledApps throws, the flag stays true,
            // and the next run takes the comparison path below, which adds any apps the table is
            // missing.
            PreferenceManager.getInstance().putBoolean("lock_is_init_db", true);
            try {
                dbHelper.loadInstalledApps(launcherApps);
            } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }
            return;
        }
        
        List<CommLockInfo> dbApps = new ArrayList<>();
        // Locks the same dbHelper monitor as the deletions further down, so a load and a delete in
        // this service do not interleave.
        synchronized (dbHelper) {
            DaoWrapper<CommLockInfo> repository = LockInfoRepository.sInstance.commLockDao;
            dbApps = repository.session.loadAll(repository.entityClass);
        }
        
        List<ResolveInfo> filteredLauncherApps = new ArrayList<>();
        // Two packages are left out of the comparison. A stored row for either of them therefore
        // counts as uninstalled below and gets deleted.
        for (ResolveInfo item : launcherApps) {
            if (!item.activityInfo.packageName.equals("com.valrobex.privacy") && 
                !item.activityInfo.packageName.equals("com.android.settings")) {
                filteredLauncherApps.add(item);
            }
        }
        
        // Apps installed since the last run are added and uninstalled ones removed, whatever the counts.
        {
            List<ResolveInfo> newlyInstalledApps = new ArrayList<>();
            HashMap<String, CommLockInfo> dbAppMap = new HashMap<>();
            // Keyed by package name, so duplicate rows for one package collapse to the last one.
            // Example: stored rows A and B against launcher apps B and C add C here and delete A
            // in the next block.
            for (CommLockInfo item : dbApps) { dbAppMap.put(item.getPackageName(), item); }
            for (ResolveInfo item : filteredLauncherApps) {
                if (!dbAppMap.containsKey(item.activityInfo.packageName)) { newlyInstalledApps.add(item); }
            }
            try {
                // Skips the call when nothing is new. A NameNotFoundException is only printed, and
                // the deletion step still runs.
                if (newlyInstalledApps.size() != 0) { dbHelper.loadInstalledApps(newlyInstalledApps); }
            } catch (PackageManager.NameNotFoundException e) { e.printStackTrace(); }
        }
        {
            List<CommLockInfo> uninstalledApps = new ArrayList<>();
            HashMap<String, ResolveInfo> launcherAppMap = new HashMap<>();
            for (ResolveInfo item : filteredLauncherApps) { launcherAppMap.put(item.activityInfo.packageName, item); }
            for (CommLockInfo item : dbApps) {
                // Compares against the snapshot read at the start, so rows added a moment ago by
                // loadInstalledApps are not re-examined here.
                if (!launcherAppMap.containsKey(item.getPackageName())) { uninstalledApps.add(item); }
            }
            if (uninstalledApps.size() != 0) {
                synchronized (dbHelper) {
                     for (CommLockInfo item : uninstalledApps) { LockInfoRepository.sInstance.commLockDao.delete(item); }
                }
            }
        }
    }
}
