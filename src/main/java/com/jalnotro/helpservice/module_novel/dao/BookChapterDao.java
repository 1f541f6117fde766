/*
 * Declares the Room reads and writes on the BookChapter table, where rows are grouped per book by
 * the bookId column. BookChapterDao_Impl carries each of these calls out, and runs every write in
 * its own transaction.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.jalnotro.helpservice.module_novel.bean.BookChapterBean;

import java.util.List;

@Dao
public interface BookChapterDao {

    @Query("SELECT * FROM BookChapter")
    List<BookChapterBean> getAll();

    @Query("SELECT * FROM BookChapter WHERE bookId IN (:bookId)")
    List<BookChapterBean> getAllByIds(String bookId);

    /**
     * Uses the same filter as getAllByIds, but only the first matching row comes back, or null
     * when no chapter has this bookId. IN with one bound value acts as plain equality.
     */
    @Query("SELECT * FROM BookChapter WHERE bookId IN (:bookId)")
    BookChapterBean getAllById(String bookId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookChapterBean... bookChapter);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<BookChapterBean> bookChapter);

    @Delete
    void delete(BookChapterBean books);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(BookChapterBean bookChapter);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(List<BookChapterBean> bookChapter);

    /**
     * Removes every chapter of one book at once; a null bookId matches no row.
     */
    @Query("DELETE FROM BookChapter WHERE bookId IN (:bookId)")
    void deleteById(String bookId);

    @Query("DELETE FROM BookChapter")
    void deleteAll();


}
