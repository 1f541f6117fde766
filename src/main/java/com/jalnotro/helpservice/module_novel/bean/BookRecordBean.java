/*
 * Maps one reading position per user and book: the unique index on userId plus bookId allows only
 * one row for each pair. Saving a new position for a pair that already has a row therefore breaks
 * the index, unless the insert replaces on conflict.
 */
package com.jalnotro.helpservice.module_novel.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * A user's reading position in one book (table BookRecord): the chapter index and the page
 * within that chapter.
 */
@Entity(tableName = "BookRecord", indices = {@Index(value = {"userId", "bookId"}, unique = true)})
public class BookRecordBean implements Serializable {

    // Stays 0 until Room inserts the row and assigns an id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    private String bookId;
    // chapter and pagePos are plain ints that default to 0. That is the first chapter and page
    // only if callers count from zero.
    private int chapter;
    private int pagePos;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public int getChapter() {
        return chapter;
    }

    public void setChapter(int chapter) {
        this.chapter = chapter;
    }

    public int getPagePos() {
        return pagePos;
    }

    public void setPagePos(int pagePos) {
        this.pagePos = pagePos;
    }
}
