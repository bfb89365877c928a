/*
 * Runs a polling loop on its own thread that reads recent usage events for the foreground app and
 * opens a gesture or numeric unlock screen when that app has a locked row. onCreate registers
 * LockReceiver and sets running. onStartCommand starts the loop thread once and posts the
 * foreground notification. onDestroy clears running, so the loop ends after its current pass.
 * LockReceiver relocks temporarily unlocked apps on screen off, records unlock times, and on the
 * unlock-all action clears every lock and stops the service. The loop thread and the receiver
 * share running, lastPackage and the isLocked/isSetUnLock flags of the stored rows.
 */
package com.valrobex.applock.service;

import android.accessibilityservice.AccessibilityService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;

import com.valrobex.applock.R;
import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.bean.gen.CommLockInfoDao;
import com.valrobex.applock.module.lock.GestureUnlockActivity;
import com.valrobex.applock.module.lock.NumUnlockActivity;

import java.util.ArrayList;
import java.util.List;

import util.PreferenceManager;

import lock.AppLockManager;
import lock.DaoWrapper;
import lock.LockInfoRepository;

import app.clicklistener.ScreenTarget;

/**
 * LockService class.
 * Extends AccessibilityService, monitors and locks applications.
 */
public class LockService extends AccessibilityService {
    /**
     * Copy of "app_lock_state". The monitor loop refreshes it on every pass.
     */
    public boolean lockEnabled;
    public LockReceiver screenReceiver;
    /**
     * volatile so the monitor thread sees false when it is set from the main thread, in onDestroy
     * or in LockReceiver.
     */
    public volatile boolean running = false;
    /**
     * Updated from "UNLOCK_ACTION" broadcasts. It starts at 0.
     */
    public long lastUnlockTime = 0L;
    public AppLockManager lockManager;
    /**
     * Last foreground package acted on. Starting as "" makes the first detected app count as a
     * change.
     */
    public String lastPackage = "";
    public Thread monitorThread;

    @Override
    public final void onCreate() {
        super.onCreate();
        lockEnabled = PreferenceManager.getInstance().preferences.getBoolean("app_lock_state", false);
        lockManager = new AppLockManager(this);
        screenReceiver = new LockReceiver();
        IntentFilter screenFilter = new IntentFilter();
        screenFilter.addAction("android.intent.action.SCREEN_ON");
        screenFilter.addAction("android.intent.action.SCREEN_OFF");
        screenFilter.addAction("UNLOCK_ACTION");
        screenFilter.addAction("UNLOCK_ALL_ACTION");
        // Not exported, so the custom UNLOCK actions arrive only from this app. The system screen
        // on/off broadcasts are still delivered.
        registerReceiver(screenReceiver, screenFilter, Context.RECEIVER_NOT_EXPORTED);
        // Set before onStartCommand starts the thread. While it is false the loop would exit at
        // once.
        running = true;
    }

