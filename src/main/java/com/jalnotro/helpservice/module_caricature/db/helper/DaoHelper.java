/*
 * Wraps one process-wide greenDAO DaoSession opened lazily on the first construction; every
 * instance, whatever its T, keeps a reference to that same session. getSession opens the writable
 * database through OpenHelper, registers only CaricatureDirectoryBeanDao and builds the session;
 * insert, update and delete forward to the session, and the two queries read the comic table
 * directly.
 */
package com.jalnotro.helpservice.module_caricature.db.helper;

import android.content.Context;

import com.jalnotro.helpservice.module_caricature.bean.CaricatureDirectoryBean;
import com.jalnotro.helpservice.module_caricature.db.gen.CaricatureDirectoryBeanDao;
import com.jalnotro.helpservice.module_caricature.db.gen.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Access to the downloaded comics (greenDAO table CARICATURE_DIRECTORY_BEAN). All helpers share one
 * database and session, opened on first use.
 */
public class DaoHelper<T> {

    private static final String DB_NAME = "caricature.db";
    private static final int SCHEMA_VERSION = 1;

    /**
     * Created once under the class lock in getSession and never closed or replaced here.
     */
    private static DaoSession sDaoSession;

    private final DaoSession daoSession;

    public DaoHelper(Context context) {
        // The application context keeps the static session from holding on to an activity.
        daoSession = getSession(context.getApplicationContext());
    }

    private static synchronized DaoSession getSession(Context context) {
        if (sDaoSession == null) {
            // Opening the writable database runs onCreate to make the table when the database file
            // does not exist yet.
            Database db = new OpenHelper(context).getWritableDb();
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap = new HashMap<>();
            daoConfigMap.put(CaricatureDirectoryBeanDao.class, new DaoConfig(db, CaricatureDirectoryBeanDao.class));
            // With the session identity scope, loading the same key again within this session
            // gives back the same object.
            sDaoSession = new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
        }
        return sDaoSession;
    }

    public void insert(T bean) {
        // The session finds the DAO from the bean's class and only CaricatureDirectoryBeanDao is
        // registered, so T has to be the comic bean; queryDownloadItems casts to List<T> on the
        // same basis.
        daoSession.insert(bean);
    }

    public void update(T bean) {
        daoSession.update(bean);
    }

    public void delete(T bean) {
        daoSession.delete(bean);
    }

    /**
     * All downloaded comics.
     */
    @SuppressWarnings("unchecked")
    public List<T> queryDownloadItems() {
        return (List<T>) daoSession.getCaricatureDirectoryBeanDao().loadAll();
    }

    /**
     * The downloaded comic with this id, or null when it has not been downloaded.
     */
    public CaricatureDirectoryBean findDBDownloadItems(String comicId) {
        List<CaricatureDirectoryBean> list = daoSession.getCaricatureDirectoryBeanDao().queryBuilder()
                .where(CaricatureDirectoryBeanDao.Properties.ComicId.eq(comicId))
                .list();
        // If several rows share the comicId only the first is returned.
        return list.isEmpty() ? null : list.get(0);
    }

    private static class OpenHelper extends DatabaseOpenHelper {

        OpenHelper(Context context) {
            super(context, DB_NAME, SCHEMA_VERSION);
        }

        /**
         * createTable with false issues a plain CREATE TABLE, without an IF NOT EXISTS guard.
         */
        @Override
        public void onCreate(Database db) {
            CaricatureDirectoryBeanDao.createTable(db, false);
        }
    }
}
