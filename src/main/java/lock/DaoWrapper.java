/*
 * Binds an entity class to its greenDAO DAO and to the shared DaoSession taken from
 * DaoSessionHolder when the wrapper is built. Queries, delete and update go through the session,
 * while insert goes through the DAO; delete and update turn any exception into a printed trace and
 * a false return.
 */
package lock;

import com.valrobex.applock.bean.gen.DaoSession;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.WhereCondition;

public final class DaoWrapper<T> {
    public DaoSession session;
    public Class<T> entityClass;
    public AbstractDao<T, Long> dao;

    public DaoWrapper(Class<T> entityClass, AbstractDao<T, Long> dao) {
        this.session = DaoSessionHolder.sInstance.getSession();

        this.entityClass = entityClass;

        this.dao = dao;
    }

    /**
     * Selects all columns and ANDs the first condition with any extra ones, in order, then loads
     * every matching row.
     */
    public List<T> query(WhereCondition where, WhereCondition ... more) {
        return session.queryBuilder(entityClass).where(where, more).list();
    }

    public boolean insert(T entity) {
        // Reports false only when the returned row id is -1; other DAO errors propagate to the
        // caller.
        return dao.insert(entity) != -1;
    }

    public boolean delete(T entity) {
        try {
            session.delete(entity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean update(T entity) {
        try {
            session.update(entity);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
