/*
 * Wraps the bookshelf as a list under one data field, with each entry a DataBean of strings and
 * one boolean. Ids and counters such as novelId, indexId and historyIndex are kept as text, so
 * numeric use needs parsing. Both classes are Serializable, so a whole shelf or a single entry can
 * be handed on as one object.
 */
package com.jalnotro.helpservice.module_novel.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The user's bookshelf. bookShelfId "0" marks the local "add a novel" card; select is only the edit screen's choice.
 */
public class BookshelfBean implements Serializable {
    /**
     * Null until set, so code reading getData must check for null before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        /**
         * Compare this with equals, since == on two equal Strings can be false when they are
         * different objects.
         */
        private String bookShelfId;
        private String novelId;
        private String novelName;
        private String authorName;
        private String novelSummary;
        private String coverPath;
        private String chapterName;
        /**
         * Stored as text. Comparing or ordering entries by it needs a parse, which fails on null
         * or non-numeric values.
         */
        private String cst;
        private String indexId;
        /**
         * Has only a getter, so code that builds a DataBean through setters cannot fill it, and it
         * stays null there.
         */
        private String historyIndex;
        private String statusShelve;
        /**
         * Defaults to false, so every new entry starts unchosen. Nothing here clears it on other
         * entries.
         */
        private boolean select;

        public String getBookShelfId() {
            return bookShelfId;
        }

        public void setBookShelfId(String bookShelfId) {
            this.bookShelfId = bookShelfId;
        }

        public String getNovelId() {
            return novelId;
        }

        public void setNovelId(String novelId) {
            this.novelId = novelId;
        }

        public String getNovelName() {
            return novelName;
        }

        public void setNovelName(String novelName) {
            this.novelName = novelName;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getNovelSummary() {
            return novelSummary;
        }

        public void setNovelSummary(String novelSummary) {
            this.novelSummary = novelSummary;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getChapterName() {
            return chapterName;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public String getCst() {
            return cst;
        }

        public void setCst(String cst) {
            this.cst = cst;
        }

        public String getIndexId() {
            return indexId;
        }

        public void setIndexId(String indexId) {
            this.indexId = indexId;
        }

        public String getHistoryIndex() {
            return historyIndex;
        }

        public String getStatusShelve() {
            return statusShelve;
        }

        public void setStatusShelve(String statusShelve) {
            this.statusShelve = statusShelve;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
