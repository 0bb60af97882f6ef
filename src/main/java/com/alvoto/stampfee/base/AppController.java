package com.alvoto.stampfee.base;

import android.app.Application;

import com.alvoto.stampfee.database.DaoSession;
import com.alvoto.stampfee.database.DatabaseMaster;
import com.alvoto.stampfee.database.MigrationRunner;
import com.alvoto.stampfee.utils.GlideImageLoader;
import com.alvoto.stampfee.utils.localnotification.NotificationHelper;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

import ss.com.bannerslider.Slider;

/**
 * The application: opens the "stampfee-db" database for the whole app, registers the banner
 * sliders' image loader and starts the daily reminder.
 */
public class AppController extends Application {

    private static DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        // A newer schema version runs the migrations, which keep the stored rows.
        MigrationRunner helper = new MigrationRunner(this, "stampfee-db");
        Database db = helper.getWritableDb();
        daoSession = new DatabaseMaster(db).newSession();
        Slider.init(new GlideImageLoader(this));
        NotificationHelper.scheduleDailyAlarm(this);
    }

    public static DaoSession getDatabase() {
        return daoSession;
    }

    /**
     * A query over the table of the given entity class.
     */
    public static <T> QueryBuilder<T> getDao(Class<T> entityClass) {
        return daoSession.queryBuilder(entityClass);
    }
}
