/*
 * Holds one DAO per entity type for a single session, each with its own copy of the master's
 * DaoConfig and an identity scope of the requested type. clear empties those scopes so later loads
 * build fresh objects from the database.
 */
package com.valrobex.applock.bean.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.valrobex.applock.bean.CommLockInfo;
import com.valrobex.applock.bean.FaviterInfo;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig commLockInfoDaoConfig;
    private final DaoConfig faviterInfoDaoConfig;

    private final CommLockInfoDao commLockInfoDao;
    private final FaviterInfoDao faviterInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity scope is its own and not shared with other sessions
        // built from the same map.
        commLockInfoDaoConfig = daoConfigMap.get(CommLockInfoDao.class).clone();
        commLockInfoDaoConfig.initIdentityScope(type);

        faviterInfoDaoConfig = daoConfigMap.get(FaviterInfoDao.class).clone();
        faviterInfoDaoConfig.initIdentityScope(type);

        commLockInfoDao = new CommLockInfoDao(commLockInfoDaoConfig, this);
        faviterInfoDao = new FaviterInfoDao(faviterInfoDaoConfig, this);

        // Registering by entity class lets the base session's generic methods find the matching
        // DAO for an object.
        registerDao(CommLockInfo.class, commLockInfoDao);
        registerDao(FaviterInfo.class, faviterInfoDao);
    }

    public void clear() {
        // Entities already handed out stay as they are; only the id-to-object caches are emptied.
        commLockInfoDaoConfig.clearIdentityScope();
        faviterInfoDaoConfig.clearIdentityScope();
    }

    public CommLockInfoDao getCommLockInfoDao() {
        return commLockInfoDao;
    }

    public FaviterInfoDao getFaviterInfoDao() {
        return faviterInfoDao;
    }

}
