package lock;

import android.database.Cursor;

import com.valrobex.applock.bean.gen.DaoSession;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import s5.f_2;
import s5.g_2;
import s5.h_2;

/**
 * Pairs one entity class with its DAO and uses the single shared session from DaoSessionHolder.
 */
public final class DaoWrapper<T> {
    public DaoSession session;
    public Class<T> entityClass;
    public o5.a_2<T, Long> dao;

    public DaoWrapper(Class<T> entityClass, o5.a_2<T, Long> dao) {
        this.session = DaoSessionHolder.sInstance.getSession();

        this.entityClass = entityClass;

        this.dao = dao;
    }

    /**
     * Selects all columns and ANDs the first condition with any extra ones, in order, then loads
     * every matching row. Must be called on the thread that built the query, or the owner-thread
     * check below throws.
     */
    public List<T> query(h_2.b_2 where, h_2 ... more) {
        f_2 queryBuilder = session.queryBuilder(entityClass);
        g_2 whereCollector = queryBuilder.a;
        whereCollector.a(where);
        whereCollector.b.add(where);
        for (h_2 condition : more) {
            whereCollector.a(condition);
            whereCollector.b.add(condition);
        }
        String select = r5.d_2.c(queryBuilder.d.getTablename(), queryBuilder.d.getAllColumns());
        StringBuilder builder = new StringBuilder(select);
        // Bind values are cleared and refilled as each condition writes its SQL, so they stay in
        // the same order as the placeholders.
        queryBuilder.b.clear();
        // joins are not supported here
        Iterator joins = queryBuilder.c.iterator();
        if (joins.hasNext()) {
            joins.next();
            builder.append(" JOIN ").append('"');
            throw null;
        }
        if (!queryBuilder.a.b.isEmpty()) {
            builder.append(" WHERE ");
            ArrayList values = queryBuilder.b;
            ListIterator conditions = queryBuilder.a.b.listIterator();
            while (conditions.hasNext()) {
                // hasPrevious is false only before the first condition, so " AND " appears between
                // conditions and never before the first.
                if (conditions.hasPrevious()) {
                    builder.append(" AND ");
                }
                h_2 condition = (h_2) conditions.next();
                condition.b(builder);
                condition.a(values);
            }
        }
        Iterator joinConditions = queryBuilder.c.iterator();
        if (joinConditions.hasNext()) {
            joinConditions.next();
            throw null;
        }
        String sql = builder.toString();
        s5.a_2 query = s5.e_2.a(queryBuilder.d, sql, queryBuilder.b.toArray());
        if (Thread.currentThread() != query.e) {
            throw new o5.d_2("Method may be called only in owner thread, use forCurrentThread to get an instance for this thread");
        }
        Cursor cursor = query.a.getDatabase().f(query.c, query.d);
        return ((o5.a_2) query.b.a).loadAllAndCloseCursor(cursor);
    }

    public boolean insert(T commLockInfo) {
        // A returned row id of -1 counts as failure.
        return dao.insert(commLockInfo) != -1;
    }

    /**
     * Failures are logged and reported as false rather than thrown; update behaves the same way.
     */
    public boolean delete(T commLockInfo) {
        try {
            session.delete(commLockInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public boolean update(T commLockInfo) {
        try {
            session.update(commLockInfo);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
