/*
 * Builds one session's data access objects from the master's shared configs. For each of the six
 * tables, it takes the config registered under the DAO class and clones it, so the identity scope
 * set here belongs to this session alone. It then creates the DAO over that clone and registers
 * the DAO under its entity class, so lookups by entity type reach it. Each DAO class must already
 * be in the map: a missing one makes get return null and the clone call throw.
 */
package com.alvoto.stampfee.database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoSession extends AbstractDaoSession {

    private final DaoConfig bannerConfig;
    private final DaoConfig dashboardConfig;
    private final DaoConfig restroConfig;
    private final DaoConfig stampCountConfig;
    private final DaoConfig userInfoConfig;
    private final DaoConfig videoConfig;

    /**
     * Package-private DAOs are used directly by helpers in this package. The public ones carry
     * names that differ from their table classes.
     */
    final BannerTableDao bannerTableDao;
    public final DashboardTableDao sectionDao;
    public final RestroTableDao restaurantDao;
    final StampCountTableDao stampCountTableDao;
    final UserInfoTableDao userInfoTableDao;
    public final VideoTableDao featureDao;


    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        userInfoConfig = daoConfigMap.get(UserInfoTableDao.class).clone();
        userInfoConfig.initIdentityScope(type);

        videoConfig = daoConfigMap.get(VideoTableDao.class).clone();
        videoConfig.initIdentityScope(type);

        bannerConfig = daoConfigMap.get(BannerTableDao.class).clone();
        bannerConfig.initIdentityScope(type);

        restroConfig = daoConfigMap.get(RestroTableDao.class).clone();
        restroConfig.initIdentityScope(type);

        dashboardConfig = daoConfigMap.get(DashboardTableDao.class).clone();
        dashboardConfig.initIdentityScope(type);

        stampCountConfig = daoConfigMap.get(StampCountTableDao.class).clone();
        stampCountConfig.initIdentityScope(type);

        userInfoTableDao = new UserInfoTableDao(userInfoConfig, this);
        featureDao = new VideoTableDao(videoConfig, this);
        bannerTableDao = new BannerTableDao(bannerConfig, this);
        restaurantDao = new RestroTableDao(restroConfig, this);
        sectionDao = new DashboardTableDao(dashboardConfig, this);
        stampCountTableDao = new StampCountTableDao(stampCountConfig, this);

        // Entity classes map to DAOs here: VideoTableDao serves Feature, DashboardTableDao serves
        // HomeSection, RestroTableDao serves Restaurant and StampCountTableDao serves CardState.
        // Lookups by type must use these entity classes.
        registerDao(UserInfo.class, userInfoTableDao);
        registerDao(Feature.class, featureDao);
        registerDao(BannerEntity.class, bannerTableDao);
        registerDao(Restaurant.class, restaurantDao);
        registerDao(HomeSection.class, sectionDao);
        registerDao(CardState.class, stampCountTableDao);
    }

}
