/*
 * Maps Restaurant objects to and from the RESTRO_TABLE SQLite table for greenDAO. createTable
 * makes the fourteen-column table and then a unique index over restaurant id and type. The two
 * bindValues overloads write an entity's fields to statement positions 1 to 14. The readEntity
 * overloads read them back from cursor columns 0 to 13. Longitude and latitude are the only
 * columns always written and read without a null check. The table has no primary key, so the key
 * methods return null or false.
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
 * The Class RestroTableDao extends AbstractDao, this class contains the table definition, properties and the binding and reading of restaurant rows.
 */
public class RestroTableDao extends AbstractDao {

    public static final String TABLENAME = "RESTRO_TABLE";


    /**
     * The table and the index are built as two separate statements that reuse one builder, and the
     * index statement only succeeds once the table exists. There is no IF NOT EXISTS, so calling
     * this on an existing table fails. LONGITUDE and LATITUDE are NOT NULL, so every row holds
     * both coordinates.
     */
    public static void createTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append("\"RESTRO_TABLE\" (");
        stringBuilder.append("\"RESTAURANTNAME\" TEXT,"); // 0: restaurantName
        stringBuilder.append("\"RESTAURANTID\" INTEGER,"); // 1: restaurantId
        stringBuilder.append("\"TYPE\" INTEGER,"); // 2: type
        stringBuilder.append("\"ADDRESS\" TEXT,"); // 3: address
        stringBuilder.append("\"PHONE\" TEXT,"); // 4: phone
        stringBuilder.append("\"LONGITUDE\" REAL NOT NULL ,"); // 5: longitude
        stringBuilder.append("\"LATITUDE\" REAL NOT NULL ,"); // 6: latitude
        stringBuilder.append("\"STAMPS\" TEXT,"); // 7: stamps
        stringBuilder.append("\"REDEEMS\" TEXT,"); // 8: redeems
        stringBuilder.append("\"WEBSITE\" TEXT,"); // 9: website
        stringBuilder.append("\"DESCRIPTION\" TEXT,"); // 10: description
        stringBuilder.append("\"LOGO\" TEXT,"); // 11: logo
        stringBuilder.append("\"HASOFFER\" INTEGER,"); // 12: hasOffer
        stringBuilder.append("\"IMAGES\" TEXT);"); // 13: images
        db.execSQL(stringBuilder.toString());
        // The builder is emptied so that the index statement does not carry the CREATE TABLE text
        // in front of it.
        stringBuilder.delete(0, stringBuilder.length());
        // Each pair of restaurant id and type may appear once. For example, rows (7, 1) and (7, 2)
        // can coexist, but a second insert of (7, 1) violates the index and fails.
        stringBuilder.append("CREATE UNIQUE INDEX ");
        stringBuilder.append("IDX_RESTRO_TABLE_RESTAURANTID_TYPE ON RESTRO_TABLE");
        stringBuilder.append(" (\"RESTAURANTID\" ASC,\"TYPE\" ASC);");
        db.execSQL(stringBuilder.toString());
    }

    /**
     * In SQLite, dropping a table also removes its indexes, so the unique index needs no separate
     * drop.
     */
    public static void dropTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append("IF EXISTS ");
        stringBuilder.append("\"RESTRO_TABLE\"");
        db.execSQL(stringBuilder.toString());
    }

    public RestroTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        Restaurant entity = (Restaurant) object;
        // Clearing bindings on the reused statement lets a null field stay unbound and be stored
        // as NULL instead of inheriting the last entity's value.
        stmt.clearBindings();

        String restaurantName = entity.restaurantName;
        if (restaurantName != null) {
            stmt.bindString(1, restaurantName);
        }

        Integer restaurantId = entity.restaurantId;
        if (restaurantId != null) {
            stmt.bindLong(2, restaurantId);
        }

        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(3, type);
        }

        String address = entity.address;
        if (address != null) {
            stmt.bindString(4, address);
        }

        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        // The coordinates are primitive fields, never null, so they are bound with no check, which
        // satisfies the NOT NULL columns.
        stmt.bindDouble(6, entity.longitude);
        stmt.bindDouble(7, entity.latitude);

        String stamps = entity.stamps;
        if (stamps != null) {
            stmt.bindString(8, stamps);
        }

        String redeems = entity.redeems;
        if (redeems != null) {
            stmt.bindString(9, redeems);
        }

        String website = entity.website;
        if (website != null) {
            stmt.bindString(10, website);
        }

        String description = entity.description;
        if (description != null) {
            stmt.bindString(11, description);
        }

        String logo = entity.logo;
        if (logo != null) {
            stmt.bindString(12, logo);
        }

        Boolean hasOffer = entity.hasOffer;
        if (hasOffer != null) {
            // true is stored as 1 and false as 0, while a null hasOffer leaves position 13 unbound
            // so the column is NULL.
            stmt.bindLong(13, hasOffer ? 1L : 0L);
        }

        String images = entity.images;
        if (images != null) {
            stmt.bindString(14, images);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        // Same fourteen positions as the SQLiteStatement overload, for greenDAO's Database
        // wrapper; any column change must be made in both.
        Restaurant entity = (Restaurant) object;
        stmt.clearBindings();

        String restaurantName = entity.restaurantName;
        if (restaurantName != null) {
            stmt.bindString(1, restaurantName);
        }

        Integer restaurantId = entity.restaurantId;
        if (restaurantId != null) {
            stmt.bindLong(2, restaurantId);
        }

        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(3, type);
        }

        String address = entity.address;
        if (address != null) {
            stmt.bindString(4, address);
        }

        String phone = entity.phone;
        if (phone != null) {
            stmt.bindString(5, phone);
        }
        stmt.bindDouble(6, entity.longitude);
        stmt.bindDouble(7, entity.latitude);

        String stamps = entity.stamps;
        if (stamps != null) {
            stmt.bindString(8, stamps);
        }

        String redeems = entity.redeems;
        if (redeems != null) {
            stmt.bindString(9, redeems);
        }

        String website = entity.website;
        if (website != null) {
            stmt.bindString(10, website);
        }

        String description = entity.description;
        if (description != null) {
            stmt.bindString(11, description);
        }

        String logo = entity.logo;
        if (logo != null) {
            stmt.bindString(12, logo);
        }

        Boolean hasOffer = entity.hasOffer;
        if (hasOffer != null) {
            stmt.bindLong(13, hasOffer ? 1L : 0L);
        }

        String images = entity.images;
        if (images != null) {
            stmt.bindString(14, images);
        }
    }

    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Columns are read at fixed indices 0 to 13 without adding offset, so the cursor must
        // start with this table's columns in order. Columns 5 and 6 skip the null check because
        // the schema forbids NULL there.
        Restaurant entity = new Restaurant(
                cursor.isNull(0) ? null : cursor.getString(0), // restaurantName
                cursor.isNull(1) ? null : cursor.getInt(1), // restaurantId
                cursor.isNull(2) ? null : cursor.getInt(2), // type
                cursor.isNull(3) ? null : cursor.getString(3), // address
                cursor.isNull(4) ? null : cursor.getString(4), // phone
                cursor.getFloat(5), // longitude
                cursor.getFloat(6), // latitude
                cursor.isNull(7) ? null : cursor.getString(7), // stamps
                cursor.isNull(8) ? null : cursor.getString(8), // redeems
                cursor.isNull(9) ? null : cursor.getString(9), // website
                cursor.isNull(10) ? null : cursor.getString(10), // description
                cursor.isNull(11) ? null : cursor.getString(11), // logo
                cursor.isNull(12) ? null : cursor.getShort(12) != 0, // hasOffer
                cursor.isNull(13) ? null : cursor.getString(13) // images
        );
        return entity;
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
        // Each nullable column that is NULL sets its field to null, replacing what the entity
        // held.
        Restaurant entity = (Restaurant) object;
        entity.restaurantName = cursor.isNull(0) ? null : cursor.getString(0);
        entity.restaurantId = cursor.isNull(1) ? null : cursor.getInt(1);
        entity.type = cursor.isNull(2) ? null : cursor.getInt(2);
        entity.address = cursor.isNull(3) ? null : cursor.getString(3);
        entity.phone = cursor.isNull(4) ? null : cursor.getString(4);
        // Coordinates are read back with getFloat, matching the float type declared in Properties.
        entity.longitude = cursor.getFloat(5);
        entity.latitude = cursor.getFloat(6);
        entity.stamps = cursor.isNull(7) ? null : cursor.getString(7);
        entity.redeems = cursor.isNull(8) ? null : cursor.getString(8);
        entity.website = cursor.isNull(9) ? null : cursor.getString(9);
        entity.description = cursor.isNull(10) ? null : cursor.getString(10);
        entity.logo = cursor.isNull(11) ? null : cursor.getString(11);
        // Any nonzero stored value becomes true. For example, 1 reads as true, 0 as false, and
        // NULL as null.
        entity.hasOffer = cursor.isNull(12) ? null : cursor.getShort(12) != 0;
        entity.images = cursor.isNull(13) ? null : cursor.getString(13);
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


    /**
     * Each ordinal is the cursor column index, one less than the statement position used in
     * bindValues; false marks the column as not a primary key.
     */
    public static class Properties {
        public final static Property restaurantName = new Property(0, String.class, "restaurantname", false, "RESTAURANTNAME");
        public final static Property restaurantId = new Property(1, Integer.class, "restaurantid", false, "RESTAURANTID");
        public final static Property type = new Property(2, Integer.class, "type", false, "TYPE");
        public final static Property address = new Property(3, String.class, "address", false, "ADDRESS");
        public final static Property phone = new Property(4, String.class, "phone", false, "PHONE");
        public final static Property longitude = new Property(5, float.class, "longitude", false, "LONGITUDE");
        public final static Property latitude = new Property(6, float.class, "latitude", false, "LATITUDE");
        public final static Property stamps = new Property(7, String.class, "stamps", false, "STAMPS");
        public final static Property redeems = new Property(8, String.class, "redeems", false, "REDEEMS");
        public final static Property website = new Property(9, String.class, "website", false, "WEBSITE");
        public final static Property description = new Property(10, String.class, "description", false, "DESCRIPTION");
        public final static Property logo = new Property(11, String.class, "logo", false, "LOGO");
        /**
         * Declared as Boolean even though the column is INTEGER; the 1/0 conversion happens in
         * bindValues and readEntity.
         */
        public final static Property hasOffer = new Property(12, Boolean.class, "hasoffer", false, "HASOFFER");
        public final static Property images = new Property(13, String.class, "images", false, "IMAGES");
    }

}
