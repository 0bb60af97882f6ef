/*
 * Maps HomeSection objects to and from the DASHBOARD_TABLE SQLite table for greenDAO. createTable
 * and dropTable manage the table. The bindValues overloads write title, direction, type, priority
 * and category into statement positions 1 to 5. The readEntity overloads read the same fields back
 * from cursor columns 0 to 4. There is no primary key, so readKey, getKey and updateKeyAfterInsert
 * return null and hasKey returns false.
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
 * The Class DashboardTableDao extends AbstractDao, This class contains the table definition, properties and the binding and reading of dashboard rows.
 */
public class DashboardTableDao extends AbstractDao {

    public static final String TABLENAME = "DASHBOARD_TABLE";

    /**
     * This runs without IF NOT EXISTS, so it fails when the table is present. The UNIQUE on TYPE
     * allows at most one row for each non-null type; inserting a second section with the same type
     * is rejected.
     */
    public static void createTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("CREATE TABLE ");
        stringBuilder.append("\"DASHBOARD_TABLE\" (");
        stringBuilder.append("\"TITLE\" TEXT,"); // 0: title
        stringBuilder.append("\"DIRECTION\" TEXT,"); // 1: direction
        stringBuilder.append("\"TYPE\" INTEGER UNIQUE ,"); // 2: type
        stringBuilder.append("\"PRIORITY\" INTEGER,"); // 3: priority
        stringBuilder.append("\"CATEGORY\" TEXT);"); // 4: category
        db.execSQL(stringBuilder.toString());
    }

    /**
     * Does nothing if the table is missing, so a rebuild can drop and then create in that order.
     */
    public static void dropTable(Database db) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DROP TABLE ");
        stringBuilder.append("IF EXISTS ");
        stringBuilder.append("\"DASHBOARD_TABLE\"");
        db.execSQL(stringBuilder.toString());
    }

    public DashboardTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Object object) {
        HomeSection entity = (HomeSection) object;
        // Clearing the reused statement first means a null field is stored as NULL rather than
        // keeping the value bound for the previous entity.
        stmt.clearBindings();

        String title = entity.title;
        if (title != null) {
            stmt.bindString(1, title);
        }

        String direction = entity.direction;
        if (direction != null) {
            stmt.bindString(2, direction);
        }

        Integer type = entity.type;
        if (type != null) {
            // Each statement position is its cursor column plus one; type is written at position 3
            // and read back from column 2.
            stmt.bindLong(3, type);
        }

        Integer priority = entity.priority;
        if (priority != null) {
            stmt.bindLong(4, priority);
        }

        String category = entity.category;
        if (category != null) {
            stmt.bindString(5, category);
        }
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object object) {
        // Writes the same five positions as the SQLiteStatement overload, for greenDAO's Database
        // wrapper; any column change must be made in both.
        HomeSection entity = (HomeSection) object;
        stmt.clearBindings();

        String title = entity.title;
        if (title != null) {
            stmt.bindString(1, title);
        }

        String direction = entity.direction;
        if (direction != null) {
            stmt.bindString(2, direction);
        }

        Integer type = entity.type;
        if (type != null) {
            stmt.bindLong(3, type);
        }

        Integer priority = entity.priority;
        if (priority != null) {
            stmt.bindLong(4, priority);
        }

        String category = entity.category;
        if (category != null) {
            stmt.bindString(5, category);
        }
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
        // A NULL column sets the field to null, so a value already on the entity is overwritten,
        // not kept.
        HomeSection entity = (HomeSection) object;
        entity.title = cursor.isNull(0) ? null : cursor.getString(0);
        entity.direction = cursor.isNull(1) ? null : cursor.getString(1);
        entity.type = cursor.isNull(2) ? null : cursor.getInt(2);
        entity.priority = cursor.isNull(3) ? null : cursor.getInt(3);
        entity.category = cursor.isNull(4) ? null : cursor.getString(4);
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

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Uses fixed indices 0 to 4 and ignores offset, so the cursor's first five columns must be
        // title, direction, type, priority and category in that order.
        return new HomeSection(
                cursor.isNull(0) ? null : cursor.getString(0), // title
                cursor.isNull(1) ? null : cursor.getString(1), // direction
                cursor.isNull(2) ? null : cursor.getInt(2), // type
                cursor.isNull(3) ? null : cursor.getInt(3), // priority
                cursor.isNull(4) ? null : cursor.getString(4) // category
        );
    }


    public static class Properties {
        /**
         * Each ordinal here equals the cursor column index read by readEntity, and false marks the
         * column as not a primary key.
         */
        public static final Property title = new Property(0, String.class, "title", false, "TITLE");
        public static final Property direction = new Property(1, String.class, "direction", false, "DIRECTION");
        public static final Property type = new Property(2, Integer.class, "type", false, "TYPE");
        public static final Property priority = new Property(3, Integer.class, "priority", false, "PRIORITY");
        public static final Property category = new Property(4, String.class, "category", false, "CATEGORY");
    }

}
