package com.alvoto.stampfee.database;

import android.content.Context;
import android.util.Log;

/**
 * Registers the six DAO classes against one database at schema version 2.
 */
public final class DatabaseMaster extends org.b.a.b_2 {

    public DatabaseMaster(org.b.a.a.a_2 database) {
        super(database);
        // DaoSession looks up each of these classes in the config map and calls a method on the
        // result. Adding or removing a DAO here requires the same change there.
        a(UserInfoTableDao.class);
        a(VideoTableDao.class);
        a(BannerTableDao.class);
        a(RestroTableDao.class);
        a(DashboardTableDao.class);
        a(StampCountTableDao.class);
    }

    public final DaoSession newSession() {
        return new DaoSession(a, org.b.a.b.d_2.Session, c);
    }

    public static abstract class CreateOpenHelper extends org.b.a.a.b_2 {
        public CreateOpenHelper(Context context, String name) {
            super(context, name);
        }

        public CreateOpenHelper(Context context, String name, byte ignored) {
            super(context, name, (byte) 0);
        }

        @Override
        public final void a(org.b.a.a.a_2 database) {
            // Runs for a new database and creates all six tables.
            Log.i("greenDAO", "Creating tables for schema version 2");
            createAllTables(database);
        }
    }

    /**
     * Drops and recreates all tables on upgrade.
     */
    public static final class DropUpgradeHelper extends CreateOpenHelper {

        public DropUpgradeHelper(Context context, String name) {
            super(context, name, (byte) 0);
        }

        @Override
        public final void a(org.b.a.a.a_2 database, int oldVersion, int newVersion) {
            // Every stored row is lost. a(database) then recreates the tables through the create
            // hook above.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // The drop list must cover every table that createAllTables creates.
            UserInfoTableDao.dropTable(database);
            VideoTableDao.dropTable(database);
            BannerTableDao.dropTable(database);
            RestroTableDao.dropTable(database);
            DashboardTableDao.dropTable(database);
            StampCountTableDao.dropTable(database);
            a(database);
        }
    }

    /**
     * None of these statements uses IF NOT EXISTS, so calling this when any of the tables exists
     * throws.
     */
    public static void createAllTables(org.b.a.a.a_2 database) {
        UserInfoTableDao.createTable(database);
        VideoTableDao.createTable(database);
        BannerTableDao.createTable(database);
        RestroTableDao.createTable(database);
        DashboardTableDao.createTable(database);
        StampCountTableDao.createTable(database);
    }
}
