package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.room.Room;
import android.content.Context;

/**
 * Holds the one novel database of the process. init is called once from the module application;
 * several screens read it on the main thread, so main-thread queries are allowed.
 */
public class DBHelper {

    private static final String DB_NAME = "novel_room.db";

    private static volatile DBHelper instance;

    private RoomDemoDatabase db;

    private DBHelper() {
    }

    public static DBHelper getInstance() {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        db = Room.databaseBuilder(context.getApplicationContext(), RoomDemoDatabase.class, DB_NAME)
                .allowMainThreadQueries()
                .build();
    }

    public RoomDemoDatabase getDb() {
        return db;
    }
}
