/*
 * Maps FaviterInfo objects, an id and a package name, to rows of the FAVITER_INFO table for
 * greenDAO, in the same way CommLockInfoDao does but with two columns. Values go out through
 * bindValues into statements and come back from cursors through readKey and readEntity, and
 * updateKeyAfterInsert copies the id SQLite assigns on insert into the entity. PACKAGE_NAME is
 * unique, so a plain insert of a second row for the same package fails, while insertOrReplace
 * replaces the first row.
 */
package com.valrobex.applock.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.valrobex.applock.bean.FaviterInfo;

/**
 * DAO for table "FAVITER_INFO".
 */
public class FaviterInfoDao extends AbstractDao<FaviterInfo, Long> {

    public static final String TABLENAME = "FAVITER_INFO";

    /**
     * Properties of entity FaviterInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the _id key column and 1 the package name; the cursor offsets and the
         * 1-based statement indices below follow the same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public FaviterInfoDao(DaoConfig config) {
        super(config);
    }

    public FaviterInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SQLite treats NULLs as distinct under UNIQUE, so several rows without a package name can
        // exist together.
        db.execSQL("CREATE TABLE " + constraint + "\"FAVITER_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT UNIQUE );"); // 1: packageName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FAVITER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FaviterInfo entity) {
        // The statement is reused, so clearing first makes a skipped null id or name bind as NULL
        // instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FaviterInfo entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column reads as null rather than 0, so a row without a key is not mistaken
        // for id 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FaviterInfo readEntity(Cursor cursor, int offset) {
        FaviterInfo entity = new FaviterInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // packageName
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FaviterInfo entity, int offset) {
        // Overwrites both fields of the given object in place instead of making a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(FaviterInfo entity, long rowId) {
        // Copies the new row id into the entity, so hasKey becomes true and later updates target
        // this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FaviterInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FaviterInfo entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
