package com.alvoto.stampfee.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

/**
 * Maps Feature objects to VIDEO_TABLE, keyed by the _id column.
 */
public class VideoTableDao extends org.b.a.a_2 {

    public static final String TABLENAME = "VIDEO_TABLE";

    public static class Properties {
        /**
         * A primitive long key is never null, so a Feature whose id was never set carries 0.
         */
        public final static org.b.a.f videoId = new org.b.a.f(0, long.class, "videoid", true, "_id");
        public final static org.b.a.f link = new org.b.a.f(1, String.class, "link", false, "LINK");
        public final static org.b.a.f title = new org.b.a.f(2, String.class, "title", false, "TITLE");
        public final static org.b.a.f description = new org.b.a.f(3, String.class, "description", false, "DESCRIPTION");
        public final static org.b.a.f thumbnail = new org.b.a.f(4, String.class, "thumbnail", false, "THUMBNAIL");
        public final static org.b.a.f videoDuration = new org.b.a.f(5, String.class, "videoduration", false, "VIDEODURATION");
        public final static org.b.a.f credit = new org.b.a.f(6, String.class, "credit", false, "CREDIT");
        public final static org.b.a.f postedDate = new org.b.a.f(7, String.class, "posteddate", false, "POSTEDDATE");
    }

    public VideoTableDao(org.b.a.c.a_2 config, DaoSession daoSession) {
        super(config, daoSession);
    }

    @Override
    public final Object b(Cursor cursor) {
        // Column 0 is read without a null check because _id is declared NOT NULL.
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
    public final void a(SQLiteStatement statement, Object o) {
        Feature entity = (Feature) o;
        statement.clearBindings();
        // The key is always bound, so every write supplies an explicit _id instead of leaving
        // SQLite to assign one.
        statement.bindLong(1, entity.videoId);

        String link = entity.link;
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

        String videoDuration = entity.videoDuration;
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
    public final void a(org.b.a.a.c_2 stmt, Object o) {
        Feature entity = (Feature) o;
        stmt.b();
        // Keep this in step with the SQLiteStatement binder above: the key comes first at position
        // 1 and is always bound.
        stmt.a(1, entity.videoId);
 
        String link = entity.link;
        if (link != null) {
            stmt.a(2, link);
        }
 
        String title = entity.title;
        if (title != null) {
            stmt.a(3, title);
        }
 
        String description = entity.description;
        if (description != null) {
            stmt.a(4, description);
        }
 
        String thumbnail = entity.thumbnail;
        if (thumbnail != null) {
            stmt.a(5, thumbnail);
        }
 
        String videoDuration = entity.videoDuration;
        if (videoDuration != null) {
            stmt.a(6, videoDuration);
        }
 
        String credit = entity.credit;
        if (credit != null) {
            stmt.a(7, credit);
        }
 
        String postedDate = entity.postedDate;
        if (postedDate != null) {
            stmt.a(8, postedDate);
        }

    }

    @Override
    public final Object a(Cursor cursor) {
        // The key is always column 0 and is returned boxed as a Long.
        return cursor.getLong(0);
    }

    @Override
    public final Object a(Object entity, long rowId) {
        ((Feature) entity).videoId = rowId;
        return rowId;
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.b.a.a.a_2 db) {
        String constraint = "";
        // INTEGER PRIMARY KEY makes _id an alias of the SQLite rowid. Without IF NOT EXISTS, this
        // fails when VIDEO_TABLE already exists.
        db.a("CREATE TABLE " + constraint + "\"VIDEO_TABLE\" (" +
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
    public static void dropTable(org.b.a.a.a_2 db) {
        String sql = "DROP TABLE IF EXISTS \"VIDEO_TABLE\"";
        db.a(sql);
    }

}
