/*
 * Static shortcuts over the app's DAOs for reading and saving the signed-in user, restaurants,
 * dashboard data, the stamp card and videos. Reads go through query builders returned by
 * AppController.getDao. Writes go through the session's DAO fields, using insert-or-replace inside
 * a transaction. Some readers catch every failure and return a fallback; others let the failure
 * reach the caller.
 */
package com.alvoto.stampfee.database;

import com.alvoto.stampfee.base.AppController;

import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

public final class DbQueries {

    public static String getApiToken() {
        try {
            // If no row has a token, unique() yields null and reading apiToken throws. The catch
            // turns that into the empty-string result.
            return AppController.getDao(UserInfo.class)
                    .where(UserInfoTableDao.Properties.apiToken.isNotNull())
                    .limit(1)
                    .build()
                    .unique().apiToken;
        } catch (Exception e) {
            return "";
        }

    }

    public static List<Restaurant> getRestaurants(Integer type) {
        try {
            // Matches rows whose type column equals the given value. Any failure, including a
            // query error, returns null rather than an empty list.
            return AppController.getDao(Restaurant.class)
                    .where(new WhereCondition.PropertyCondition(RestroTableDao.Properties.type, "=?", type))
                    .build()
                    .list();
        } catch (Exception e) {
            return null;
        }

    }

    public static void saveUser(UserInfo user) {
        AppController.getDatabase().userInfoTableDao.insertOrReplaceInTx(user);
    }

    public static void saveStampCount(String userId, Integer stampCount, Integer redeemCount,
                                      Integer redeemAvailable, Integer offersAvailable) {
        // The CardState constructor takes the columns in table order, which is not the order of
        // this method's parameters.
        CardState state = new CardState(userId, redeemCount, stampCount, offersAvailable, redeemAvailable);
        AppController.getDatabase().stampCountTableDao.insertOrReplaceInTx(state);
    }

    public static void saveDashboardItems(List<BannerEntity> items) {
        AppController.getDatabase().bannerTableDao.insertOrReplaceInTx(items);
    }

    public static UserInfo getUser() {
        try {
            // Takes the first row that has a token. An empty result makes get(0) throw, and the
            // catch turns that into null.
            return AppController.getDao(UserInfo.class)
                    .where(UserInfoTableDao.Properties.apiToken.isNotNull())
                    .build()
                    .list().get(0);
        } catch (Exception e) {
            return null;
        }

    }

    public static List<HomeSection> getDashboardItems() {
        return AppController.getDao(HomeSection.class)
                .build()
                .list();
    }

    public static CardState getStampCard() {
        // There is no catch here, so with no stored card get(0) throws IndexOutOfBoundsException
        // to the caller.
        return AppController.getDao(CardState.class)
                .build()
                .list().get(0);
    }

    public static List<Feature> getVideos() {
        // Returns at most three rows, in whatever order the database yields them, since no
        // ordering is set.
        return AppController.getDao(Feature.class)
                .limit(3)
                .build()
                .list();
    }


}
