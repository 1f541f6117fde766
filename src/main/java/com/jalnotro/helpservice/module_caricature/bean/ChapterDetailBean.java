/*
 * Wraps a single chapter record behind getChapter and setChapter. Both classes only hold values
 * and, unlike the other beans in this package, do not implement Serializable.
 */
package com.jalnotro.helpservice.module_caricature.bean;

public class ChapterDetailBean {
    /**
     * Null until setChapter is called, so it must be checked before any chapter field is read.
     */
    private ChapterBean chapter;

    public ChapterBean getChapter() {
        return chapter;
    }

    public void setChapter(ChapterBean chapter) {
        this.chapter = chapter;
    }

    public static class ChapterBean {

        private String chapterTitle;
        /**
         * indexComic is a String while indexChapter is an int, the same pairing as in
         * CaricatureDirectoryBean.ChapterListBean.
         */
        private String indexComic;
        private String coverPath;
        private int indexChapter;
        /**
         * Kept as a separate int beside indexChapter. Both default to 0, so an unset value cannot
         * be told apart from a real 0.
         */
        private int indexChapterNow;
        private String comicId;
        private String navbarCode;

        public String getNavbarCode() {
            return navbarCode;
        }

        public void setNavbarCode(String navbarCode) {
            this.navbarCode = navbarCode;
        }

        public int getIndexChapterNow() {
            return indexChapterNow;
        }

        public void setIndexChapterNow(int indexChapterNow) {
            this.indexChapterNow = indexChapterNow;
        }

        public String getChapterTitle() {
            return chapterTitle;
        }

        public void setChapterTitle(String chapterTitle) {
            this.chapterTitle = chapterTitle;
        }

        public String getIndexComic() {
            return indexComic;
        }

        public void setIndexComic(String indexComic) {
            this.indexComic = indexComic;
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
    }
}
