/*
 * Maps Feature objects to VIDEO_TABLE, whose _id column is an integer primary key holding videoId.
 * Reading either builds a Feature from fixed column indexes or refreshes one in place. Writing
 * binds the key, then each non-null text field at one-based positions, through either statement
 * type. After an insert, the row id is written back into the entity. Some column names differ from
 * the Feature fields they hold: LINK holds url and VIDEODURATION holds duration.
 */
package com.alvoto.stampfee.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class VideoTableDao extends AbstractDao {

    public static final String TABLENAME = "VIDEO_TABLE";

    public static class Properties {
        /**
         * The true flag marks the primary key. Index 0 here, cursor column 0 and bind position 1
         * all refer to _id.
         */
        public final static Property videoId = new Property(0, long.class, "videoid", true, "_id");
        public final static Property link = new Property(1, String.class, "link", false, "LINK");
        public final static Property title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property description = new Property(3, String.class, "description", false, "DESCRIPTION");
        public final static Property thumbnail = new Property(4, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property videoDuration = new Property(5, String.class, "videoduration", false, "VIDEODURATION");
        public final static Property credit = new Property(6, String.class, "credit", false, "CREDIT");
        public final static Property postedDate = new Property(7, String.class, "posteddate", false, "POSTEDDATE");
    }

    public VideoTableDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Object readEntity(Cursor cursor, int offset) {
        // Column 0 is read without a null check because _id is NOT NULL. The constructor takes the
        // id first, then link, title, description, thumbnail, duration, credit and posted date.
        Feature entity = new Feature(
                cursor.getLong(0),
                cursor.isNull(1) ? null : cursor.getString(1),
                cursor.isNull(2) ? null : cursor.getString(2),
                cursor.isNull(3) ? null : cursor.getString(3),
                cursor.isNull(4) ? null : cursor.getString(4),
                cursor.isNull(5) ? null : cursor.getString(5),
                cursor.isNull(6) ? null : cursor.getString(6),
                cursor.isNull(7) ? null : cursor.getString(7)
        );
        return entity;
    }

    @Override
    public final void bindValues(SQLiteStatement statement, Object o) {
        Feature entity = (Feature) o;
        // Clearing first stops a reused statement from keeping text from the previous entity where
        // this one holds null.
        statement.clearBindings();
        // The primitive key is always bound, so SQLite never assigns one itself. A Feature left at
        // 0 is stored with _id 0, and a second insert-or-replace with 0 replaces that row.
        statement.bindLong(1, entity.videoId);

        String link = entity.url;
        if (link != null) {
            statement.bindString(2, link);
        }

        String title = entity.title;
        if (title != null) {
            statement.bindString(3, title);
        }

        String description = entity.description;
        if (description != null) {
            statement.bindString(4, description);
        }

        String thumbnail = entity.thumbnail;
        if (thumbnail != null) {
            statement.bindString(5, thumbnail);
        }

        String videoDuration = entity.duration;
        if (videoDuration != null) {
            statement.bindString(6, videoDuration);
        }

        String credit = entity.credit;
        if (credit != null) {
            statement.bindString(7, credit);
        }

        String postedDate = entity.postedDate;
        if (postedDate != null) {
            statement.bindString(8, postedDate);
        }

    }

    @Override
    public final void bindValues(DatabaseStatement stmt, Object o) {
        // Mirror of the SQLiteStatement variant for the library's statement wrapper; the positions
        // must stay identical between the two.
        Feature entity = (Feature) o;
        stmt.clearBindings();
        stmt.bindLong(1, entity.videoId);
 
        String link = entity.url;
        if (link != null) {
            stmt.bindString(2, link);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.bindString(3, title);
        }
 
        String description = entity.description;
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String thumbnail = entity.thumbnail;
        if (thumbnail != null) {
            stmt.bindString(5, thumbnail);
        }
 
        String videoDuration = entity.duration;
        if (videoDuration != null) {
            stmt.bindString(6, videoDuration);
        }
 
        String credit = entity.credit;
        if (credit != null) {
            stmt.bindString(7, credit);
        }
 
        String postedDate = entity.postedDate;
        if (postedDate != null) {
            stmt.bindString(8, postedDate);
        }

    }

    /**
     * Reads the key from column 0, where _id sits.
     */
    @Override
    public final Object readKey(Cursor cursor, int offset) {
        return cursor.getLong(0);
    }

    /**
     * Copies the row id SQLite reports into videoId, so the entity matches its stored row. When a
     * key was bound explicitly, the two are the same value.
     */
    @Override
    public final Object updateKeyAfterInsert(Object entity, long rowId) {
        ((Feature) entity).videoId = rowId;
        return rowId;
    }

    /**
     * Overwrites every field of the given Feature from the current row, including videoId.
     */
    @Override
    public final void readEntity(Cursor cursor, Object object, int offset) {
        Feature entity = (Feature) object;
        entity.videoId = cursor.getLong(0);
        entity.url = cursor.isNull(1) ? null : cursor.getString(1);
        entity.title = cursor.isNull(2) ? null : cursor.getString(2);
        entity.description = cursor.isNull(3) ? null : cursor.getString(3);
        entity.thumbnail = cursor.isNull(4) ? null : cursor.getString(4);
        entity.duration = cursor.isNull(5) ? null : cursor.getString(5);
        entity.credit = cursor.isNull(6) ? null : cursor.getString(6);
        entity.postedDate = cursor.isNull(7) ? null : cursor.getString(7);
    }

    /**
     * A null entity gives null; otherwise the primitive key is boxed to a Long.
     */
    @Override
    public final Object getKey(Object entity) {
        return entity != null ? ((Feature) entity).videoId : null;
    }

    /**
     * A primitive key always holds a value, so whether it was set cannot be told.
     */
    @Override
    public final boolean hasKey(Object entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db) {
        // With an empty constraint this is plain CREATE TABLE, so it raises an error where
        // VIDEO_TABLE already exists. INTEGER PRIMARY KEY makes _id the table's rowid.
        String constraint = "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_TABLE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: videoId
                "\"LINK\" TEXT," + // 1: link
                "\"TITLE\" TEXT," + // 2: title
                "\"DESCRIPTION\" TEXT," + // 3: description
                "\"THUMBNAIL\" TEXT," + // 4: thumbnail
                "\"VIDEODURATION\" TEXT," + // 5: videoDuration
                "\"CREDIT\" TEXT," + // 6: credit
                "\"POSTEDDATE\" TEXT);"); // 7: postedDate
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db) {
        // IF EXISTS makes the drop do nothing when the table is missing, so the drop-all upgrade
        // also works on a database that never had this table.
        String sql = "DROP TABLE IF EXISTS \"VIDEO_TABLE\"";
        db.execSQL(sql);
    }

}
