/*
 * Stores and reads CollBookBean rows in the CollBook table of a Room database, mapping each bean
 * to nineteen columns and back. The constructor ties three entity adapters (insert-or-replace,
 * delete by id, update by id) and three reusable delete statements to the one RoomDatabase passed
 * in. Each writing method wraps its adapter or statement in a begin, mark-successful, end
 * transaction, so a thrown exception rolls the change back. The reading methods bind their
 * arguments into a pooled RoomSQLiteQuery, walk the Cursor by column name and rebuild beans field
 * by field, returning a list or the first matching row. Rows are filtered with IN (?) against one
 * bound value, which acts as equality. The chapter list travels through the shared ListConverter
 * as one string, and flags travel as 1 or 0.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.jalnotro.helpservice.module_novel.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The adapter fields are declared with raw types, so calls such as insert(book) on them raise
 * unchecked warnings that this annotation silences.
 */
@SuppressWarnings("unchecked")
public class CollBookDao_Impl implements CollBookDao {
  /**
   * One converter instance serves every bind and every read: objectToString makes the text stored
   * in the chapters column, and stringToObject rebuilds the list from it. Both directions must
   * agree, or a row written by insert or update will not read back as the same list.
   */
  private final ListConverter listConverter = new ListConverter();

  /**
   * Every adapter, shared statement and query here is bound to this database; each write method
   * opens and closes its own transaction on it, while the read methods query it without opening
   * one.
   */
  private final RoomDatabase __db;

  /**
   * Writes whole beans with INSERT OR REPLACE; only insert uses it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCollBookBean;

  /**
   * Removes one row per bean, matched on the id column only; the bean's other fields play no part.
   */
  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfCollBookBean;

  /**
   * Rewrites every column of the row whose id equals the bean's id; only update uses it.
   */
  private final EntityDeletionOrUpdateAdapter __updateAdapterOfCollBookBean;

