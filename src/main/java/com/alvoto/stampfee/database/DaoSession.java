package com.alvoto.stampfee.database;

import java.util.Map;

/**
 * Holds one DAO for each entity class, all sharing the same database.
 */
public final class DaoSession extends org.b.a.c_2 {

    private final org.b.a.c.a_2 bannerConfig;
    private final org.b.a.c.a_2 dashboardConfig;
    private final org.b.a.c.a_2 restroConfig;
    private final org.b.a.c.a_2 stampCountConfig;
    private final org.b.a.c.a_2 userInfoConfig;
    private final org.b.a.c.a_2 videoConfig;

    final BannerTableDao bannerTableDao;
    public final DashboardTableDao dashboardTableDao;
    public final RestroTableDao restroTableDao;
    final StampCountTableDao stampCountTableDao;
    final UserInfoTableDao userInfoTableDao;
    public final VideoTableDao videoTableDao;


    public DaoSession(org.b.a.a.a_2 db, org.b.a.b.d_2 type, Map<Class<? extends org.b.a.a_2<?, ?>>, org
            .b.a.c.a_2> daoConfigMap) {
        super(db);

        // Each lookup assumes DatabaseMaster registered the class. A missing entry gives null, and
        // the chained call then throws NullPointerException.
        userInfoConfig = daoConfigMap.get(UserInfoTableDao.class).a();
        userInfoConfig.a(type);

        videoConfig = daoConfigMap.get(VideoTableDao.class).a();
        videoConfig.a(type);

        bannerConfig = daoConfigMap.get(BannerTableDao.class).a();
        bannerConfig.a(type);

        restroConfig = daoConfigMap.get(RestroTableDao.class).a();
        restroConfig.a(type);

        dashboardConfig = daoConfigMap.get(DashboardTableDao.class).a();
        dashboardConfig.a(type);

        stampCountConfig = daoConfigMap.get(StampCountTableDao.class).a();
        stampCountConfig.a(type);

        // The DAOs are built only after every config has received the session type.
        userInfoTableDao = new UserInfoTableDao(userInfoConfig, this);
        videoTableDao = new VideoTableDao(videoConfig, this);
        bannerTableDao = new BannerTableDao(bannerConfig, this);
        restroTableDao = new RestroTableDao(restroConfig, this);
        dashboardTableDao = new DashboardTableDao(dashboardConfig, this);
        stampCountTableDao = new StampCountTableDao(stampCountConfig, this);

        // Keys are entity classes, not table names. Feature maps to the video DAO and CardState to
        // the stamp count DAO.
        a(UserInfo.class, userInfoTableDao);
        a(Feature.class, videoTableDao);
        a(BannerEntity.class, bannerTableDao);
        a(Restaurant.class, restroTableDao);
        a(DashboardItem.class, dashboardTableDao);
        a(CardState.class, stampCountTableDao);
    }

}
