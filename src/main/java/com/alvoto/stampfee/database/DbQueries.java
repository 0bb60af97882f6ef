package com.alvoto.stampfee.database;

import com.alvoto.stampfee.base.AppController;

import java.util.List;

public final class DbQueries {

    /**
     * Any exception, including one from an empty table, yields an empty string instead of
     * propagating.
     */
    public static String getApiToken() {
        try {
            return ((UserInfo) AppController.getDao(UserInfo.class)
                    .a(UserInfoTableDao.Properties.apiToken.a(), new org.b.a.d.i[0])
                    .a(1)
                    .a()
                    .c()).apiToken;
        } catch (Exception e) {
            return "";
        }

    }

    /**
     * Returns null, not an empty list, when the query throws, so callers must check for null.
     */
    public static List<Restaurant> getRestaurants(Integer type) {
        try {
            return AppController.getDao(Restaurant.class)
                    .a(new org.b.a.d.i.b_2(RestroTableDao.Properties.type, "=?", type), new org.b.a.d.i[0])
                    .a()
                    .b();
        } catch (Exception e) {
            return null;
        }

    }

    public static void saveUser(UserInfo user) {
        AppController.getDatabase().userInfoTableDao.a(new UserInfo[]{user});
    }

    public static void saveStampCount(String bannerImageUrl, Integer restaurantId, Integer stampCount,
                                      Integer redeemCount, Integer pendingCount) {
        // The CardState constructor takes the banner, then stampCount, then restaurantId, which is
        // not the order of this method's parameters.
        CardState state = new CardState(bannerImageUrl, stampCount, restaurantId);
        state.pending = pendingCount;
        state.redeemed = redeemCount;
        AppController.getDatabase().stampCountTableDao.a(new CardState[]{state});
    }

    public static void saveDashboardItems(List<BannerEntity> items) {
        AppController.getDatabase().bannerTableDao.a(items);
    }

    /**
     * Returns null when the query throws, which includes get(0) on an empty result.
     */
    public static UserInfo getUser() {
        try {
            return (UserInfo) AppController.getDao(UserInfo.class)
                    .a(UserInfoTableDao.Properties.apiToken.a(), new org.b.a.d.i[0])
                    .a()
                    .b().get(0);
        } catch (Exception e) {
            return null;
        }

    }

    public static List<DashboardItem> getDashboardItems() {
        return AppController.getDao(DashboardItem.class)
                .a()
                .b();
    }

    /**
     * There is no catch here: get(0) on an empty result throws IndexOutOfBoundsException to the
     * caller.
     */
    public static CardState getStampCard() {
        return (CardState) AppController.getDao(CardState.class)
                .a()
                .b().get(0);
    }

    public static List<Feature> getVideos() {
        return AppController.getDao(Feature.class)
                .a(3)
                .a()
                .b();
    }


}
