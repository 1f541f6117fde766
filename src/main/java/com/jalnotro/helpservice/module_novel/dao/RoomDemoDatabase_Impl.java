/*
 * Backs RoomDemoDatabase with a Room open helper that creates, drops and checks three tables:
 * CollBook, BookChapter and BookRecord, each keyed by an autoincrement id with one unique
 * two-column index. createOpenHelper plugs a RoomOpenHelper delegate into the helper factory from
 * the configuration. Room calls that delegate to build the schema on first creation, to verify it
 * after migrations, and to record the opened database. The invalidation tracker watches the same
 * three tables, clearAllTables empties them in one transaction, and the three DAO accessors hand
 * out lazily built, shared DAO instances bound to this database.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public class RoomDemoDatabase_Impl extends RoomDemoDatabase {
	/**
	 * Built on the first collBookDao call and then reused; volatile so an instance assigned under
	 * the lock is seen by threads that read the field without locking.
	 */
	private volatile CollBookDao _collBookDao;

	/**
	 * Lazily built and shared the same way as _collBookDao, through bookChapterDao.
	 */
	private volatile BookChapterDao _bookChapterDao;

	/**
	 * Lazily built and shared the same way as _collBookDao, through bookRecordDao.
	 */
	private volatile BookRecordDao _bookRecordDao;

	/**
	 * Builds the helper Room opens every connection through: the delegate below supplies the
	 * schema steps, the two strings after it go to RoomOpenHelper for its identity check, and the
	 * configured factory creates the SQLite helper with the configured context and name.
	 */
	@Override
	protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
		final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration,
				new RoomOpenHelper.Delegate(28) {
			@Override
			public void createAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL(
						"CREATE TABLE IF NOT EXISTS `CollBook` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
								+ " `userId` TEXT, `bookId` TEXT, `chapterId` TEXT, `cst` TEXT, `identCode` TEXT,"
								+ " `title` TEXT, `author` TEXT, `shortIntro` TEXT, `cover` TEXT, `latelyFollower` INTEGER NOT NULL,"
								+ " `retentionRatio` REAL NOT NULL, `updated` TEXT, `lastRead` TEXT, `chaptersCount` INTEGER NOT NULL,"
								+ " `lastChapter` TEXT, `isUpdate` INTEGER NOT NULL, `isLocal` INTEGER NOT NULL,"
								+ " `chapters` TEXT)");
				// A second CollBook row with the same userId and bookId pair, for example u1 and
				// b1, fails on insert; SQLite treats NULLs as distinct, so rows with a NULL userId
				// never collide.
				_db.execSQL("CREATE UNIQUE INDEX `index_CollBook_userId_bookId` ON `CollBook` (`userId`, `bookId`)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `BookChapter` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
						+ " `bookId` TEXT, `link` TEXT, `chapterId` TEXT, `indexId` INTEGER NOT NULL,"
						+ " `chapterName` TEXT, `start` INTEGER NOT NULL, `end` INTEGER NOT NULL)");
				// A chapterId may repeat across different books but only once within one bookId.
				_db.execSQL(
						"CREATE UNIQUE INDEX `index_BookChapter_chapterId_bookId` ON `BookChapter` (`chapterId`, `bookId`)");
				_db.execSQL("CREATE TABLE IF NOT EXISTS `BookRecord` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
						+ " `userId` TEXT, `bookId` TEXT, `chapter` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL)");
				// Allows at most one BookRecord row per userId and bookId pair.
				_db.execSQL("CREATE UNIQUE INDEX `index_BookRecord_userId_bookId` ON `BookRecord` (`userId`, `bookId`)");
				// RoomOpenHelper reads the identity string stored here on later opens; INSERT OR
				// REPLACE keeps a single row under id 42 however often this runs.
				_db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,"
						+ "identity_hash TEXT)");
				_db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, "
						+ "\"cfb650338b1ff56f8c98d5663b3955e9\")");
			}

			@Override
			public void dropAllTables(SupportSQLiteDatabase _db) {
				_db.execSQL("DROP TABLE IF EXISTS `CollBook`");
				_db.execSQL("DROP TABLE IF EXISTS `BookChapter`");
				_db.execSQL("DROP TABLE IF EXISTS `BookRecord`");
			}

			@Override
			protected void onCreate(SupportSQLiteDatabase _db) {
				if (mCallbacks != null) {
					for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
						mCallbacks.get(_i).onCreate(_db);
					}
				}
			}

			@Override
			public void onOpen(SupportSQLiteDatabase _db) {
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
				// The last Column argument is the primary key position, 1 only for id and 0
				// elsewhere; the third is the NOT NULL flag, so an existing column that lost NOT
				// NULL also fails the comparison.
				final HashMap<String, TableInfo.Column> _collBookColumns = new HashMap<String, TableInfo.Column>(19);
				_collBookColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				_collBookColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
				_collBookColumns.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
				_collBookColumns.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0));
				_collBookColumns.put("cst", new TableInfo.Column("cst", "TEXT", false, 0));
				_collBookColumns.put("identCode", new TableInfo.Column("identCode", "TEXT", false, 0));
				_collBookColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0));
				_collBookColumns.put("author", new TableInfo.Column("author", "TEXT", false, 0));
				_collBookColumns.put("shortIntro", new TableInfo.Column("shortIntro", "TEXT", false, 0));
				_collBookColumns.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
				_collBookColumns.put("latelyFollower", new TableInfo.Column("latelyFollower", "INTEGER", true, 0));
				_collBookColumns.put("retentionRatio", new TableInfo.Column("retentionRatio", "REAL", true, 0));
				_collBookColumns.put("updated", new TableInfo.Column("updated", "TEXT", false, 0));
				_collBookColumns.put("lastRead", new TableInfo.Column("lastRead", "TEXT", false, 0));
				_collBookColumns.put("chaptersCount", new TableInfo.Column("chaptersCount", "INTEGER", true, 0));
				_collBookColumns.put("lastChapter", new TableInfo.Column("lastChapter", "TEXT", false, 0));
				_collBookColumns.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0));
				_collBookColumns.put("isLocal", new TableInfo.Column("isLocal", "INTEGER", true, 0));
				_collBookColumns.put("chapters", new TableInfo.Column("chapters", "TEXT", false, 0));
				// Empty on purpose: the table on disk must also have no foreign keys to compare
				// equal.
				final HashSet<TableInfo.ForeignKey> _collBookForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _collBookIndices = new HashSet<TableInfo.Index>(1);
				_collBookIndices.add(new TableInfo.Index("index_CollBook_userId_bookId", true, Arrays.asList("userId",
						"bookId")));
				final TableInfo _infoCollBook = new TableInfo("CollBook", _collBookColumns, _collBookForeignKeys,
						_collBookIndices);
				final TableInfo _existingCollBook = TableInfo.read(_db, "CollBook");
				if (!_infoCollBook.equals(_existingCollBook)) {
					throw new IllegalStateException(
							"Migration didn't properly handle CollBook(com.jalnotro.helpservice.module_novel.bean.CollBookBean).\n"
									+ " Expected:\n" + _infoCollBook + "\n" + " Found:\n" + _existingCollBook);
				}
				// BookChapter is checked the same way against its 8 columns and unique index.
				final HashMap<String, TableInfo.Column> _bookChapterColumns = new HashMap<String, TableInfo.Column>(8);
				_bookChapterColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				_bookChapterColumns.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
				_bookChapterColumns.put("link", new TableInfo.Column("link", "TEXT", false, 0));
				_bookChapterColumns.put("chapterId", new TableInfo.Column("chapterId", "TEXT", false, 0));
				_bookChapterColumns.put("indexId", new TableInfo.Column("indexId", "INTEGER", true, 0));
				_bookChapterColumns.put("chapterName", new TableInfo.Column("chapterName", "TEXT", false, 0));
				_bookChapterColumns.put("start", new TableInfo.Column("start", "INTEGER", true, 0));
				_bookChapterColumns.put("end", new TableInfo.Column("end", "INTEGER", true, 0));
				final HashSet<TableInfo.ForeignKey> _bookChapterForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _bookChapterIndices = new HashSet<TableInfo.Index>(1);
				_bookChapterIndices.add(new TableInfo.Index("index_BookChapter_chapterId_bookId", true,
						Arrays.asList("chapterId", "bookId")));
				final TableInfo _infoBookChapter = new TableInfo("BookChapter", _bookChapterColumns,
						_bookChapterForeignKeys, _bookChapterIndices);
				final TableInfo _existingBookChapter = TableInfo.read(_db, "BookChapter");
				if (!_infoBookChapter.equals(_existingBookChapter)) {
					throw new IllegalStateException(
							"Migration didn't properly handle BookChapter(com.jalnotro.helpservice.module_novel.bean.BookChapterBean).\n"
									+ " Expected:\n" + _infoBookChapter + "\n" + " Found:\n" + _existingBookChapter);
				}
				// BookRecord is checked the same way against its 5 columns and unique index.
				final HashMap<String, TableInfo.Column> _bookRecordColumns = new HashMap<String, TableInfo.Column>(5);
				_bookRecordColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
				_bookRecordColumns.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
				_bookRecordColumns.put("bookId", new TableInfo.Column("bookId", "TEXT", false, 0));
				_bookRecordColumns.put("chapter", new TableInfo.Column("chapter", "INTEGER", true, 0));
				_bookRecordColumns.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0));
				final HashSet<TableInfo.ForeignKey> _bookRecordForeignKeys = new HashSet<TableInfo.ForeignKey>(0);
				final HashSet<TableInfo.Index> _bookRecordIndices = new HashSet<TableInfo.Index>(1);
				_bookRecordIndices.add(new TableInfo.Index("index_BookRecord_userId_bookId", true, Arrays.asList(
						"userId", "bookId")));
				final TableInfo _infoBookRecord = new TableInfo("BookRecord", _bookRecordColumns,
						_bookRecordForeignKeys, _bookRecordIndices);
				final TableInfo _existingBookRecord = TableInfo.read(_db, "BookRecord");
				if (!_infoBookRecord.equals(_existingBookRecord)) {
					throw new IllegalStateException(
							"Migration didn't properly handle BookRecord(com.jalnotro.helpservice.module_novel.bean.BookRecordBean).\n"
									+ " Expected:\n" + _infoBookRecord + "\n" + " Found:\n" + _existingBookRecord);
				}
			}
		}, "cfb650338b1ff56f8c98d5663b3955e9", "7b0476023e6d772133c02584d4178411");
		final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(
				configuration.context).name(configuration.name).callback(_openCallback).build();
		final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
		return _helper;
	}

	@Override
	protected InvalidationTracker createInvalidationTracker() {
		// Only writes to these three tables notify observers; a table missing from this list would
		// change without triggering updates.
		return new InvalidationTracker(this, "CollBook", "BookChapter", "BookRecord");
	}

	@Override
	public void clearAllTables() {
		super.assertNotMainThread();
		final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
		try {
			super.beginTransaction();
			_db.execSQL("DELETE FROM `CollBook`");
			_db.execSQL("DELETE FROM `BookChapter`");
			_db.execSQL("DELETE FROM `BookRecord`");
			super.setTransactionSuccessful();
		} finally {
			super.endTransaction();
			_db.query("PRAGMA wal_checkpoint(FULL)").close();
			// VACUUM fails inside a transaction in SQLite, so it runs only when no caller's outer
			// transaction is still open.
			if (!_db.inTransaction()) {
				_db.execSQL("VACUUM");
			}
		}
	}

	@Override
	public CollBookDao collBookDao() {
		if (_collBookDao != null) {
			return _collBookDao;
		} else {
			synchronized (this) {
				if (_collBookDao == null) {
					_collBookDao = new CollBookDao_Impl(this);
				}
				return _collBookDao;
			}
		}
	}

	@Override
	public BookChapterDao bookChapterDao() {
		if (_bookChapterDao != null) {
			return _bookChapterDao;
		} else {
			synchronized (this) {
				if (_bookChapterDao == null) {
					_bookChapterDao = new BookChapterDao_Impl(this);
				}
				return _bookChapterDao;
			}
		}
	}

	@Override
	public BookRecordDao bookRecordDao() {
		if (_bookRecordDao != null) {
			return _bookRecordDao;
		} else {
			synchronized (this) {
				if (_bookRecordDao == null) {
					_bookRecordDao = new BookRecordDao_Impl(this);
				}
				return _bookRecordDao;
			}
		}
	}
}
