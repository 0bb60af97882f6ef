/*
 * Maps UserInfo objects to the keyless USER_INFO_TABLE for greenDAO. Rows are read by fixed column
 * index, either into the constructor or into an existing object. Fields are written by binding
 * them to one-based statement positions, with two binding variants for the two statement types the
 * library may pass. With no key column, the key methods return null, and duplicates are blocked
 * only by the UNIQUE user count column.
 */
package com.alvoto.stampfee.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserInfoTableDao extends AbstractDao {

    public static final String TABLENAME = "USER_INFO_TABLE";

    /**
     * Ordinals 0 to 6 must match the cursor indexes read in readEntity, and each must be one less
     * than its bind position. Column names must match createTable.
     */
    public static class Properties {
        public final static Property userId = new Property(0, String.class, "userid", false, "USERID");
        public final static Property name = new Property(1, String.class, "name", false, "NAME");
        public final static Property photoUrl = new Property(2, String.class, "photourl", false, "PHOTOURL");
        public final static Property email = new Property(3, String.class, "email", false, "EMAIL");
        public final static Property mobileNo = new Property(4, String.class, "mobileno", false, "MOBILENO");
        public final static Property apiToken = new Property(5, String.class, "apiToken", false, "API_TOKEN");
        public final static Property userCount = new Property(6, Integer.class, "usercount", false, "USERCOUNT");
    }


    public UserInfoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Reads columns 0 to 6 in Properties order and passes them to the constructor, whose
     * parameters follow the same order. SQL NULL becomes Java null for each field.
     */
    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        return new UserInfo(
                cursor.isNull(0) ? null : cursor.getString(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getInt(6)
        );
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object o) {
        UserInfo entity = (UserInfo) o;
        // A reused statement would otherwise keep the previous entity's values at positions this
        // entity leaves unbound. Once cleared, an unbound position inserts NULL.
        statement.clearBindings();

        String userId = entity.userId;
        if (userId != null) {
            statement.bindString(1, userId);
        }

        String name = entity.name;
        if (name != null) {
            statement.bindString(2, name);
        }

        String photoUrl = entity.photoUrl;
        if (photoUrl != null) {
            statement.bindString(3, photoUrl);
        }

        String email = entity.email;
        if (email != null) {
            statement.bindString(4, email);
        }

        String mobileNo = entity.mobileNo;
        if (mobileNo != null) {
            statement.bindString(5, mobileNo);
        }

        String apiToken = entity.apiToken;
        if (apiToken != null) {
            statement.bindString(6, apiToken);
        }

        Integer userCount = entity.userCount;
        if (userCount != null) {
            // The column is INTEGER UNIQUE. With insert-or-replace, a second user with the same
            // count replaces the first row, while rows with a null count never clash.
            statement.bindLong(7, userCount);
        }
    }

    /**
     * Same bindings as the SQLiteStatement variant, through the library's statement wrapper. The
     * two must change together so the positions stay aligned.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Object o) {
        UserInfo entity = (UserInfo) o;
        stmt.clearBindings();
        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(1, userId);
        }
        String name = entity.name;
        if (name != null) {
            stmt.bindString(2, name);
        }
        String photoUrl = entity.photoUrl;
        if (photoUrl != null) {
            stmt.bindString(3, photoUrl);
        }
        String email = entity.email;
        if (email != null) {
            stmt.bindString(4, email);
        }
        String mobileNo = entity.mobileNo;
        if (mobileNo != null) {
            stmt.bindString(5, mobileNo);
        }
        String apiToken = entity.apiToken;
        if (apiToken != null) {
            stmt.bindString(6, apiToken);
        }
        Integer userCount = entity.userCount;
        if (userCount != null) {
            stmt.bindLong(7, userCount);
        }
    }

    /**
     * There is no key column, so there is no row id to write back and null is returned.
     */
    @Override
    public final Object updateKeyAfterInsert(Object o, long rowId) {
        return null;
    }

    /**
     * Returns null for the same reason; no cursor column is read.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Refreshes an existing object in place, using the same column indexes as the constructing
     * readEntity.
     */
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        UserInfo entity = (UserInfo) object;
        entity.userId = cursor.isNull(0) ? null : cursor.getString(0);
        entity.name = cursor.isNull(1) ? null : cursor.getString(1);
        entity.photoUrl = cursor.isNull(2) ? null : cursor.getString(2);
        entity.email = cursor.isNull(3) ? null : cursor.getString(3);
        entity.mobileNo = cursor.isNull(4) ? null : cursor.getString(4);
        entity.apiToken = cursor.isNull(5) ? null : cursor.getString(5);
        entity.userCount = cursor.isNull(6) ? null : cursor.getInt(6);
    }

    /**
     * No entity carries a key, so every object yields null.
     */
    @Override
    public final Object getKey(Object entity) {
        return null;
    }

    /**
     * The table has no key column, so no entity has a key.
     */
    @Override
    public final boolean hasKey(Object entity) {
        return false;
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db) {
        // With an empty constraint this is plain CREATE TABLE, which fails if the table already
        // exists.
        String constraint = "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_TABLE\" (" +
                "\"USERID\" TEXT," + // 0: userId
                "\"NAME\" TEXT," + // 1: name
                "\"PHOTOURL\" TEXT," + // 2: photoUrl
                "\"EMAIL\" TEXT," + // 3: email
                "\"MOBILENO\" TEXT," + // 4: mobileNo
                "\"API_TOKEN\" TEXT," + // 5: apiToken
                "\"USERCOUNT\" INTEGER UNIQUE );"); // 6: userCount
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db) {
        // IF EXISTS lets this run on a database that never had the table.
        String sql = "DROP TABLE IF EXISTS \"USER_INFO_TABLE\"";
        db.execSQL(sql);
    }

}
