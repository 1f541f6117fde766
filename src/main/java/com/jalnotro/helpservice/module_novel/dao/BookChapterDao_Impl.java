/*
 * Carries out the BookChapterDao calls against one RoomDatabase, mapping BookChapterBean fields to
 * the eight BookChapter columns and back. The constructor builds three entity adapters and two
 * shared statements once, and the write methods reuse them. Each write wraps its work in
 * beginTransaction, setTransactionSuccessful and endTransaction, so an exception rolls back
 * everything that call wrote. The three read methods instead acquire a pooled RoomSQLiteQuery,
 * bind the bookId, and read the cursor by column name; the cursor is closed and the query released
 * in finally. The bind order in each adapter must follow the column list in its SQL string.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public class BookChapterDao_Impl implements BookChapterDao {
  /**
   * Every adapter, statement, transaction and query in this class goes through this one database.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBookChapterBean;

  /**
   * Deletes by id alone; every other bean field is ignored when matching.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookChapterBean;

  private final EntityDeletionOrUpdateAdapter __updateAdapterOfBookChapterBean;

  /**
   * These are compiled once and lent out through acquire and release, so every acquire below is
   * paired with a release in finally.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BookChapterDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookChapterBean = new EntityInsertionAdapter<BookChapterBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a new bean with id 0 is stored with NULL, which
        // SQLite replaces with a fresh rowid for an INTEGER PRIMARY KEY column. Any other id, say
        // 7, is kept, and under OR REPLACE it overwrites an existing row 7.
        return "INSERT OR REPLACE INTO `BookChapter`(`id`,`bookId`,`link`,`chapterId`,`indexId`,`chapterName`,`start`,`end`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChapterBean value) {
        // Placeholders are 1-based and follow the column list: 1 id, 2 bookId, 3 link, 4
        // chapterId, 5 indexId, 6 chapterName, 7 start, 8 end.
        stmt.bindLong(1, value.getId());
        // Each String field may be null and is then bound as SQL NULL, because bindString rejects
        // null; the int and long fields always bind a number.
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterId());
        }
        stmt.bindLong(5, value.getIndexId());
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        stmt.bindLong(7, value.getStart());
        stmt.bindLong(8, value.getEnd());
      }
    };
    this.__deletionAdapterOfBookChapterBean = new EntityDeletionOrUpdateAdapter<BookChapterBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key is bound, so a bean whose id matches no stored row deletes nothing.
        return "DELETE FROM `BookChapter` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChapterBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfBookChapterBean = new EntityDeletionOrUpdateAdapter<BookChapterBean>(__db) {
      @Override
      public String createQuery() {
        // The id is bound twice, as the new value at 1 and as the match at 9, so the row keeps its
        // key. OR REPLACE drops any other row that a changed value would collide with on a unique
        // constraint.
        return "UPDATE OR REPLACE `BookChapter` SET `id` = ?,`bookId` = ?,`link` = ?,`chapterId` = ?,`indexId` = ?,`chapterName` = ?,`start` = ?,`end` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookChapterBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getBookId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookId());
        }
        if (value.getLink() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLink());
        }
        if (value.getChapterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterId());
        }
        stmt.bindLong(5, value.getIndexId());
        if (value.getChapterName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChapterName());
        }
        stmt.bindLong(7, value.getStart());
        stmt.bindLong(8, value.getEnd());
        // This is the WHERE key; a bean whose id matches no row changes nothing.
        stmt.bindLong(9, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN with one placeholder compares bookId to a single value, the same as equality.
        final String _query = "DELETE FROM BookChapter WHERE bookId IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BookChapter";
        return _query;
      }
    };
  }

  @Override
  public void insert(BookChapterBean... bookChapter) {
    // All beans go in one transaction: if the third of five fails, endTransaction runs without
    // setTransactionSuccessful and rolls back the first two as well.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChapterBean.insert(bookChapter);
      // This is reached only when the insert did not throw; without it, endTransaction would roll
      // back the rows just written.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<BookChapterBean> bookChapter) {
    // Works the same as the varargs form; an empty list writes nothing but still opens and ends a
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookChapterBean.insert(bookChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(BookChapterBean books) {
    __db.beginTransaction();
    try {
      // handle runs the DELETE once for this bean, matched by its id.
      __deletionAdapterOfBookChapterBean.handle(books);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(BookChapterBean bookChapter) {
    __db.beginTransaction();
    try {
      // A single bean is updated by its id; the other fields overwrite the stored ones, nulls
      // included.
      __updateAdapterOfBookChapterBean.handle(bookChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(List<BookChapterBean> bookChapter) {
    __db.beginTransaction();
    try {
      // handleMultiple runs the UPDATE once per bean, all inside this one transaction, so one
      // failure undoes the whole list.
      __updateAdapterOfBookChapterBean.handleMultiple(bookChapter);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String bookId) {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to its owner even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bookId binds NULL, and bookId IN (NULL) is never true, so nothing is deleted.
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      // executeUpdateDelete returns the number of deleted rows, which is discarded here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the table for every book in one statement inside the transaction.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<BookChapterBean> getAll() {
    final String _sql = "SELECT * FROM BookChapter";
    // A pooled query with zero arguments; the release in finally hands it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, and getColumnIndexOrThrow
      // throws if the result lacks a column, such as a renamed one.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfIndexId = _cursor.getColumnIndexOrThrow("indexId");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapterName");
      final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      // Sized from the row count; an empty table gives an empty list, never null.
      final List<BookChapterBean> _result = new ArrayList<BookChapterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookChapterBean _item;
        _item = new BookChapterBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final int _tmpIndexId;
        _tmpIndexId = _cursor.getInt(_cursorIndexOfIndexId);
        _item.setIndexId(_tmpIndexId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapterName(_tmpChapterName);
        // start and end are read as long, while id and indexId are read as int.
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _item.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _item.setEnd(_tmpEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping a row throws, and only then is the query released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<BookChapterBean> getAllByIds(String bookId) {
    // Returns every chapter of one book. With no ORDER BY, the rows come in whatever order SQLite
    // yields.
    final String _sql = "SELECT * FROM BookChapter WHERE bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null bookId binds NULL, which matches no row and so yields an empty list.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfIndexId = _cursor.getColumnIndexOrThrow("indexId");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapterName");
      final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final List<BookChapterBean> _result = new ArrayList<BookChapterBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookChapterBean _item;
        _item = new BookChapterBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _item.setBookId(_tmpBookId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _item.setLink(_tmpLink);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _item.setChapterId(_tmpChapterId);
        final int _tmpIndexId;
        _tmpIndexId = _cursor.getInt(_cursorIndexOfIndexId);
        _item.setIndexId(_tmpIndexId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _item.setChapterName(_tmpChapterName);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _item.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _item.setEnd(_tmpEnd);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookChapterBean getAllById(String bookId) {
    final String _sql = "SELECT * FROM BookChapter WHERE bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    // Runs the query through the shared database; the column lookups below throw before any row is
    // read if the schema differs.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfIndexId = _cursor.getColumnIndexOrThrow("indexId");
      final int _cursorIndexOfChapterName = _cursor.getColumnIndexOrThrow("chapterName");
      final int _cursorIndexOfStart = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfEnd = _cursor.getColumnIndexOrThrow("end");
      final BookChapterBean _result;
      // Only the first row is mapped: with three chapters for this book, the other two are
      // ignored, and with none the result is null.
      if(_cursor.moveToFirst()) {
        _result = new BookChapterBean();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _result.setId(_tmpId);
        final String _tmpBookId;
        _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        _result.setBookId(_tmpBookId);
        final String _tmpLink;
        _tmpLink = _cursor.getString(_cursorIndexOfLink);
        _result.setLink(_tmpLink);
        final String _tmpChapterId;
        _tmpChapterId = _cursor.getString(_cursorIndexOfChapterId);
        _result.setChapterId(_tmpChapterId);
        final int _tmpIndexId;
        _tmpIndexId = _cursor.getInt(_cursorIndexOfIndexId);
        _result.setIndexId(_tmpIndexId);
        final String _tmpChapterName;
        _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        _result.setChapterName(_tmpChapterName);
        final long _tmpStart;
        _tmpStart = _cursor.getLong(_cursorIndexOfStart);
        _result.setStart(_tmpStart);
        final long _tmpEnd;
        _tmpEnd = _cursor.getLong(_cursorIndexOfEnd);
        _result.setEnd(_tmpEnd);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether a bean, null or an exception comes out.
      _cursor.close();
      _statement.release();
    }
  }
}
