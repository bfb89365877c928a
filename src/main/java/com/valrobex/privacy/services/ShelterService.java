package com.valrobex.privacy.services;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.valrobex.privacy.receivers.ShelterDeviceAdminReceiver;
import com.valrobex.privacy.ui.DummyActivity;

import core.ApkSource;
import core.AppInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.appinfo.ShelterPrefs;

/**
 * IWorkProfileService in each profile: bound by MainActivity in the owner profile and by
 * DummyActivity in the work profile, where this app is the profile owner.
 */
public class ShelterService extends Service {
    public static final String ACTION_INSTALL_PACKAGE = "com.valrobex.privacy.action.INSTALL_PACKAGE";
    public static final String ACTION_UNINSTALL_RESULT = "com.valrobex.privacy.action.UNINSTALL_RESULT";

    public IActivityLauncher launcher;
    public int uninstallRequests;

    public final IWorkProfileService.IWorkProfileServiceStub binder = new IWorkProfileService.IWorkProfileServiceStub() {
        @Override
        public void getApps(GetAppsCallback callback, boolean showAll) {
            // Listing and labelling every package is slow, so it runs off the caller's thread; the
            // callers hand the list to their UI thread themselves.
            new Thread(() -> {
                try {
                    callback.onAppsLoaded(listApps(showAll));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }).start();
        }

        @Override
        public void loadIcon(AppInfo info, LoadIconCallback callback) throws RemoteException {
            Drawable icon = getPackageManager().getApplicationIcon(info.applicationInfo);
            int width = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : 96;
            int height = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : 96;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            icon.setBounds(0, 0, width, height);
            icon.draw(new Canvas(bitmap));
            callback.onIconLoaded(bitmap);
        }

        @Override
        public void installApp(AppInfo info, IInstallResultListener listener) {
            // Its APK files (readable from every user) go through an install session.
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(new File(info.applicationInfo.sourceDir)));
            if (info.applicationInfo.splitSourceDirs != null) {
                for (String split : info.applicationInfo.splitSourceDirs) {
                    uris.add(Uri.fromFile(new File(split)));
                }
            }
            startInstall(uris, listener);
        }

        @Override
        public void installApk(ApkSource source, IInstallResultListener listener) throws RemoteException {
            // The picked file is copied here first: the other profile's Uri can't be opened on
            // this side, the descriptor that came with the source can.
            if (source == null || source.descriptor == null) {
                listener.onInstallResult(PackageInstaller.STATUS_FAILURE_INVALID);
                return;
            }
            File apk = new File(getCacheDir(), "apk-" + UUID.randomUUID() + ".apk");
            try (InputStream input = new FileInputStream(source.descriptor.getFileDescriptor());
                 OutputStream output = new FileOutputStream(apk)) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                }
                source.descriptor.close();
            } catch (IOException e) {
                e.printStackTrace();
                listener.onInstallResult(PackageInstaller.STATUS_FAILURE_INVALID);
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            uris.add(Uri.fromFile(apk));
            startInstall(uris, listener);
        }

        @Override
        public void uninstall(AppInfo info, IInstallResultListener listener) {
            String action = ACTION_UNINSTALL_RESULT + "." + (uninstallRequests++);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
                    if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
                        // The system asks the user to confirm; DummyActivity shows that screen (a
                        // service may not start it from the background) and the final status comes
                        // to this receiver again.
                        Intent confirm = new Intent(DummyActivity.INSTALL_STATUS);
                        confirm.putExtras(intent);
                        startDummyActivity(confirm);
                        return;
                    }
                    unregisterReceiver(this);
                    report(listener, status == PackageInstaller.STATUS_SUCCESS ? Activity.RESULT_OK : status);
                }
            };
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(receiver, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
            } else {
                registerReceiver(receiver, new IntentFilter(action));
            }
            Intent result = new Intent(action).setPackage(getPackageName());
            PendingIntent pending = PendingIntent.getBroadcast(ShelterService.this, 0, result,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            getPackageManager().getPackageInstaller().uninstall(info.applicationInfo.packageName, pending.getIntentSender());
        }

        @Override
        public void freeze(AppInfo info) {
            if (isProfileOwner()) {
                getPolicyManager().setApplicationHidden(getAdmin(), info.applicationInfo.packageName, true);
            }
        }

        @Override
        public void shutdown(boolean work, boolean autoFreeze, String autoFreezeList) {
            // When the app is left, the work side hands the owner's auto-freeze list, which came
            // with the call, to AutoFreezeService.
            if (work && autoFreeze) {
                startService(new Intent(ShelterService.this, AutoFreezeService.class).putExtra(ShelterPrefs.AUTO_FREEZE_LIST, autoFreezeList));
            }
            launcher = null;
            stopSelf();
        }

        @Override
        public void registerCallback(IActivityLauncher activityLauncher) throws RemoteException {
            launcher = activityLauncher;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public DevicePolicyManager getPolicyManager() {
        return getSystemService(DevicePolicyManager.class);
    }

    public ComponentName getAdmin() {
        return new ComponentName(this, ShelterDeviceAdminReceiver.class);
    }

    public boolean isProfileOwner() {
        return getPolicyManager().isProfileOwnerApp(getPackageName());
    }

    /**
     * Installed apps of this profile: apps with a launcher entry and (in the work profile) hidden
     * ones, which have none while hidden; showAll adds user apps without a launcher entry.
     */
    public List<AppInfo> listApps(boolean showAll) {
        PackageManager pm = getPackageManager();
        boolean owner = isProfileOwner();
        List<AppInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : pm.getInstalledApplications(PackageManager.MATCH_UNINSTALLED_PACKAGES)) {
            if (info.packageName.equals(getPackageName())) {
                continue;
            }
            boolean hidden = owner && getPolicyManager().isApplicationHidden(getAdmin(), info.packageName);
            boolean installed = (info.flags & ApplicationInfo.FLAG_INSTALLED) != 0;
            if (!hidden && !installed) {
                continue;
            }
            boolean userApp = (info.flags & ApplicationInfo.FLAG_SYSTEM) == 0;
            if (showAll && userApp || hidden || pm.getLaunchIntentForPackage(info.packageName) != null) {
                apps.add(new AppInfo(info, pm.getApplicationLabel(info).toString(), hidden));
            }
        }
        return apps;
    }

    /**
     * Installing needs an activity (the session may ask the user to confirm), so DummyActivity runs
     * the install session.
     */
    public void startInstall(ArrayList<Uri> uris, IInstallResultListener listener) {
        Intent intent = new Intent(ACTION_INSTALL_PACKAGE);
        intent.putParcelableArrayListExtra("uris", uris);
        Bundle extra = new Bundle();
        extra.putBinder("callback", listener != null ? listener.asBinder() : null);
        intent.putExtra("extra", extra);
        startDummyActivity(intent);
    }

    /**
     * Through the activity launcher MainActivity registered (it forwards our actions into this
     * profile), or directly when none is registered.
     */
    public void startDummyActivity(Intent intent) {
        try {
            if (launcher != null) {
                launcher.startActivity(intent);
                return;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        intent.setComponent(new ComponentName(this, DummyActivity.class));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public static void report(IInstallResultListener listener, int result) {
        if (listener == null) {
            return;
        }
        try {
            listener.onInstallResult(result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
