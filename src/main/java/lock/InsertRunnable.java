/*
 * Inserts or replaces each item through the wrapper's session; AppLockManager runs it in runInTx
 * so all items share one transaction.
 */
package lock;

import java.util.ArrayList;
import java.util.List;

public final class InsertRunnable implements Runnable {
    public final DaoWrapper dao;
    public final List items;

    public InsertRunnable(DaoWrapper dao, ArrayList items) {
        this.dao = dao;
        this.items = items;
    }

    @Override
    public void run() {
        for (Object obj : items) {
            dao.session.insertOrReplace(obj);
        }
    }
}
