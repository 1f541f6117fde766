/*
 * Room DAO for the CollBook table, for which Room generates the SQL code. Queries read beans by
 * bookId, by userId or by both, and writes go through insert, update and the delete queries.
 * Single-bean queries give the first matching row, or null when no row matches.
 */
package com.jalnotro.helpservice.module_novel.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.jalnotro.helpservice.module_novel.bean.CollBookBean;

import java.util.List;

/**
 * Books kept locally, looked up by bookId and by userId. Each single-string IN argument acts as
 * equality.
 */
@Dao
public interface CollBookDao {

    @Query("SELECT * FROM CollBook ORDER BY id ASC")
    List<CollBookBean> getAll();

    @Query("SELECT * FROM CollBook WHERE bookId IN (:bookIds)")
    List<CollBookBean> getAllByIds(String bookIds);

    /**
     * Same SQL as getAllByIds, but only the first matching row is returned.
     */
    @Query("SELECT * FROM CollBook WHERE bookId IN (:bookIds)")
    CollBookBean getAllById(String bookIds);

    @Query("SELECT * FROM CollBook WHERE bookId IN (:bookIds)")
    CollBookBean getBookId(String bookIds);

    @Query("SELECT * FROM CollBook WHERE userId IN (:userId) AND bookId IN (:bookId)")
    CollBookBean getUserId(String userId, String bookId);

    @Query("SELECT * FROM CollBook WHERE userId IN (:userId)")
    List<CollBookBean> getUserAll(String userId);

    /**
     * REPLACE overwrites any stored row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CollBookBean... book);

    @Delete
    void delete(CollBookBean book);

    @Update(onConflict = OnConflictStrategy.REPLACE)
    void update(CollBookBean book);

    @Query("DELETE FROM CollBook WHERE bookId IN (:bookId)")
    void deleteById(String bookId);

    /**
     * Removes only this user's row for the book and leaves rows with other userIds.
     */
    @Query("DELETE FROM CollBook WHERE userId IN (:userId) AND bookId IN (:bookId)")
    void deleteUserId(String userId, String bookId);

    @Query("DELETE FROM CollBook")
    void deleteAll();
}
