/*
 * Declares the Room reads and writes on the BookRecord table, whose rows are found by bookId alone
 * or by userId and bookId together. Reads that return a single bean give the first matching row,
 * or null when none matches.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.jalnotro.helpservice.module_novel.bean.BookRecordBean;

import java.util.List;

@Dao
public interface BookRecordDao {

    @Query("SELECT * FROM BookRecord")
    List<BookRecordBean> getAll();

    @Query("SELECT * FROM BookRecord WHERE userId IN (:userId)")
    List<BookRecordBean> getUserAll(String userId);

    /**
     * Both filters must match, so this reads one user's record for one book.
     */
    @Query("SELECT * FROM BookRecord WHERE userId IN (:userId) AND bookId IN (:bookId)")
    BookRecordBean getUserId(String userId, String bookId);

    @Query("SELECT * FROM BookRecord WHERE bookId IN (:ids)")
    BookRecordBean getAllByIds(String ids);

    /**
     * Room expands the array into one placeholder per element, so ids {3, 5} becomes bookId IN (?,
     * ?).
     */
    @Query("SELECT * FROM BookRecord WHERE bookId IN (:ids)")
    List<BookRecordBean> getAllByIds(long[] ids);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookRecordBean... bookRecord);

    @Delete
    void delete(BookRecordBean bookRecord);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(BookRecordBean bookRecord);

    @Query("DELETE FROM BookRecord WHERE bookId IN (:bookId)")
    void deleteById(String bookId);

    /**
     * Removes only this user's record for that book; other users' records for the same book stay.
     */
    @Query("DELETE FROM BookRecord WHERE userId IN (:userId) AND bookId IN (:bookId)")
    void deleteUserId(String userId, String bookId);

    @Query("DELETE FROM BookRecord")
    void deleteAll();
}
