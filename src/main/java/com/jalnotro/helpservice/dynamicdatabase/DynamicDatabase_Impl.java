/*
 * Sets up the Room database for a single table, dynamic_table, which holds a non-null
 * autoincrement id and 31 nullable TEXT columns. Room calls createOpenHelper and
 * createInvalidationTracker while it builds the database. The RoomOpenHelper delegate then creates
 * the tables on first creation, checks the on-disk schema against the expected one after
 * migrations, and hands the open connection to the base class. clearAllTables empties the table
 * and compacts the file, and getDynamicDao lazily builds one DAO shared by all callers of this
 * instance.
 */
package com.jalnotro.helpservice.dynamicdatabase;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class DynamicDatabase_Impl extends DynamicDatabase {
  /**
   * Volatile, so the unlocked null check in getDynamicDao sees a fully built DAO when another
   * thread created it.
   */
  private volatile DynamicDao _dynamicDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(1) declares schema version 1. The two hash strings passed at the end of this call
    // let RoomOpenHelper check the stored schema, so any schema change must keep them, the CREATE
    // statement and validateMigration in step.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // The columns and types here must match the TableInfo built in validateMigration exactly,
        // or validation throws after a migration; IF NOT EXISTS makes a second run harmless.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dynamic_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `login_user_id` TEXT, `address` TEXT, `giftsStatus` TEXT, `age` TEXT, `attachType` TEXT, `cityCode` TEXT, `cityName` TEXT, `collectStatus` TEXT, `content` TEXT, `currActiveLevel` TEXT, `dymcId` TEXT, `followStatus` TEXT, `headImg` TEXT, `likeStatus` TEXT, `nickName` TEXT, `sex` TEXT, `userId` TEXT, `videoPath` TEXT, `discList` TEXT, `imagePath` TEXT, `mentionUsers` TEXT, `title` TEXT, `shareType` TEXT, `detailId` TEXT, `content1` TEXT, `content2` TEXT, `effectDate` TEXT, `vipType` TEXT, `loseDate` TEXT, `vipLevel` TEXT, `effectOrLose` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity hash that is passed to RoomOpenHelper below under the fixed row
        // id 42; INSERT OR REPLACE keeps that a single row if this runs again.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"070ed8496f505737022d2a8e455297b9\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only dynamic_table and leaves room_master_table in place.
        _db.execSQL("DROP TABLE IF EXISTS `dynamic_table`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks can be null, hence the check; callbacks run in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before the invalidation tracker is initialised and before callbacks
        // run, so both work on this open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected schema, one entry per column (32 in all). TableInfo.Column takes name, type,
        // not-null flag and primary-key position, so id is required and first in the key, while
        // position 0 puts every other column outside the key.
        final HashMap<String, TableInfo.Column> _columnsDynamicTable = new HashMap<String, TableInfo.Column>(32);
        _columnsDynamicTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDynamicTable.put("login_user_id", new TableInfo.Column("login_user_id", "TEXT", false, 0));
        _columnsDynamicTable.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsDynamicTable.put("giftsStatus", new TableInfo.Column("giftsStatus", "TEXT", false, 0));
        _columnsDynamicTable.put("age", new TableInfo.Column("age", "TEXT", false, 0));
        _columnsDynamicTable.put("attachType", new TableInfo.Column("attachType", "TEXT", false, 0));
        _columnsDynamicTable.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0));
        _columnsDynamicTable.put("cityName", new TableInfo.Column("cityName", "TEXT", false, 0));
        _columnsDynamicTable.put("collectStatus", new TableInfo.Column("collectStatus", "TEXT", false, 0));
        _columnsDynamicTable.put("content", new TableInfo.Column("content", "TEXT", false, 0));
        _columnsDynamicTable.put("currActiveLevel", new TableInfo.Column("currActiveLevel", "TEXT", false, 0));
        _columnsDynamicTable.put("dymcId", new TableInfo.Column("dymcId", "TEXT", false, 0));
        _columnsDynamicTable.put("followStatus", new TableInfo.Column("followStatus", "TEXT", false, 0));
        _columnsDynamicTable.put("headImg", new TableInfo.Column("headImg", "TEXT", false, 0));
        _columnsDynamicTable.put("likeStatus", new TableInfo.Column("likeStatus", "TEXT", false, 0));
        _columnsDynamicTable.put("nickName", new TableInfo.Column("nickName", "TEXT", false, 0));
        _columnsDynamicTable.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsDynamicTable.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsDynamicTable.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0));
        _columnsDynamicTable.put("discList", new TableInfo.Column("discList", "TEXT", false, 0));
        _columnsDynamicTable.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0));
        _columnsDynamicTable.put("mentionUsers", new TableInfo.Column("mentionUsers", "TEXT", false, 0));
        _columnsDynamicTable.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsDynamicTable.put("shareType", new TableInfo.Column("shareType", "TEXT", false, 0));
        _columnsDynamicTable.put("detailId", new TableInfo.Column("detailId", "TEXT", false, 0));
        _columnsDynamicTable.put("content1", new TableInfo.Column("content1", "TEXT", false, 0));
        _columnsDynamicTable.put("content2", new TableInfo.Column("content2", "TEXT", false, 0));
        _columnsDynamicTable.put("effectDate", new TableInfo.Column("effectDate", "TEXT", false, 0));
        _columnsDynamicTable.put("vipType", new TableInfo.Column("vipType", "TEXT", false, 0));
        _columnsDynamicTable.put("loseDate", new TableInfo.Column("loseDate", "TEXT", false, 0));
        _columnsDynamicTable.put("vipLevel", new TableInfo.Column("vipLevel", "TEXT", false, 0));
        _columnsDynamicTable.put("effectOrLose", new TableInfo.Column("effectOrLose", "TEXT", false, 0));
        // No foreign keys or indices are expected, so both sets stay empty; adding an index to the
        // table means adding it here too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysDynamicTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDynamicTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDynamicTable = new TableInfo("dynamic_table", _columnsDynamicTable, _foreignKeysDynamicTable, _indicesDynamicTable);
        // Reads the schema actually on disk. Any difference in columns, types, nullability, key,
        // foreign keys or indices makes equals fail.
        final TableInfo _existingDynamicTable = TableInfo.read(_db, "dynamic_table");
        if (! _infoDynamicTable.equals(_existingDynamicTable)) {
          // The message prints the expected and the found schema so a mismatch can be traced.
          throw new IllegalStateException("Migration didn't properly handle dynamic_table(com.jalnotro.helpservice.bean.dynamic.DymcNearBean.DataListBean).\n"
                  + " Expected:\n" + _infoDynamicTable + "\n"
                  + " Found:\n" + _existingDynamicTable);
        }
      }
    }, "070ed8496f505737022d2a8e455297b9", "054d9026273ade6ab5552e7ef43d49b3");
    // The RoomOpenHelper is set as the callback, so its create, open and migration hooks run; a
    // null configuration name gives an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the Room configuration picks the concrete helper implementation.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only dynamic_table is tracked, so observers are told of writes to that table.
    return new InvalidationTracker(this, "dynamic_table");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the delete and VACUUM below block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class transaction methods, not _db directly, so Room's own
      // transaction handling stays in step.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `dynamic_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the delete fails. The FULL checkpoint copies the write-ahead log
      // into the main file, and its cursor is closed at once because no rows are needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open; VACUUM rebuilds the file to give back the freed space.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DynamicDao getDynamicDao() {
    // Double-checked locking: once the DAO is built, the fast path skips the lock, and the second
    // check inside synchronized stops two threads from each creating one.
    if (_dynamicDao != null) {
      return _dynamicDao;
    } else {
      synchronized(this) {
        if(_dynamicDao == null) {
          _dynamicDao = new DynamicDao_Impl(this);
        }
        return _dynamicDao;
      }
    }
  }
}
