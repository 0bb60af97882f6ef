/*
 * Maps CardState objects, which hold one user's redeem, stamp, offer and redeem-available counts,
 * to and from the STAMP_COUNT_TABLE SQLite table for greenDAO. createTable and dropTable manage
 * the table. The two bindValues overloads write the five fields to statement positions 1 to 5. The
 * readEntity overloads read them back from cursor columns 0 to 4. The table has no primary key, so
 * the key methods return null or false.
 */
package com.alvoto.stampfee.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The Class StampCountTableDao extends AbstractDao, this class contains the table definition, properties and the binding and reading of reddem and stamp count rows.
 */
public class StampCountTableDao extends AbstractDao {

    public static final String TABLENAME = "STAMP_COUNT_TABLE";

    /**
     * There is no IF NOT EXISTS, so this fails if the table exists. The UNIQUE on USERID keeps at
     * most one row for each non-null user id; a second insert for the same id is rejected.
     */
    public static void createTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append("\"STAMP_COUNT_TABLE\" (");
        stringBuilder.append("\"USERID\" TEXT UNIQUE ,"); // 0: userId
        // redeemCount lives in the column named REEDEMS, and Properties.redeemCount points at that
        // same name, so queries must use it as written.
        stringBuilder.append("\"REEDEMS\" INTEGER,"); // 1: redeemCount
        stringBuilder.append("\"STAMPS\" INTEGER,"); // 2: stampCount
        stringBuilder.append("\"OFFERSAVAILABLE\" INTEGER,"); // 3: offersAvailable
        stringBuilder.append("\"REDEEMAVAILABLE\" INTEGER);"); // 4: redeemAvailable
        db.execSQL(stringBuilder.toString());
    }

    /**
     * IF EXISTS lets this run even when the table has never been created.
     */
    public static void dropTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append("IF EXISTS ");
        stringBuilder.append("\"STAMP_COUNT_TABLE\"");
        db.execSQL(stringBuilder.toString());
    }

    public StampCountTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        CardState entity = (CardState) object;
        // Clearing the reused statement's bindings first means each null count is stored as NULL
        // rather than keeping the prior entity's number.
        stmt.clearBindings();

        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        Integer redeemCount = entity.redeemCount;
        if (redeemCount != null) {
            // Positions are one more than cursor columns: redeemCount is bound at 2 and read from
            // column 1.
            stmt.bindLong(2, redeemCount);
        }

        Integer stampCount = entity.stampCount;
        if (stampCount != null) {
            stmt.bindLong(3, stampCount);
        }

        Integer offersAvailable = entity.offersAvailable;
        if (offersAvailable != null) {
            stmt.bindLong(4, offersAvailable);
        }

        Integer redeemAvailable = entity.redeemAvailable;
        if (redeemAvailable != null) {
            stmt.bindLong(5, redeemAvailable);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        // Binds the same positions as the SQLiteStatement overload, for greenDAO's Database
        // wrapper; the two must stay in step.
        CardState entity = (CardState) object;
        stmt.clearBindings();

        String userId = entity.userId;
        if (userId != null) {
            stmt.bindString(1, userId);
        }

        Integer redeemCount = entity.redeemCount;
        if (redeemCount != null) {
            stmt.bindLong(2, redeemCount);
        }

        Integer stampCount = entity.stampCount;
        if (stampCount != null) {
            stmt.bindLong(3, stampCount);
        }

        Integer offersAvailable = entity.offersAvailable;
        if (offersAvailable != null) {
            stmt.bindLong(4, offersAvailable);
        }

        Integer redeemAvailable = entity.redeemAvailable;
        if (redeemAvailable != null) {
            stmt.bindLong(5, redeemAvailable);
        }
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Reads fixed indices 0 to 4 without offset, so the cursor must begin with userId,
        // REEDEMS, STAMPS, OFFERSAVAILABLE and REDEEMAVAILABLE in that order.
        CardState entity = new CardState( //
                cursor.isNull(0) ? null : cursor.getString(0), // userId
                cursor.isNull(1) ? null : cursor.getInt(1), // redeemCount
                cursor.isNull(2) ? null : cursor.getInt(2), // stampCount
                cursor.isNull(3) ? null : cursor.getInt(3), // offersAvailable
                cursor.isNull(4) ? null : cursor.getInt(4) // redeemAvailable
        );
        return entity;
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        return null;
    }

    /**
     * Fills an existing entity from the row, in the same column order as the two-argument
     * readEntity.
     */
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        // NULL counts become null fields here, overwriting any value the passed entity already
        // had.
        CardState entity = (CardState) object;
        entity.userId = cursor.isNull(0) ? null : cursor.getString(0);
        entity.redeemCount = cursor.isNull(1) ? null : cursor.getInt(1);
        entity.stampCount = cursor.isNull(2) ? null : cursor.getInt(2);
        entity.offersAvailable = cursor.isNull(3) ? null : cursor.getInt(3);
        entity.redeemAvailable = cursor.isNull(4) ? null : cursor.getInt(4);
    }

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


    public static class Properties {
        /**
         * Ordinal 0 matches cursor column 0 and statement position 1; false marks userId as not a
         * primary key, even though its column is UNIQUE.
         */
        public final static Property userId = new Property(0, String.class, "userid", false, "USERID");
        public final static Property redeemCount = new Property(1, Integer.class, "reedems", false, "REEDEMS");
        public final static Property stampCount = new Property(2, Integer.class, "stamps", false, "STAMPS");
        public final static Property offersAvailable = new Property(3, Integer.class, "offersavailable", false, "OFFERSAVAILABLE");
        public final static Property redeemAvailable = new Property(4, Integer.class, "redeemavailable", false, "REDEEMAVAILABLE");
    }

}
