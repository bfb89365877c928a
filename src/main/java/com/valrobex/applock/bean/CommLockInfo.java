/*
 * Data holder for one row of the COMM_LOCK_INFO table, which CommLockInfoDao reads and writes,
 * with each boolean flag stored as an integer 0 or 1.
 */
package com.valrobex.applock.bean;

/**
 * One lock record per launchable package: whether it is locked, and whether it was unlocked for now.
 */
public class CommLockInfo {
    /**
     * Null until the row is first inserted; CommLockInfoDao then writes the new row id here, and a
     * null id means the record has no key yet.
     */
    private Long id;
    private String packageName;
    private String appName;
    private boolean isLocked;
    private boolean isSetUnLock;
    private boolean isFaviterApp;

    public CommLockInfo() {
    }

    /**
     * Leaves id, appName and isSetUnLock unset, so an insert gets a fresh id, a NULL APP_NAME and
     * a false isSetUnLock.
     */
    public CommLockInfo(String packageName, boolean isLocked, boolean isFaviterApp) {
        this.packageName = packageName;
        this.isLocked = isLocked;
        this.isFaviterApp = isFaviterApp;
    }

    /**
     * Full constructor that CommLockInfoDao.readEntity calls, with the arguments in table column
     * order.
     */
    public CommLockInfo(Long id, String packageName, String appName, boolean isLocked, boolean isSetUnLock, boolean isFaviterApp) {
        this.id = id;
        this.packageName = packageName;
        this.appName = appName;
        this.isLocked = isLocked;
        this.isSetUnLock = isSetUnLock;
        this.isFaviterApp = isFaviterApp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public boolean getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(boolean isLocked) {
        this.isLocked = isLocked;
    }

    public boolean getIsSetUnLock() {
        return isSetUnLock;
    }

    public void setIsSetUnLock(boolean isSetUnLock) {
        this.isSetUnLock = isSetUnLock;
    }

    public boolean getIsFaviterApp() {
        return isFaviterApp;
    }

    public void setIsFaviterApp(boolean isFaviterApp) {
        this.isFaviterApp = isFaviterApp;
    }
}
