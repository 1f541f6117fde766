/*
 * Reads and writes the BookRecord table, where each row ties a userId and a bookId to chapter and
 * pagePos numbers, and maps rows to BookRecordBean by column name. The constructor builds the
 * insert, delete and update adapters and three shared delete statements once, and the write
 * methods reuse them. Most lookups and deletes match on userId or bookId text, but delete and
 * update of a bean match on its integer id. A null userId or bookId is bound as SQL NULL, which no
 * IN (?) test matches, so such calls touch or return no rows.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.jalnotro.helpservice.module_novel.bean.BookRecordBean;

import java.lang.StringBuilder;
import java.util.ArrayList;
import java.util.List;

/**
 * Room data access for the BookRecord table, in the form the Room compiler gives its DAOs: each
 * write runs in its own transaction, and each query closes its cursor and releases its statement.
 */
@SuppressWarnings("unchecked")
public class BookRecordDao_Impl implements BookRecordDao {
  /**
   * Every adapter and statement below is bound to this database. Writes open their transactions on
   * it and reads query through it.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBookRecordBean;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookRecordBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBookRecordBean;

  /**
   * Each shared statement hands out a reused compiled statement while it is not in use, so every
   * acquire must be matched by a release, which each delete method does in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUserId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookRecordBean = new EntityInsertionAdapter<BookRecordBean>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite choose the key for an integer
        // primary key column. A non-zero id that already exists replaces the old row through OR
        // REPLACE.
        return "INSERT OR REPLACE INTO `BookRecord`(`id`,`userId`,`bookId`,`chapter`,`pagePos`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRecordBean value) {
        // The bind order must match the column list of the query: id, userId, bookId, chapter and
        // pagePos at positions 1 to 5.
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull because the Android bindString rejects null.
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookId());
        }
        stmt.bindLong(4, value.getChapter());
        stmt.bindLong(5, value.getPagePos());
      }
    };
    this.__deletionAdapterOfBookRecordBean = new EntityDeletionOrUpdateAdapter<BookRecordBean>(__db) {
      @Override
      public String createQuery() {
        // Matches on id alone and ignores the bean's userId and bookId, so the bean must carry the
        // id its row was stored with.
        return "DELETE FROM `BookRecord` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRecordBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookRecordBean = new EntityDeletionOrUpdateAdapter<BookRecordBean>(__db) {
      @Override
      public String createQuery() {
        // id appears in both SET and WHERE and is bound to the same value at 1 and 6, so the row
        // keeps its key. OR REPLACE removes any other row that a new value would clash with on a
        // unique constraint.
        return "UPDATE OR REPLACE `BookRecord` SET `id` = ?,`userId` = ?,`bookId` = ?,`chapter` = ?,`pagePos` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookRecordBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
        if (value.getBookId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBookId());
        }
        stmt.bindLong(4, value.getChapter());
        stmt.bindLong(5, value.getPagePos());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Despite the method name, this matches bookId across all users. IN with one placeholder
        // acts as equality, so 'a,b' matches only a row whose bookId is exactly 'a,b' and is not
        // split into two ids.
        final String _query = "DELETE FROM BookRecord WHERE bookId IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so only that user's record for that book is removed, and the
        // same book under other users stays.
        final String _query = "DELETE FROM BookRecord WHERE userId IN (?) AND bookId IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookRecord";
        return _query;
      }
    };
  }

  @Override
  public void insert(BookRecordBean... bookRecord) {
    // The adapter runs the statement once per bean, all inside this one transaction, so a failure
    // on any bean also undoes the beans before it. An empty argument list inserts nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookRecordBean.insert(bookRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BookRecordBean bookRecord) {
    __db.beginTransaction();
    try {
      // handle binds the bean's id and runs the delete; if no row has that id, nothing changes and
      // no error is raised.
      __deletionAdapterOfBookRecordBean.handle(bookRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookRecordBean bookRecord) {
    __db.beginTransaction();
    try {
      // If no row has this id, the update changes nothing; it does not insert a row.
      __updateAdapterOfBookRecordBean.handle(bookRecord);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String bookId) {
    // The statement is acquired before the transaction begins and released only after it ends, so
    // it stays reserved for this call throughout.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bookId binds NULL, and NULL IN (NULL) is never true, so no rows are deleted, not
      // even rows whose bookId is null.
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteUserId(String userId, String bookId) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      // The second placeholder is bookId; these fixed indexes must follow the order of the ? marks
      // in the query.
      _argIndex = 2;
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserId.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row of every user, and there is nothing to bind.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BookRecordBean> getAll() {
    final String _sql = "SELECT * FROM BookRecord";
    // The query has no arguments, so the pooled query is acquired with an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing instead of reading a wrong one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapter = _cursor.getColumnIndexOrThrow("chapter");
      final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
      // The list is sized from getCount so it does not grow while filling. An empty table gives an
      // empty list, never null.
      final List<BookRecordBean> _result = new ArrayList<BookRecordBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances it and ends the loop
      // when no rows remain.
      while(_cursor.moveToNext()) {
        final BookRecordBean _item;
        _item = new BookRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _item.setPagePos(_tmpPagePos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookRecordBean> getUserAll(String userId) {
    // Returns every record of one user, across all books; a null userId matches nothing and gives
    // an empty list.
    final String _sql = "SELECT * FROM BookRecord WHERE userId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapter = _cursor.getColumnIndexOrThrow("chapter");
      final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
      final List<BookRecordBean> _result = new ArrayList<BookRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookRecordBean _item;
        _item = new BookRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _item.setPagePos(_tmpPagePos);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookRecordBean getUserId(String userId, String bookId) {
    final String _sql = "SELECT * FROM BookRecord WHERE userId IN (?) AND bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 2;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapter = _cursor.getColumnIndexOrThrow("chapter");
      final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
      final BookRecordBean _result;
      // Only the first row is read. With no ORDER BY, which row comes first is not fixed when a
      // user has several rows for one book. No match returns null, so callers must check for it.
      if(_cursor.moveToFirst()) {
        _result = new BookRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _result.setPagePos(_tmpPagePos);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookRecordBean getAllByIds(String ids) {
    // The single string, despite the name ids, is matched whole against bookId across all users.
    // Only the first matching row is returned, or null if none matches.
    final String _sql = "SELECT * FROM BookRecord WHERE bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ids == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ids);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapter = _cursor.getColumnIndexOrThrow("chapter");
      final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
      final BookRecordBean _result;
      if(_cursor.moveToFirst()) {
        _result = new BookRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _result.setUserId(_tmpUserId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _result.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _result.setPagePos(_tmpPagePos);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookRecordBean> getAllByIds(long[] ids) {
    // The placeholder list is built to the array's length. For ids {3, 7} the query is SELECT *
    // FROM BookRecord WHERE bookId IN (?,?), with 3 bound at 1 and 7 at 2.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BookRecord WHERE bookId IN (");
    // A null array throws NullPointerException here, before any query is acquired. An empty array
    // produces IN (), which SQLite accepts and which matches no rows.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, hence 0 plus one per element.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapter = _cursor.getColumnIndexOrThrow("chapter");
      final int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
      final List<BookRecordBean> _result = new ArrayList<BookRecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookRecordBean _item_1;
        _item_1 = new BookRecordBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item_1.setId(_tmpId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item_1.setUserId(_tmpUserId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item_1.setBookId(_tmpBookId);
        final int _tmpChapter;
        _tmpChapter = _cursor.getInt(_cursorIndexOfChapter);
        _item_1.setChapter(_tmpChapter);
        final int _tmpPagePos;
        _tmpPagePos = _cursor.getInt(_cursorIndexOfPagePos);
        _item_1.setPagePos(_tmpPagePos);
        _result.add(_item_1);
      }
      // Rows come back in whatever order SQLite returns them, not in the order of ids, and ids
      // with no row are simply absent.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, so the pooled object
      // is not reused while its cursor is still open.
      _cursor.close();
      _statement.release();
    }
  }
}
