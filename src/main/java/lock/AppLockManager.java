/*
 * Turns a list of launchable activities into CommLockInfo rows and saves them, and updates saved
 * rows by package name. loadInstalledApps marks an app locked exactly when a FaviterInfo row
 * exists for its package, skips three fixed packages, passes the list through AppListUtils.prepare
 * and writes the result in one transaction with InsertRunnable. All database access goes through
 * the LockInfoRepository singleton, so its DAOs must be openable before any call.
 */
package lock;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.bean.FaviterInfo;
import com.valrobex.applock.bean.gen.CommLockInfoDao;
import com.valrobex.applock.bean.gen.FaviterInfoDao;

import java.util.ArrayList;
import java.util.List;

import util.AppListUtils;

public final class AppLockManager {

    public PackageManager packageManager;

    public AppLockManager(Context context) {
        this.packageManager = context.getPackageManager();
    }

    /**
     * Synchronized on this instance, so two loads on the same manager do not interleave. A
     * NameNotFoundException from the label lookup escapes and aborts the whole load before
     * anything is written.
     */
    public synchronized void loadInstalledApps(List<ResolveInfo> launchableApps) throws PackageManager.NameNotFoundException {
        ArrayList<CommLockInfo> installedLockApps = new ArrayList<>();
        for (ResolveInfo resolveInfo : launchableApps) {
            String packageName = resolveInfo.activityInfo.packageName;
            List<FaviterInfo> query = LockInfoRepository.sInstance.faviterDao.query(FaviterInfoDao.Properties.PackageName.eq(packageName));
            boolean isSetFaviter = false;
            // One matching favourite row or several counts the same.
            if (query.size() > 0) {
                isSetFaviter = true;
            }
            CommLockInfo commLockInfo = new CommLockInfo(resolveInfo.activityInfo.packageName, false, isSetFaviter);

            // The lookup runs before the ignore check, so an excluded package must still resolve
            // or the load fails.
            ApplicationInfo appInfo = packageManager.getApplicationInfo(commLockInfo.getPackageName(), PackageManager.MATCH_UNINSTALLED_PACKAGES);
            String appLabel = packageManager.getApplicationLabel(appInfo).toString();
            boolean shouldIgnore = commLockInfo.getPackageName().equals("com.valrobex.privacy") ||
                    commLockInfo.getPackageName().equals("com.android.settings") ||
                    commLockInfo.getPackageName().equals("com.google.android.googlequicksearchbox");
            if (!shouldIgnore) {
                if (isSetFaviter) {
                    commLockInfo.setIsLocked(true);
                } else {
                    commLockInfo.setIsLocked(false);
                }
                commLockInfo.setAppName(appLabel);
                commLockInfo.setIsSetUnLock(false);
                installedLockApps.add(commLockInfo);
            }
        }
        // The list returned by prepare, not installedLockApps, is what gets stored.
        ArrayList<CommLockInfo> commLocks = AppListUtils.prepare(installedLockApps);
        DaoWrapper<CommLockInfo> commLockDao = LockInfoRepository.sInstance.commLockDao;
        try {
            // insertOrReplace inside runInTx overwrites rows whose key already exists; any
            // exception is printed and swallowed, so the caller cannot tell a failed save from a
            // good one.
            commLockDao.session.runInTx(new InsertRunnable(commLockDao, commLocks));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将所有满足条件的选项的isSetUnLock字段更新为true
     */
    public static void markUnlocked(String packageName) {
        List<CommLockInfo> commLockInfos = LockInfoRepository.sInstance.commLockDao.query(CommLockInfoDao.Properties.PackageName.eq(packageName));
        for (CommLockInfo commLockInfo : commLockInfos) {
            commLockInfo.setIsSetUnLock(true);
            commLockInfo.setIsLocked(false);
            // Each row gets its own update outside any transaction, and DaoWrapper.update only
            // prints a failure, so a partial update goes unreported.
            LockInfoRepository.sInstance.commLockDao.update(commLockInfo);
        }
    }

    public static void setLocked(String packageName, boolean locked) {
        List<CommLockInfo> commLockInfos = LockInfoRepository.sInstance.commLockDao.query(CommLockInfoDao.Properties.PackageName.eq(packageName));
        for (CommLockInfo commLockInfo : commLockInfos) {
            commLockInfo.setIsLocked(locked);
            LockInfoRepository.sInstance.commLockDao.update(commLockInfo);
        }
    }

}
