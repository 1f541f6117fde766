/*
 * Room database declaring the three entity tables; Room generates the subclass, and each abstract
 * method hands out the DAO of one table. exportSchema false means no schema file is written.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;
import com.jalnotro.helpservice.module_novel.bean.BookRecordBean;
import com.jalnotro.helpservice.module_novel.bean.CollBookBean;

/**
 * The novel database: locally kept books, their chapters and the reading positions.
 */
@Database(entities = {CollBookBean.class, BookChapterBean.class, BookRecordBean.class}, version = 28, exportSchema = false)
public abstract class RoomDemoDatabase extends RoomDatabase {

    // Reached through DBHelper.getInstance().getDb().
    public abstract CollBookDao collBookDao();

    public abstract BookChapterDao bookChapterDao();

    public abstract BookRecordDao bookRecordDao();
}
