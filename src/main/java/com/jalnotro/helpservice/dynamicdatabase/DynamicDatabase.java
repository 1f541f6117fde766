/*
 * Declares the Room database that holds the DataListBean table at schema version 1 without
 * exporting the schema; getDynamicDao exposes its DAO.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.room.Database;
import android.arch.persistence.room.RoomDatabase;

import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;

@Database(entities = {DymcNearBean.DataListBean.class}, version = 1, exportSchema = false)
public abstract class DynamicDatabase extends RoomDatabase {
    public abstract DynamicDao getDynamicDao();
}
