/*
 * Eagerly created singleton holding the CommLockInfo and FaviterInfo wrappers; creating it opens
 * the database through DaoSessionHolder, so that holder's application must be set before this
 * class is first used.
 */
package lock;

import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.bean.FaviterInfo;

public final class LockInfoRepository {

    public static volatile LockInfoRepository sInstance = new LockInfoRepository();
    public DaoWrapper<CommLockInfo> commLockDao;
    public DaoWrapper<FaviterInfo> faviterDao;

    public LockInfoRepository() {
        commLockDao = new DaoWrapper<CommLockInfo>(CommLockInfo.class, DaoSessionHolder.sInstance.getSession().getCommLockInfoDao());
        faviterDao = new DaoWrapper<FaviterInfo>(FaviterInfo.class, DaoSessionHolder.sInstance.getSession().getFaviterInfoDao());
        DaoSessionHolder.sInstance.getSession();
    }
}
