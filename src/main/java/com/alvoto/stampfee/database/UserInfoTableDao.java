package com.alvoto.stampfee.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps UserInfo objects to USER_INFO_TABLE. The table has no primary key column, so no key is read
 * from a cursor or written back after insert.
 */
public class UserInfoTableDao extends org.b.a.a_2 {

    public static final String TABLENAME = "USER_INFO_TABLE";

    /**
     * Ordinals 0 to 6 must match the cursor indexes read in b(Cursor), and each must be one less
     * than its bind position. Column names must match createTable.
     */
    public static class Properties {
        public final static org.b.a.f userId = new org.b.a.f(0, String.class, "userid", false, "USERID");
        public final static org.b.a.f name = new org.b.a.f(1, String.class, "name", false, "NAME");
        public final static org.b.a.f photoUrl = new org.b.a.f(2, String.class, "photourl", false, "PHOTOURL");
        public final static org.b.a.f email = new org.b.a.f(3, String.class, "email", false, "EMAIL");
        public final static org.b.a.f mobileNo = new org.b.a.f(4, String.class, "mobileno", false, "MOBILENO");
        public final static org.b.a.f apiToken = new org.b.a.f(5, String.class, "apiToken", false, "API_TOKEN");
        public final static org.b.a.f userCount = new org.b.a.f(6, Integer.class, "usercount", false, "USERCOUNT");
    }


    public UserInfoTableDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Object b(Cursor cursor) {
        // Columns are read in ordinal order, and SQL NULL becomes Java null in every field,
        // including userCount.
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
    public final void a(SQLiteStatement statement, Object o) {
        UserInfo entity = (UserInfo) o;
        // Null fields are skipped rather than bound. Clearing first keeps a reused statement from
        // carrying the previous entity's value at that position, and an unbound position is
        // written as NULL.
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
            // Bind positions start at 1, so ordinal 6 binds at 7. The Integer widens to long.
            statement.bindLong(7, userCount);
        }
    }

    @Override
    public final void a(org.b.a.a.c_2 stmt, Object o) {
        UserInfo entity = (UserInfo) o;
        // Keep these positions and null checks identical to the SQLiteStatement binder above.
        stmt.b();
        String userId = entity.userId;
        if (userId != null) {
            stmt.a(1, userId);
        }
        String name = entity.name;
        if (name != null) {
            stmt.a(2, name);
        }
        String photoUrl = entity.photoUrl;
        if (photoUrl != null) {
            stmt.a(3, photoUrl);
        }
        String email = entity.email;
        if (email != null) {
            stmt.a(4, email);
        }
        String mobileNo = entity.mobileNo;
        if (mobileNo != null) {
            stmt.a(5, mobileNo);
        }
        String apiToken = entity.apiToken;
        if (apiToken != null) {
            stmt.a(6, apiToken);
        }
        Integer userCount = entity.userCount;
        if (userCount != null) {
            stmt.a(7, userCount);
        }
    }

    @Override
    public final Object a(Object o, long rowId) {
        return null;
    }

    @Override
    public final Object a(Cursor cursor) {
        return null;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.b.a.a.a_2 db) {
        String constraint = "";
        // A UNIQUE USERCOUNT rejects a second row with the same non-null count, while SQLite still
        // allows many NULLs. Without IF NOT EXISTS, this fails when the table already exists.
        db.a("CREATE TABLE " + constraint + "\"USER_INFO_TABLE\" (" +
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
    public static void dropTable(org.b.a.a.a_2 db) {
        // IF EXISTS lets this run on a database that never had the table.
        String sql = "DROP TABLE IF EXISTS \"USER_INFO_TABLE\"";
        db.a(sql);
    }

}
