/*
 * Builds the greenDAO session for the caricature database from a map of DaoConfig templates. It
 * clones the config for CaricatureDirectoryBeanDao and gives the clone its own identity scope of
 * the requested type. It then creates the DAO on that clone and registers the DAO for the bean
 * class; clear() empties that scope.
 */
package com.jalnotro.helpservice.module_caricature.db.gen;

import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig caricatureDirectoryBeanDaoConfig;

    private final CaricatureDirectoryBeanDao caricatureDirectoryBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope private to this session; the map must hold an entry for
        // CaricatureDirectoryBeanDao.class, or get returns null and clone throws.
        caricatureDirectoryBeanDaoConfig = daoConfigMap.get(CaricatureDirectoryBeanDao.class).clone();
        caricatureDirectoryBeanDaoConfig.initIdentityScope(type);

        caricatureDirectoryBeanDao = new CaricatureDirectoryBeanDao(caricatureDirectoryBeanDaoConfig, this);

        // Registration lets the base session's generic entity methods find this DAO from the
        // entity's class.
        registerDao(CaricatureDirectoryBean.class, caricatureDirectoryBeanDao);
    }
    
    public void clear() {
        // Drops cached entities so that later loads build objects from the database again.
        caricatureDirectoryBeanDaoConfig.clearIdentityScope();
    }

    public CaricatureDirectoryBeanDao getCaricatureDirectoryBeanDao() {
        return caricatureDirectoryBeanDao;
    }

}
