/*
 * Lazily opens the app_lock.db database with greenDAO's DevOpenHelper and caches one DaoMaster and
 * one DaoSession in a shared instance; application must be set before the first getSession call.
 */
package lock;

import android.app.Application;

import com.valrobex.applock.bean.gen.DaoMaster;
import com.valrobex.applock.bean.gen.DaoSession;

public final class DaoSessionHolder {

    public static volatile DaoSessionHolder sInstance = new DaoSessionHolder();
    public Application application;

    public DaoMaster daoMaster;

    public DaoSession daoSession;

    public DaoSession getSession() {
        if (daoSession == null) {
            if (daoMaster == null) {
                DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, "app_lock.db", null);
                daoMaster = new DaoMaster(helper.getWritableDatabase());
            }
            // A cached daoMaster is reused when only the session is missing.
            daoSession = daoMaster.newSession();
        }
        return daoSession;
    }
}