    // Polls recent usage events for the foreground app and shows the unlock screen for locked apps.
    public static void monitorApps(LockService service) {
        while (service.running) {
            // Read on every pass, so turning the lock off (or the trial ending) stops the locking.
            service.lockEnabled = PreferenceManager.getInstance().preferences.getBoolean("app_lock_state", false);
            UsageStatsManager usageStatsManager = (UsageStatsManager) service.getSystemService("usagestats");
            long endTime = System.currentTimeMillis();
            UsageEvents.Event event = new UsageEvents.Event();
            // Looks back 10 s (10000 ms), and the last MOVE_TO_FOREGROUND event in that window
            // wins. With no such event foregroundPackage stays "", and the pass changes nothing.
            UsageEvents usageEvents = usageStatsManager.queryEvents(endTime - 10000, endTime);
            String foregroundPackage = "";
            String eventPackage = "";
            // Walks every event in the window and keeps overwriting, so the latest one wins.
            // Example: foreground events for A at -8 s and B at -3 s leave B.
            while (usageEvents.hasNextEvent()) {
                usageEvents.getNextEvent(event);
                if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                    eventPackage = event.getPackageName();
                }
            }
            if (!TextUtils.isEmpty(eventPackage)) {
                foregroundPackage = eventPackage;
            }

            // Runs only when the foreground app changes. With the "every time" frequency, which is
            // also the default when the preference is unset, rows that were temporarily unlocked
            // for any other package are locked again. Example: unlock X and switch to Y, and X is
            // relocked while Y keeps its own unlock.
            if (!foregroundPackage.isEmpty() && !service.lastPackage.equals(foregroundPackage)) {
                if (PreferenceManager.getInstance().getString("lock_frequency_key", "lock_frequency_every_time").equals("lock_frequency_every_time")) {
                    List<CommLockInfo> locks = LockInfoRepository.sInstance.commLockDao.query(CommLockInfoDao.Properties.IsSetUnLock.eq(true));
                    for (CommLockInfo lock : locks) {
                        if (!foregroundPackage.equals(lock.getPackageName())) {
                            lock.setIsSetUnLock(false);
                            lock.setIsLocked(true);
                            LockInfoRepository.sInstance.commLockDao.update(lock);
                        }
                    }
                }
                // Updated only on a non-empty change, so a pass with no events keeps the previous
                // package.
                service.lastPackage = foregroundPackage;
            }

            boolean isLocked = false;
            if (service.lockEnabled) {
                boolean isLauncherOrSelf = false;
                // Settings, any home launcher and this app itself are never locked. The HOME query
                // repeats on every pass, so a newly installed launcher is picked up.
                if (!foregroundPackage.equals("com.android.settings")) {
                    List<String> launcherPackages = new ArrayList<>();
                    PackageManager packageManager = service.getPackageManager();
                    Intent intent = new Intent("android.intent.action.MAIN");
                    intent.addCategory("android.intent.category.HOME");
                    List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    for (ResolveInfo resolveInfo : resolveInfos) {
                        launcherPackages.add(resolveInfo.activityInfo.packageName);
                    }
                    if (!launcherPackages.contains(foregroundPackage) && !foregroundPackage.equals(service.getPackageName())) {
                        isLauncherOrSelf = false;
                    } else {
                        isLauncherOrSelf = true;
                    }
                } else {
                    isLauncherOrSelf = true;
                }

                if (!isLauncherOrSelf && !TextUtils.isEmpty(foregroundPackage)) {
                    List<CommLockInfo> lockInfos = LockInfoRepository.sInstance.commLockDao.query(CommLockInfoDao.Properties.PackageName.eq(foregroundPackage));
                    // The app counts as locked if any of its rows has isLocked set. The loop stops
                    // at the first such row.
                    for (CommLockInfo lockInfo : lockInfos) {
                        if (!lockInfo.getIsLocked()) {
                            isLocked = false;
                        } else {
                            isLocked = true;
                            break;
                        }
                    }
                }
            }

            // Every pass waits 1 s before the next, also after starting an unlock screen.
            if (service.lockEnabled && isLocked) {
                Intent unlockIntent = null;
                // When "lock_type" is neither value, no unlock screen opens. The extras tell that
                // screen which package it covers and where it was started from.
                if (PreferenceManager.getInstance().getString("lock_type").equals("lock_type_gesture")) {
                    unlockIntent = new Intent(service, GestureUnlockActivity.class);
                } else if (PreferenceManager.getInstance().getString("lock_type").equals("lock_type_num")) {
                    unlockIntent = new Intent(service, NumUnlockActivity.class);
                }
                if (unlockIntent != null) {
                    unlockIntent.putExtra("lock_package_name", foregroundPackage);
                    unlockIntent.putExtra("lock_from", "lock_from_finish");
                    // A Service has no task of its own, so starting an activity from here needs
                    // NEW_TASK.
                    unlockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    service.startActivity(unlockIntent);
                }
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {
    }

    @Override
    public final void onInterrupt() {
    }

    @Override
    public final void onDestroy() {
        // Removes the notification. Clearing running lets the monitor thread end after its current
        // pass and sleep, at most about a second.
        stopForeground(true);
        super.onDestroy();
        running = false;
        // Matches the registration in onCreate.
        unregisterReceiver(screenReceiver);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // One monitor thread per service: a repeated start command does not add another.
        if (monitorThread == null) {
        monitorThread = new Thread(new Runnable() {
            @Override
            public void run() {
                LockService.monitorApps(LockService.this);
            }
        });
        monitorThread.start();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        NotificationChannel notificationChannel = new NotificationChannel("channel", "后台运行", NotificationManager.IMPORTANCE_MAX);
        notificationChannel.enableLights(true);
        notificationChannel.setLightColor(Color.RED);
        notificationChannel.setShowBadge(true);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(notificationChannel);
        Intent targetIntent = new Intent(this, ScreenTarget.HomeActivity.targetClass);
        // API 31 and later require a PendingIntent to declare whether it is mutable, so the flag
        // depends on the SDK level. Either way the notification opens the app on every tap.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, targetIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this, "channel");
        builder.setChannelId("channel").setContentTitle("多开分身").setShowWhen(false).setAutoCancel(true).setContentText("多开分身正在运行");
        builder.setSmallIcon(R.mipmap.ic_launcher).setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher)).setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // Notification id 1 is reused, so repeated start commands replace the same notification.
        // START_STICKY asks the system to recreate the service if it is killed.
        startForeground(1, notification);
        return START_STICKY;
    }

    public final class LockReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            String packageName;
            String action = intent.getAction();
            // SCREEN_ON is registered but has no case, so it does nothing.
            switch (action) {
                case "android.intent.action.SCREEN_OFF":
                    // Stores the screen-off time under "lock_curr_milliseconds".
                    PreferenceManager.getInstance().putLong(System.currentTimeMillis(), "lock_curr_milliseconds");
                    // Turning the screen off relocks every temporarily unlocked row, whatever the
                    // frequency setting.
                    List<CommLockInfo> locks = LockInfoRepository.sInstance.commLockDao.query(CommLockInfoDao.Properties.IsSetUnLock.eq(true));
                    for (CommLockInfo lock : locks) {
                        lock.setIsSetUnLock(false);
                        lock.setIsLocked(true);
                        LockInfoRepository.sInstance.commLockDao.update(lock);
                    }
                    break;
                case "UNLOCK_ACTION":
                    // Read from the broadcast extra "LOCK_SERVICE_LASTAPP".
                    packageName = intent.getStringExtra("LOCK_SERVICE_LASTAPP");
                    // Keeps the previous time when the extra is missing. The package name is read
                    // but not stored.
                    lastUnlockTime = intent.getLongExtra("LOCK_SERVICE_LASTTIME", lastUnlockTime);
                    break;
                case "UNLOCK_ALL_ACTION":
                    // Stops the monitor loop first, so it does not reopen unlock screens while
                    // every row is cleared. stopSelf then leads to onDestroy, which removes the
                    // notification and this receiver.
                    LockService.this.running = false;
                    DaoWrapper<CommLockInfo> repository = LockInfoRepository.sInstance.commLockDao;
                    List<CommLockInfo> allLocks = repository.session.loadAll(repository.entityClass);
                    for (CommLockInfo lockInfo : allLocks) {
                        lockInfo.setIsSetUnLock(false);
                        lockInfo.setIsLocked(false);
                        LockInfoRepository.sInstance.commLockDao.update(lockInfo);
                    }
                    LockService.this.stopSelf();
                    break;
            }
        }
    }
}
