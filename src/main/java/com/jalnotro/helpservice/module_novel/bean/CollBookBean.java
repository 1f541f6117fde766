/*
 * Maps one locally kept book per user, since the unique index on userId plus bookId allows one row
 * per pair. Most fields are plain columns named after the field. The chapter list instead goes
 * through ListConverter into a column named chapters, so it is read and written with the book row.
 * It is not joined from the BookChapter table, and changing one chapter means saving the whole
 * book row again.
 */
package com.jalnotro.helpservice.module_novel.bean;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;
import android.arch.persistence.room.TypeConverters;

import com.jalnotro.helpservice.module_novel.dao.ListConverter;

import java.io.Serializable;
import java.util.List;

/**
 * A book kept locally for one user (table CollBook): its details and its chapter list, which is
 * stored as one text column through ListConverter.
 */
@Entity(tableName = "CollBook", indices = {@Index(value = {"userId", "bookId"}, unique = true)})
public class CollBookBean implements Serializable {

    // Stays 0 until Room inserts the row and assigns an id.
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String userId;
    // Together with userId, this forms the unique key. A second insert for the same user and book
    // breaks the index unless the insert replaces on conflict.
    private String bookId;
    private String chapterId;
    private String cst;
    private String identCode;
    private String title;
    private String author;
    private String shortIntro;
    private String cover;
    private int latelyFollower;
    // Numeric fields default to 0 or 0.0 when left unset, and those zeros are what get stored.
    private double retentionRatio;
    // updated and lastRead are free text. No date format is checked or parsed in this class.
    private String updated;
    private String lastRead;
    // Kept apart from bookChapterList. Nothing in this class keeps it equal to that list's size,
    // so the two can differ.
    private int chaptersCount;
    private String lastChapter;
    // Both flags default to false, so a book built without setting them counts as neither updated
    // nor local.
    private boolean isUpdate;
    private boolean isLocal;
    // The column is named chapters, not after the field, so queries must use that name.
    @ColumnInfo(name = "chapters")
    @TypeConverters(ListConverter.class)
    private List<BookChapterBean> bookChapterList;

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

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getCst() {
        return cst;
    }

    public void setCst(String cst) {
        this.cst = cst;
    }

    public String getIdentCode() {
        return identCode;
    }

    public void setIdentCode(String identCode) {
        this.identCode = identCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getLatelyFollower() {
        return latelyFollower;
    }

    public void setLatelyFollower(int latelyFollower) {
        this.latelyFollower = latelyFollower;
    }

    public double getRetentionRatio() {
        return retentionRatio;
    }

    public void setRetentionRatio(double retentionRatio) {
        this.retentionRatio = retentionRatio;
    }

    public String getUpdated() {
        return updated;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getLastRead() {
        return lastRead;
    }

    public void setLastRead(String lastRead) {
        this.lastRead = lastRead;
    }

    public int getChaptersCount() {
        return chaptersCount;
    }

    public void setChaptersCount(int chaptersCount) {
        this.chaptersCount = chaptersCount;
    }

    public String getLastChapter() {
        return lastChapter;
    }

    public void setLastChapter(String lastChapter) {
        this.lastChapter = lastChapter;
    }

    public boolean isUpdate() {
        return isUpdate;
    }

    public void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setLocal(boolean isLocal) {
        this.isLocal = isLocal;
    }

    // Returns the held list itself, so changes made to it show in this bean and are stored at the
    // next save.
    public List<BookChapterBean> getBookChapterList() {
        return bookChapterList;
    }

    public void setBookChapterList(List<BookChapterBean> bookChapterList) {
        this.bookChapterList = bookChapterList;
    }
}
