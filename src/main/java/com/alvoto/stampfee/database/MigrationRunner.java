/*
 * Upgrades an existing database by running ordered schema migrations instead of dropping tables.
 * After calling the parent hook, it sorts the migration list by target version. It then applies
 * each migration whose version is above the old version, so a database at version 1 gets every
 * step and one already at version 2 gets none.
 */
package com.alvoto.stampfee.database;

import android.content.Context;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class MigrationRunner extends DatabaseMaster.CreateOpenHelper {

    public MigrationRunner(Context context, String name) {
        super(context, name);
    }


    @Override
    public final void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);
        final List<Migration> migrations = new ArrayList<>();
        migrations.add(new DashboardColumnMigration());
        Collections.sort(migrations, new Comparator<Migration>() {
            @Override
            public final int compare(Migration migration, Migration other) {
                return migration.getVersion().compareTo(other.getVersion());
            }
        });
        for (Migration migration : migrations) {
            // Example: with oldVersion 1 the version 2 step runs (1 < 2); with oldVersion 2 it is
            // skipped.
            if (oldVersion < migration.getVersion())
                migration.apply(db);
        }
    }


    static final class DashboardColumnMigration implements Migration {
        @Override
        public final Integer getVersion() {
            return 2;
        }

        @Override
        public final void apply(Database db) {
            // Creates the video table, then adds the category TEXT column to the dashboard table.
            // Existing dashboard rows hold NULL in the new column.
            VideoTableDao.createTable(db);
            db.execSQL("ALTER TABLE DASHBOARD_TABLE ADD COLUMN " + DashboardTableDao.Properties.category.columnName + " TEXT");
        }
    }


    interface Migration {
        Integer getVersion();

        void apply(Database db);
    }
}
