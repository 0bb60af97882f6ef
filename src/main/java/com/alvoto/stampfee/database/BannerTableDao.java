/*
 * Maps BannerEntity objects to and from the BANNER_TABLE SQLite table for greenDAO. createTable
 * and dropTable build the table's DDL. The two bindValues overloads write an entity's four fields
 * into a statement, and the readEntity overloads turn a cursor row into a new entity or fill an
 * existing one. The table has no primary key, so the key methods return null or false. Statement
 * positions, cursor columns and Properties ordinals all follow one order: bannerId, url,
 * expiryDate, image.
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
 * The Class BannerTableDao extends AbstractDao, this class contains the table definition, properties and the binding and reading of banner rows.
 */
public class BannerTableDao extends AbstractDao {
    public static final String TABLENAME = "BANNER_TABLE";

    /**
     * There is no IF NOT EXISTS, so execSQL fails if the table already exists. Under UNIQUE on
     * BANNERID, a second row with the same id is rejected, while several rows with a NULL id do
     * not clash.
     */
    public static void createTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append("\"BANNER_TABLE\" (");
        stringBuilder.append("\"BANNERID\" INTEGER UNIQUE ,"); // 0: bannerId
        stringBuilder.append("\"URL\" TEXT,"); // 1: url
        stringBuilder.append("\"EXPIRYDATE\" TEXT,"); // 2: expiryDate
        stringBuilder.append("\"IMAGE\" TEXT);"); // 3: image
        db.execSQL(stringBuilder.toString());
    }

    /**
     * IF EXISTS makes this do nothing when the table is absent, so it can run on a fresh database
     * before createTable.
     */
    public static void dropTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append("IF EXISTS ");
        stringBuilder.append("\"BANNER_TABLE\"");
        db.execSQL(stringBuilder.toString());
    }

    public BannerTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        BannerEntity entity = (BannerEntity) object;
        // Bindings stay on a reused statement, so clearing first makes a null field leave its
        // position unbound (stored as NULL) instead of keeping the previous entity's value.
        stmt.clearBindings();

        Integer bannerId = entity.bannerId;
        if (bannerId != null) {
            // Statement positions start at 1, so bannerId goes to position 1 while readEntity
            // reads it from cursor column 0.
            stmt.bindLong(1, bannerId);
        }

        String url = entity.link;
        if (url != null) {
            stmt.bindString(2, url);
        }

        String expiryDate = entity.expiryDate;
        if (expiryDate != null) {
            stmt.bindString(3, expiryDate);
        }

        String image = entity.imageUrl;
        if (image != null) {
            stmt.bindString(4, image);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        // Writes the same positions as the SQLiteStatement overload, through greenDAO's statement
        // wrapper; the two must be changed together.
        BannerEntity entity = (BannerEntity) object;
        stmt.clearBindings();

        Integer bannerId = entity.bannerId;
        if (bannerId != null) {
            stmt.bindLong(1, bannerId);
        }

        String url = entity.link;
        if (url != null) {
            stmt.bindString(2, url);
        }

        String expiryDate = entity.expiryDate;
        if (expiryDate != null) {
            stmt.bindString(3, expiryDate);
        }

        String image = entity.imageUrl;
        if (image != null) {
            stmt.bindString(4, image);
        }
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Columns are read at the fixed indices 0 to 3 and offset is not added, so the cursor must
        // start with these four columns in table order.
        BannerEntity entity = new BannerEntity( //
                cursor.isNull(0) ? null : cursor.getInt(0), // bannerId
                cursor.isNull(1) ? null : cursor.getString(1), // url
                cursor.isNull(2) ? null : cursor.getString(2), // expiryDate
                cursor.isNull(3) ? null : cursor.getString(3) // image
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
        BannerEntity entity = (BannerEntity) object;
        entity.bannerId = cursor.isNull(0) ? null : cursor.getInt(0);
        entity.link = cursor.isNull(1) ? null : cursor.getString(1);
        entity.expiryDate = cursor.isNull(2) ? null : cursor.getString(2);
        entity.imageUrl = cursor.isNull(3) ? null : cursor.getString(3);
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
         * The first argument is the cursor column index, and false marks the column as not a
         * primary key.
         */
        public final static Property bannerId = new Property(0, Integer.class, "bannerid", false, "BANNERID");
        public final static Property url = new Property(1, String.class, "url", false, "URL");
        public final static Property expiryDate = new Property(2, String.class, "expirydate", false, "EXPIRYDATE");
        public final static Property image = new Property(3, String.class, "image", false, "IMAGE");
    }

}
