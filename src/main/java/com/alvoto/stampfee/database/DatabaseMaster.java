/*
 * Owns the schema version and the set of table DAOs, and creates sessions over one open database.
 * Construction registers each DAO class, which places its config in the shared map that every new
 * session clones. The open-helper base creates all tables on a fresh database. The development
 * helper handles a version change by dropping every table and creating it again.
 */
package com.alvoto.stampfee.database;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public final class DatabaseMaster extends AbstractDaoMaster {
    /**
     * This value is passed to both the master and the open helper. Raising it is what makes the
     * helper call onUpgrade on an existing database file.
     */
    public static final int SCHEMA_VERSION = 2;

    public DatabaseMaster(Database database) {
        super(database, SCHEMA_VERSION);
        registerDaoClass((Class) UserInfoTableDao.class);
        registerDaoClass((Class) VideoTableDao.class);
        registerDaoClass((Class) BannerTableDao.class);
        registerDaoClass((Class) RestroTableDao.class);
        registerDaoClass((Class) DashboardTableDao.class);
        registerDaoClass((Class) StampCountTableDao.class);
    }

    /**
     * Uses the Session identity scope, so within one session the same key loads to the same cached
     * object.
     */
    public final DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public final DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    public static abstract class CreateOpenHelper extends DatabaseOpenHelper {
        public CreateOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public final void onCreate(Database database) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(database);
        }
    }

    /**
     * Drops and recreates all tables on upgrade.
     */
    public static final class DevOpenHelper extends CreateOpenHelper {

        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public final void onUpgrade(Database database, int oldVersion, int newVersion) {
            // Every stored row is lost. onCreate(database) then recreates the tables through the
            // create hook above.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            UserInfoTableDao.dropTable(database);
            VideoTableDao.dropTable(database);
            BannerTableDao.dropTable(database);
            RestroTableDao.dropTable(database);
            DashboardTableDao.dropTable(database);
            StampCountTableDao.dropTable(database);
            onCreate(database);
        }
    }

    /**
     * Each createTable issues plain CREATE TABLE without IF NOT EXISTS. This only succeeds on a
     * database that has none of these six tables.
     */
    public static void createAllTables(Database database) {
        UserInfoTableDao.createTable(database);
        VideoTableDao.createTable(database);
        BannerTableDao.createTable(database);
        RestroTableDao.createTable(database);
        DashboardTableDao.createTable(database);
        StampCountTableDao.createTable(database);
    }
}
