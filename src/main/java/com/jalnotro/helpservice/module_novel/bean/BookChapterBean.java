/*
 * Maps a table of chapters, where the unique index on chapterId plus bookId allows at most one row
 * per chapter of each book. Room fills the id on insert, and each other non-ignored field maps to
 * a column of the same name through its getter and setter. The @Ignore fields are not columns, so
 * a chapter read back from the table has selected false and status 0 until code sets them.
 */
package com.jalnotro.helpservice.module_novel.bean;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.Index;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * One chapter of a novel's table of contents (table BookChapter). selected and status only live
 * in memory: the download list marks chosen chapters with selected and cached ones with status 1.
 */
@Entity(tableName = "BookChapter", indices = {@Index(value = {"chapterId", "bookId"}, unique = true)})
public class BookChapterBean implements Serializable {

    // With autoGenerate, an id of 0 counts as unset, so Room assigns a new id when the row is
    // inserted.
    @PrimaryKey(autoGenerate = true)
    private int id;
    // Together with chapterId, this forms the unique key. Inserting a second row with the same
    // pair breaks the index, and the outcome depends on the insert's conflict strategy.
    private String bookId;
    private String link;
    private String chapterId;
    private int indexId;
    private String chapterName;
    // start and end are stored as plain longs. Nothing here checks that start is no greater than
    // end.
    private long start;
    private long end;

    @Ignore
    private boolean selected;
    @Ignore
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookId() {
        return bookId;
    }

    public void setBookId(String bookId) {
        this.bookId = bookId;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getChapterId() {
        return chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public String getChapterName() {
        return chapterName;
    }

    public void setChapterName(String chapterName) {
        this.chapterName = chapterName;
    }

    public long getStart() {
        return start;
    }

    public void setStart(long start) {
        this.start = start;
    }

    public long getEnd() {
        return end;
    }

    public void setEnd(long end) {
        this.end = end;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
