/*
 * Holds a list of comic entries as plain data. The outer object only wraps the list, and each
 * entry carries its own fields through getters and setters, with no logic or checks. Both classes
 * implement Serializable, so a whole collection, entries included, can go through Java
 * serialization as long as the list given to setComicList is a serializable implementation.
 */
package com.jalnotro.helpservice.module_caricature.bean;

import java.io.Serializable;
import java.util.List;

public class CaricatureCollectionBean implements Serializable{


    /**
     * Null until setComicList is called. The getter returns this same list instance, so changes
     * made through it are seen by every holder of this object.
     */
    private List<ComicListBean> comicList;

    public List<ComicListBean> getComicList() {
        return comicList;
    }

    public void setComicList(List<ComicListBean> comicList) {
        this.comicList = comicList;
    }

    /**
     * Static nested, so it can be created and serialized without an outer instance. It must stay
     * Serializable for the outer list field to serialize.
     */
    public static class ComicListBean implements Serializable{

        /**
         * Not transient, so Java serialization writes the selection flag along with the data
         * fields. It starts false.
         */
        private boolean isSelect;
        private String chapterTitle;
        /**
         * The upper-case field is reached only through getIndexHistory and setIndexHistory. Like
         * every int here it is 0 until set.
         */
        private int IndexHistory;
        private String comicAuthor;
        private String navbarName;
        private String comicName;
        /**
         * Stored as an int here, while ComicHistoryBean.RecentlyListBean keeps numRead as a
         * String, so copying values between them needs a conversion.
         */
        private int numRead;
        private String coverPath;
        /**
         * 漫画章节
         * */
        private int indexChapter;
        private String comicId;

        private String navbarCode;

        private String statusShelves;


        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public int getIndexHistory() {
            return IndexHistory;
        }

        public void setIndexHistory(int IndexHistory) {
            this.IndexHistory = IndexHistory;
        }

        public String getComicAuthor() {
            return comicAuthor;
        }

        public void setComicAuthor(String comicAuthor) {
            this.comicAuthor = comicAuthor;
        }

        public String getNavbarName() {
            return navbarName;
        }

        public void setNavbarName(String navbarName) {
            this.navbarName = navbarName;
        }

        public String getComicName() {
            return comicName;
        }

        public void setComicName(String comicName) {
            this.comicName = comicName;
        }

        public int getNumRead() {
            return numRead;
        }

        public void setNumRead(int numRead) {
            this.numRead = numRead;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public int getIndexChapter() {
            return indexChapter;
        }

        public void setIndexChapter(int indexChapter) {
            this.indexChapter = indexChapter;
        }

        public String getComicId() {
            return comicId;
        }

        public void setComicId(String comicId) {
            this.comicId = comicId;
        }

        public String getNavbarCode() {
            return navbarCode;
        }

        public void setNavbarCode(String navbarCode) {
            this.navbarCode = navbarCode;
        }

        public String getStatusShelves() {
            return statusShelves;
        }

        public void setStatusShelves(String statusShelves) {
            this.statusShelves = statusShelves;
        }
    }
}
