/*
 * Maps CommLockInfo objects to rows of the COMM_LOCK_INFO table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods write an entity into an insert or update
 * statement, and readKey and the two readEntity methods turn a cursor row back into an entity. The
 * column order in createTable, the statement indices in bindValues and the cursor offsets in
 * readEntity all follow the ordinals in Properties and must change together. After an insert, the
 * id SQLite assigned is passed to updateKeyAfterInsert, which writes it into the entity.
 */
package com.valrobex.applock.bean.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.valrobex.applock.bean.CommLockInfo;

/**
 * DAO for table "COMM_LOCK_INFO". PACKAGE_NAME is unique, so insertOrReplace replaces the row of
 * the same package.
 */
public class CommLockInfoDao extends AbstractDao<CommLockInfo, Long> {

    public static final String TABLENAME = "COMM_LOCK_INFO";

    /**
     * Properties of entity CommLockInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is the column's ordinal; it equals offset + n in
         * readEntity and is index n + 1 in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property AppName = new Property(2, String.class, "appName", false, "APP_NAME");
        public final static Property IsLocked = new Property(3, boolean.class, "isLocked", false, "IS_LOCKED");
        public final static Property IsSetUnLock = new Property(4, boolean.class, "isSetUnLock", false, "IS_SET_UN_LOCK");
        public final static Property IsFaviterApp = new Property(5, boolean.class, "isFaviterApp", false, "IS_FAVITER_APP");
    }

    public CommLockInfoDao(DaoConfig config) {
        super(config);
    }

    public CommLockInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false it fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMM_LOCK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT UNIQUE ," + // 1: packageName
                "\"APP_NAME\" TEXT," + // 2: appName
                "\"IS_LOCKED\" INTEGER NOT NULL ," + // 3: isLocked
                "\"IS_SET_UN_LOCK\" INTEGER NOT NULL ," + // 4: isSetUnLock
                "\"IS_FAVITER_APP\" INTEGER NOT NULL );"); // 5: isFaviterApp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMM_LOCK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommLockInfo entity) {
        // The statement is reused, and a null id or name is skipped rather than bound; clearing
        // first makes such a slot bind as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }
        // Booleans go in as 1 or 0, matching the NOT NULL integer columns.
        stmt.bindLong(4, entity.getIsLocked() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsSetUnLock() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsFaviterApp() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommLockInfo entity) {
        // Same binding as the DatabaseStatement overload above, for a platform SQLiteStatement; a
        // change to one must be made to both.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
        String appName = entity.getAppName();
        if (appName != null) {
            stmt.bindString(3, appName);
        }
        stmt.bindLong(4, entity.getIsLocked() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsSetUnLock() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsFaviterApp() ? 1L : 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, so the key is read at offset
        // + 0 even when the row is part of a wider result.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommLockInfo readEntity(Cursor cursor, int offset) {
        // Any nonzero value in a flag column reads as true, so a stored 2 would also count as
        // locked.
        CommLockInfo entity = new CommLockInfo( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // packageName
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // appName
                cursor.getShort(offset + 3) != 0, // isLocked
                cursor.getShort(offset + 4) != 0, // isSetUnLock
                cursor.getShort(offset + 5) != 0 // isFaviterApp
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommLockInfo entity, int offset) {
        // Refills an existing object in place instead of making a new one, so whoever holds that
        // object sees the database values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAppName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLocked(cursor.getShort(offset + 3) != 0);
        entity.setIsSetUnLock(cursor.getShort(offset + 4) != 0);
        entity.setIsFaviterApp(cursor.getShort(offset + 5) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(CommLockInfo entity, long rowId) {
        // rowId is the id SQLite gave the new row; storing it lets a later update or delete find
        // the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommLockInfo entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CommLockInfo entity) {
        // Unlike getKey, this does not check for a null entity and throws on one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