  /**
   * Reused compiled statement for deleteById, with one parameter; it is acquired and released
   * around each use so the next call can take it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Reused compiled statement for deleteUserId, taking the userId value first and the bookId value
   * second.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserId;

  /**
   * Reused statement with no parameters that empties the whole table.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only ties each adapter and statement to the given database; no SQL runs here, as the text from
   * each createQuery is used later when the adapter or statement is acquired for a call.
   */
  public CollBookDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollBookBean = new EntityInsertionAdapter<CollBookBean>(__db) {
      @Override
      public String createQuery() {
        // The column list and the nineteen placeholders are matched by position, so bind must fill
        // index 1 with id, 2 with userId and so on through 19 with chapters. nullif(?, 0) turns a
        // bound id of 0 into NULL: a bean with id 0 sends NULL for the id column, while id 7 sends
        // 7. OR REPLACE means a new row that clashes on a unique or primary key removes the old
        // row instead of failing.
        return "INSERT OR REPLACE INTO `CollBook`(`id`,`userId`,`bookId`,`chapterId`,`cst`,`identCode`,`title`,`author`,`shortIntro`,`cover`,`latelyFollower`,`retentionRatio`,`updated`,`lastRead`,`chaptersCount`,`lastChapter`,`isUpdate`,`isLocal`,`chapters`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollBookBean value) {
        // The id is a primitive bound as it is; the 0 case is handled by nullif in the query text,
        // not here.
        stmt.bindLong(1, value.getId());
        // Each nullable string is checked first so an absent value is stored as SQL NULL rather
        // than passed into bindString; the same check repeats for every string column through
        // index 16.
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
        if (value.getChapterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterId());
        }
        if (value.getCst() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCst());
        }
        if (value.getIdentCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdentCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getShortIntro() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortIntro());
        }
        if (value.getCover() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCover());
        }
        // latelyFollower and chaptersCount are primitive ints widened to long, and retentionRatio
        // is bound as a double; none of them can be null, so they need no check.
        stmt.bindLong(11, value.getLatelyFollower());
        stmt.bindDouble(12, value.getRetentionRatio());
        if (value.getUpdated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated());
        }
        if (value.getLastRead() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastRead());
        }
        stmt.bindLong(15, value.getChaptersCount());
        if (value.getLastChapter() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastChapter());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flags are stored as integers: true becomes 1 and
        // false becomes 0.
        _tmp = value.isUpdate() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final String _tmp_2;
        // The chapter list is stored as one string made by the shared converter; if the converter
        // returns null, the column gets SQL NULL.
        _tmp_2 = listConverter.objectToString(value.getBookChapterList());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
      }
    };
    this.__deletionAdapterOfCollBookBean = new EntityDeletionOrUpdateAdapter<CollBookBean>(__db) {
      @Override
      public String createQuery() {
        // Only the key is needed, so a bean whose other fields differ from the stored row still
        // deletes it; if no row has that id, nothing changes.
        return "DELETE FROM `CollBook` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollBookBean value) {
        // A bean with id 0 here matches only a row whose id is literally 0, since the nullif used
        // on insert is not part of this query.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfCollBookBean = new EntityDeletionOrUpdateAdapter<CollBookBean>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 19 set every column in the same order as the insert, and parameter 20
        // picks the row by its id. Because both carry the same id, the row keeps its key. OR
        // REPLACE means that if the new values clash with another row's unique key, that other row
        // is removed instead of the update failing.
        return "UPDATE OR REPLACE `CollBook` SET `id` = ?,`userId` = ?,`bookId` = ?,`chapterId` = ?,`cst` = ?,`identCode` = ?,`title` = ?,`author` = ?,`shortIntro` = ?,`cover` = ?,`latelyFollower` = ?,`retentionRatio` = ?,`updated` = ?,`lastRead` = ?,`chaptersCount` = ?,`lastChapter` = ?,`isUpdate` = ?,`isLocal` = ?,`chapters` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollBookBean value) {
        // Same positional mapping as the insert binding, except that the id is bound as it is,
        // with no nullif around it.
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
        if (value.getChapterId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChapterId());
        }
        if (value.getCst() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCst());
        }
        if (value.getIdentCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIdentCode());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getAuthor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAuthor());
        }
        if (value.getShortIntro() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getShortIntro());
        }
        if (value.getCover() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCover());
        }
        stmt.bindLong(11, value.getLatelyFollower());
        stmt.bindDouble(12, value.getRetentionRatio());
        if (value.getUpdated() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getUpdated());
        }
        if (value.getLastRead() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getLastRead());
        }
        stmt.bindLong(15, value.getChaptersCount());
        if (value.getLastChapter() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getLastChapter());
        }
        final int _tmp;
        _tmp = value.isUpdate() ? 1 : 0;
        stmt.bindLong(17, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isLocal() ? 1 : 0;
        stmt.bindLong(18, _tmp_1);
        final String _tmp_2;
        _tmp_2 = listConverter.objectToString(value.getBookChapterList());
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_2);
        }
        // Fills the WHERE id = ? placeholder; binding the same id as parameter 1 means update
        // cannot move a row to a new key, and if no row has this id no row is touched.
        stmt.bindLong(20, value.getId());
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // IN with a single placeholder compares bookId with one value, so it acts as equality:
        // binding "a,b" matches only a bookId equal to that exact text, not two separate ids.
        final String _query = "DELETE FROM CollBook WHERE bookId IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUserId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions must hold, so a row is removed only when its userId and its bookId both
        // equal the bound values.
        final String _query = "DELETE FROM CollBook WHERE userId IN (?) AND bookId IN (?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row in CollBook is removed.
        final String _query = "DELETE FROM CollBook";
        return _query;
      }
    };
  }

  @Override
  public void insert(CollBookBean... book) {
    // The transaction covers all beans passed in, so either every one is written or, if one bind
    // or insert throws, none are.
    __db.beginTransaction();
    try {
      // The adapter binds and executes once per bean, in argument order.
      __insertionAdapterOfCollBookBean.insert(book);
      // Marking success before endTransaction is what makes it commit; without this call
      // endTransaction would roll the inserts back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even after an exception, so the transaction is always ended rather than left open.
      __db.endTransaction();
    }
  }

  @Override
  public void delete(CollBookBean book) {
    __db.beginTransaction();
    try {
      // handle binds the bean's id and runs the DELETE; a missing row is not an error.
      __deletionAdapterOfCollBookBean.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(CollBookBean book) {
    __db.beginTransaction();
    try {
      // handle binds all twenty parameters from the bean and runs the UPDATE inside this
      // transaction.
      __updateAdapterOfCollBookBean.handle(book);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(String bookId) {
    // The shared statement is taken before the transaction and handed back in the finally block
    // after endTransaction, so it is free for the next call even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // A null bookId is bound as SQL NULL; bookId IN (NULL) is never true, so a null argument
      // deletes no rows.
      if (bookId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, bookId);
      }
      // Runs the DELETE while the transaction is open, so the removal is committed only once
      // setTransactionSuccessful has been called.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteUserId(String userId, String bookId) {
    // Same acquire, transaction and release order as deleteById, with two parameters instead of
    // one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserId.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As in deleteById, a null for either argument binds SQL NULL, and that condition then never
      // holds, so no row is deleted.
      if (userId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, userId);
      }
      // Index 2 is the bookId placeholder, which comes second in the query text.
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
    // Nothing is bound, yet the statement is still acquired and released so the same compiled
    // statement is reused on each call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the table inside the transaction; an exception here rolls the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CollBookBean> getAll() {
    // Returns every row, ordered by id from lowest to highest.
    final String _sql = "SELECT * FROM CollBook ORDER BY id ASC";
    // A pooled query object with room for zero arguments; it has to be released once the cursor is
    // done, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once by name before the loop; getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing from the result.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("cst");
      final int _cursorIndexOfIdentCode = _cursor.getColumnIndexOrThrow("identCode");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfShortIntro = _cursor.getColumnIndexOrThrow("shortIntro");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfLatelyFollower = _cursor.getColumnIndexOrThrow("latelyFollower");
      final int _cursorIndexOfRetentionRatio = _cursor.getColumnIndexOrThrow("retentionRatio");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfLastRead = _cursor.getColumnIndexOrThrow("lastRead");
      final int _cursorIndexOfChaptersCount = _cursor.getColumnIndexOrThrow("chaptersCount");
      final int _cursorIndexOfLastChapter = _cursor.getColumnIndexOrThrow("lastChapter");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      // The chapters column fills the bean's chapter list, so here the column name and the bean
      // property differ.
      final int _cursorIndexOfBookChapterList = _cursor.getColumnIndexOrThrow("chapters");
      // getCount sizes the list up front; an empty table gives an empty list, not null.
      final List<CollBookBean> _result = new ArrayList<CollBookBean>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and returns
      // false after the last.
      while(_cursor.moveToNext()) {
        final CollBookBean _item;
        _item = new CollBookBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        // getString returns null for a NULL column, so a string field stored as NULL comes back as
        // null on the bean.
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
        _item.setCst(_cursor.getString(_cursorIndexOfCst));
        _item.setIdentCode(_cursor.getString(_cursorIndexOfIdentCode));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setShortIntro(_cursor.getString(_cursorIndexOfShortIntro));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        // Primitive columns are read with getInt or getDouble; a NULL in such a column comes back
        // as 0.
        _item.setLatelyFollower(_cursor.getInt(_cursorIndexOfLatelyFollower));
        _item.setRetentionRatio(_cursor.getDouble(_cursorIndexOfRetentionRatio));
        _item.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
        _item.setLastRead(_cursor.getString(_cursorIndexOfLastRead));
        _item.setChaptersCount(_cursor.getInt(_cursorIndexOfChaptersCount));
        _item.setLastChapter(_cursor.getString(_cursorIndexOfLastChapter));
        final boolean _tmpIsUpdate;
        // Stored flags become booleans by != 0: 1 gives true, 0 gives false, and any other nonzero
        // value, such as 2, also gives true.
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate) != 0;
        _item.setUpdate(_tmpIsUpdate);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setLocal(_tmpIsLocal);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBookChapterList);
        // The stored text, which may be null, goes to the shared converter, and its result becomes
        // the bean's chapter list.
        _item.setBookChapterList(listConverter.stringToObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to its pool; both steps run even
      // when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CollBookBean> getAllByIds(String bookIds) {
    // Rows are matched on the bookId column against the whole argument as one string. The
    // result is empty when nothing matches or when the argument is null.
    final String _sql = "SELECT * FROM CollBook WHERE bookId IN (?)";
    // One argument slot for the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookIds);
    }
    // No ORDER BY, so the list follows whatever order the database returns the rows in.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("cst");
      final int _cursorIndexOfIdentCode = _cursor.getColumnIndexOrThrow("identCode");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfShortIntro = _cursor.getColumnIndexOrThrow("shortIntro");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfLatelyFollower = _cursor.getColumnIndexOrThrow("latelyFollower");
      final int _cursorIndexOfRetentionRatio = _cursor.getColumnIndexOrThrow("retentionRatio");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfLastRead = _cursor.getColumnIndexOrThrow("lastRead");
      final int _cursorIndexOfChaptersCount = _cursor.getColumnIndexOrThrow("chaptersCount");
      final int _cursorIndexOfLastChapter = _cursor.getColumnIndexOrThrow("lastChapter");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfBookChapterList = _cursor.getColumnIndexOrThrow("chapters");
      final List<CollBookBean> _result = new ArrayList<CollBookBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollBookBean _item;
        _item = new CollBookBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
        _item.setCst(_cursor.getString(_cursorIndexOfCst));
        _item.setIdentCode(_cursor.getString(_cursorIndexOfIdentCode));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setShortIntro(_cursor.getString(_cursorIndexOfShortIntro));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setLatelyFollower(_cursor.getInt(_cursorIndexOfLatelyFollower));
        _item.setRetentionRatio(_cursor.getDouble(_cursorIndexOfRetentionRatio));
        _item.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
        _item.setLastRead(_cursor.getString(_cursorIndexOfLastRead));
        _item.setChaptersCount(_cursor.getInt(_cursorIndexOfChaptersCount));
        _item.setLastChapter(_cursor.getString(_cursorIndexOfLastChapter));
        final boolean _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate) != 0;
        _item.setUpdate(_tmpIsUpdate);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setLocal(_tmpIsLocal);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBookChapterList);
        _item.setBookChapterList(listConverter.stringToObject(_tmp));
        // Each row builds its own bean; no bean is shared between rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollBookBean getAllById(String bookIds) {
    // Same query as getAllByIds, but at most one row is turned into a bean.
    final String _sql = "SELECT * FROM CollBook WHERE bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookIds);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("cst");
      final int _cursorIndexOfIdentCode = _cursor.getColumnIndexOrThrow("identCode");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfShortIntro = _cursor.getColumnIndexOrThrow("shortIntro");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfLatelyFollower = _cursor.getColumnIndexOrThrow("latelyFollower");
      final int _cursorIndexOfRetentionRatio = _cursor.getColumnIndexOrThrow("retentionRatio");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfLastRead = _cursor.getColumnIndexOrThrow("lastRead");
      final int _cursorIndexOfChaptersCount = _cursor.getColumnIndexOrThrow("chaptersCount");
      final int _cursorIndexOfLastChapter = _cursor.getColumnIndexOrThrow("lastChapter");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfBookChapterList = _cursor.getColumnIndexOrThrow("chapters");
      final CollBookBean _result;
      // moveToFirst reads only the first row; when several rows share the bookId, which one is
      // returned depends on the database's row order, as the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new CollBookBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _result.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
        _result.setCst(_cursor.getString(_cursorIndexOfCst));
        _result.setIdentCode(_cursor.getString(_cursorIndexOfIdentCode));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setShortIntro(_cursor.getString(_cursorIndexOfShortIntro));
        _result.setCover(_cursor.getString(_cursorIndexOfCover));
        _result.setLatelyFollower(_cursor.getInt(_cursorIndexOfLatelyFollower));
        _result.setRetentionRatio(_cursor.getDouble(_cursorIndexOfRetentionRatio));
        _result.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
        _result.setLastRead(_cursor.getString(_cursorIndexOfLastRead));
        _result.setChaptersCount(_cursor.getInt(_cursorIndexOfChaptersCount));
        _result.setLastChapter(_cursor.getString(_cursorIndexOfLastChapter));
        final boolean _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate) != 0;
        _result.setUpdate(_tmpIsUpdate);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _result.setLocal(_tmpIsLocal);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBookChapterList);
        _result.setBookChapterList(listConverter.stringToObject(_tmp));
      } else {
        // No matching row, including the case of a null argument, gives null rather than an empty
        // bean.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Release follows close here as well, so the pooled query is free for the next call.
      _statement.release();
    }
  }

  @Override
  public CollBookBean getBookId(String bookIds) {
    // Same SQL, binding and mapping as getAllById, so the two methods return equal beans for the
    // same argument.
    final String _sql = "SELECT * FROM CollBook WHERE bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookIds == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookIds);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("cst");
      final int _cursorIndexOfIdentCode = _cursor.getColumnIndexOrThrow("identCode");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfShortIntro = _cursor.getColumnIndexOrThrow("shortIntro");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfLatelyFollower = _cursor.getColumnIndexOrThrow("latelyFollower");
      final int _cursorIndexOfRetentionRatio = _cursor.getColumnIndexOrThrow("retentionRatio");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfLastRead = _cursor.getColumnIndexOrThrow("lastRead");
      final int _cursorIndexOfChaptersCount = _cursor.getColumnIndexOrThrow("chaptersCount");
      final int _cursorIndexOfLastChapter = _cursor.getColumnIndexOrThrow("lastChapter");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfBookChapterList = _cursor.getColumnIndexOrThrow("chapters");
      final CollBookBean _result;
      if(_cursor.moveToFirst()) {
        _result = new CollBookBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _result.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
        _result.setCst(_cursor.getString(_cursorIndexOfCst));
        _result.setIdentCode(_cursor.getString(_cursorIndexOfIdentCode));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setShortIntro(_cursor.getString(_cursorIndexOfShortIntro));
        _result.setCover(_cursor.getString(_cursorIndexOfCover));
        _result.setLatelyFollower(_cursor.getInt(_cursorIndexOfLatelyFollower));
        _result.setRetentionRatio(_cursor.getDouble(_cursorIndexOfRetentionRatio));
        _result.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
        _result.setLastRead(_cursor.getString(_cursorIndexOfLastRead));
        _result.setChaptersCount(_cursor.getInt(_cursorIndexOfChaptersCount));
        _result.setLastChapter(_cursor.getString(_cursorIndexOfLastChapter));
        final boolean _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate) != 0;
        _result.setUpdate(_tmpIsUpdate);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _result.setLocal(_tmpIsLocal);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBookChapterList);
        _result.setBookChapterList(listConverter.stringToObject(_tmp));
      } else {
        // Null when nothing matches, so callers need a null check before using the result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public CollBookBean getUserId(String userId, String bookId) {
    // The two placeholders are filled in text order: userId is argument 1 and bookId is argument
    // 2.
    final String _sql = "SELECT * FROM CollBook WHERE userId IN (?) AND bookId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Index 2 is the bookId placeholder; passing the two arguments in the other order would
    // compare each column with the wrong value.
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
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("cst");
      final int _cursorIndexOfIdentCode = _cursor.getColumnIndexOrThrow("identCode");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfShortIntro = _cursor.getColumnIndexOrThrow("shortIntro");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfLatelyFollower = _cursor.getColumnIndexOrThrow("latelyFollower");
      final int _cursorIndexOfRetentionRatio = _cursor.getColumnIndexOrThrow("retentionRatio");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfLastRead = _cursor.getColumnIndexOrThrow("lastRead");
      final int _cursorIndexOfChaptersCount = _cursor.getColumnIndexOrThrow("chaptersCount");
      final int _cursorIndexOfLastChapter = _cursor.getColumnIndexOrThrow("lastChapter");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfBookChapterList = _cursor.getColumnIndexOrThrow("chapters");
      final CollBookBean _result;
      // Only the first matching row is mapped; a null for either argument makes that condition
      // never true, so the method returns null.
      if(_cursor.moveToFirst()) {
        _result = new CollBookBean();
        _result.setId(_cursor.getInt(_cursorIndexOfId));
        _result.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _result.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _result.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
        _result.setCst(_cursor.getString(_cursorIndexOfCst));
        _result.setIdentCode(_cursor.getString(_cursorIndexOfIdentCode));
        _result.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _result.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _result.setShortIntro(_cursor.getString(_cursorIndexOfShortIntro));
        _result.setCover(_cursor.getString(_cursorIndexOfCover));
        _result.setLatelyFollower(_cursor.getInt(_cursorIndexOfLatelyFollower));
        _result.setRetentionRatio(_cursor.getDouble(_cursorIndexOfRetentionRatio));
        _result.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
        _result.setLastRead(_cursor.getString(_cursorIndexOfLastRead));
        _result.setChaptersCount(_cursor.getInt(_cursorIndexOfChaptersCount));
        _result.setLastChapter(_cursor.getString(_cursorIndexOfLastChapter));
        final boolean _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate) != 0;
        _result.setUpdate(_tmpIsUpdate);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _result.setLocal(_tmpIsLocal);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBookChapterList);
        _result.setBookChapterList(listConverter.stringToObject(_tmp));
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
  public List<CollBookBean> getUserAll(String userId) {
    // All rows for one user, in no set order because the query has no ORDER BY.
    final String _sql = "SELECT * FROM CollBook WHERE userId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      // A null userId binds NULL, which matches no row, so the list comes back empty.
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userId");
      final int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
      final int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
      final int _cursorIndexOfCst = _cursor.getColumnIndexOrThrow("cst");
      final int _cursorIndexOfIdentCode = _cursor.getColumnIndexOrThrow("identCode");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfAuthor = _cursor.getColumnIndexOrThrow("author");
      final int _cursorIndexOfShortIntro = _cursor.getColumnIndexOrThrow("shortIntro");
      final int _cursorIndexOfCover = _cursor.getColumnIndexOrThrow("cover");
      final int _cursorIndexOfLatelyFollower = _cursor.getColumnIndexOrThrow("latelyFollower");
      final int _cursorIndexOfRetentionRatio = _cursor.getColumnIndexOrThrow("retentionRatio");
      final int _cursorIndexOfUpdated = _cursor.getColumnIndexOrThrow("updated");
      final int _cursorIndexOfLastRead = _cursor.getColumnIndexOrThrow("lastRead");
      final int _cursorIndexOfChaptersCount = _cursor.getColumnIndexOrThrow("chaptersCount");
      final int _cursorIndexOfLastChapter = _cursor.getColumnIndexOrThrow("lastChapter");
      final int _cursorIndexOfIsUpdate = _cursor.getColumnIndexOrThrow("isUpdate");
      final int _cursorIndexOfIsLocal = _cursor.getColumnIndexOrThrow("isLocal");
      final int _cursorIndexOfBookChapterList = _cursor.getColumnIndexOrThrow("chapters");
      // Sized from getCount; the list is empty when the user has no rows.
      final List<CollBookBean> _result = new ArrayList<CollBookBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CollBookBean _item;
        _item = new CollBookBean();
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setUserId(_cursor.getString(_cursorIndexOfUserId));
        _item.setBookId(_cursor.getString(_cursorIndexOfBookId));
        _item.setChapterId(_cursor.getString(_cursorIndexOfChapterId));
        _item.setCst(_cursor.getString(_cursorIndexOfCst));
        _item.setIdentCode(_cursor.getString(_cursorIndexOfIdentCode));
        _item.setTitle(_cursor.getString(_cursorIndexOfTitle));
        _item.setAuthor(_cursor.getString(_cursorIndexOfAuthor));
        _item.setShortIntro(_cursor.getString(_cursorIndexOfShortIntro));
        _item.setCover(_cursor.getString(_cursorIndexOfCover));
        _item.setLatelyFollower(_cursor.getInt(_cursorIndexOfLatelyFollower));
        _item.setRetentionRatio(_cursor.getDouble(_cursorIndexOfRetentionRatio));
        _item.setUpdated(_cursor.getString(_cursorIndexOfUpdated));
        _item.setLastRead(_cursor.getString(_cursorIndexOfLastRead));
        _item.setChaptersCount(_cursor.getInt(_cursorIndexOfChaptersCount));
        _item.setLastChapter(_cursor.getString(_cursorIndexOfLastChapter));
        final boolean _tmpIsUpdate;
        _tmpIsUpdate = _cursor.getInt(_cursorIndexOfIsUpdate) != 0;
        _item.setUpdate(_tmpIsUpdate);
        final boolean _tmpIsLocal;
        _tmpIsLocal = _cursor.getInt(_cursorIndexOfIsLocal) != 0;
        _item.setLocal(_tmpIsLocal);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfBookChapterList);
        // Same converter step as the other readers, so a list stored by insert or update reads
        // back through the same conversion.
        _item.setBookChapterList(listConverter.stringToObject(_tmp));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // As in the other readers, the cursor closes first and the pooled query is released after
      // it, even if mapping a row threw.
      _statement.release();
    }
  }
}
