package com.valrobex.privacy.services;

import android.app.admin.DevicePolicyManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;

import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;

/**
 * AutoFreezeService's delayed task: hides (as profile owner) every package of the auto-freeze list
 * that the service was started with, except the one in the foreground, then stops the service.
 */
public final class AutoFreezeTask implements Runnable {
    public final AutoFreezeService service;
    /** Package names, comma separated (ShelterPrefs.AUTO_FREEZE_LIST of the owner profile). */
    public String list;

    public AutoFreezeTask(AutoFreezeService service) {
        this.service = service;
    }

    @Override
    public void run() {
        DevicePolicyManager dpm = service.getSystemService(DevicePolicyManager.class);
        if (list != null && dpm.isProfileOwnerApp(service.getPackageName())) {
            String foreground = foregroundPackage();
            ComponentName admin = new ComponentName(service, ShelterDeviceAdminReceiver.class);
            for (String packageName : list.split(",")) {
                if (!packageName.isEmpty() && !packageName.equals(foreground)) {
                    dpm.setApplicationHidden(admin, packageName, true);
                }
            }
        }
        service.stopSelf();
    }

    /**
     * The package last moved to the foreground within the past minute, or null (no usage access).
     */
    public String foregroundPackage() {
        UsageStatsManager usm = service.getSystemService(UsageStatsManager.class);
        long now = System.currentTimeMillis();
        UsageEvents events = usm != null ? usm.queryEvents(now - 60000, now) : null;
        String foreground = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events != null && events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.ACTIVITY_RESUMED) {
                foreground = event.getPackageName();
            } else if (event.getEventType() == UsageEvents.Event.ACTIVITY_PAUSED && event.getPackageName().equals(foreground)) {
                foreground = null;
            }
        }
        return foreground;
    }
}
