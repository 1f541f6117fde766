/*
 * Holds one page of reading-history data: paging numbers on the outer object, a list of
 * RecentlyListBean entries, and a second list whose element type is left open. Every method only
 * reads or writes a field, and nothing checks that the paging numbers agree with each other or
 * with the list sizes. Both classes are Serializable, so a whole page can go through Java
 * serialization when the lists and their elements are serializable.
 */
package com.jalnotro.helpservice.module_caricature.bean;

import java.io.Serializable;
import java.util.List;

public class ComicHistoryBean implements Serializable {

    /**
     * The four paging ints default to 0 and are stored exactly as set. None of them is derived
     * from another here.
     */
    private int pagesize;
    private int page;
    private int totalSize;
    private int totalPage;
    private List<RecentlyListBean> recentlyList;
    /**
     * Declared with a wildcard, so the setter accepts a list of any element type but the getter
     * yields elements only as Object. For Java serialization, each element must itself be
     * serializable, or writing fails with NotSerializableException.
     */
    private List<?> earlierList;

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<RecentlyListBean> getRecentlyList() {
        return recentlyList;
    }

    public void setRecentlyList(List<RecentlyListBean> recentlyList) {
        this.recentlyList = recentlyList;
    }

    public List<?> getEarlierList() {
        return earlierList;
    }

    public void setEarlierList(List<?> earlierList) {
        this.earlierList = earlierList;
    }

    /**
     * Static nested and Serializable, so entries serialize inside the outer page without an outer
     * instance.
     */
    public static class RecentlyListBean implements Serializable {
        private String chapterTitle;
        private String comicAuthor;
        /**
         * haveSeeIndexChapter and indexChapter are separate ints, both 0 until set.
         */
        private int haveSeeIndexChapter;
        private String navbarName;
        private String comicName;
        /**
         * numRead is a String here but an int in CaricatureCollectionBean.ComicListBean, so moving
         * it between the two needs a parse or a toString.
         */
        private String numRead;
        private String coverPath;
        private int indexChapter;
        private String comicId;
        /**
         * chapterUpdateDt is kept as a raw String. No date parsing happens in this class.
         */
        private String chapterUpdateDt;
        private String navbarCode;
        /**
         * Not transient, so the selection flag is serialized with the entry. It starts false and
         * is reached through isSelect and setSelect.
         */
        private boolean isSelect;
        private String statusShelves;
        private String readHistoryId;//阅读id



        public String getReadHistoryId() {
            return readHistoryId;
        }

        public void setReadHistoryId(String readHistoryId) {
            this.readHistoryId = readHistoryId;
        }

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

        public String getComicAuthor() {
            return comicAuthor;
        }

        public void setComicAuthor(String comicAuthor) {
            this.comicAuthor = comicAuthor;
        }

        public int getHaveSeeIndexChapter() {
            return haveSeeIndexChapter;
        }

        public void setHaveSeeIndexChapter(int haveSeeIndexChapter) {
            this.haveSeeIndexChapter = haveSeeIndexChapter;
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

        public String getNumRead() {
            return numRead;
        }

        public void setNumRead(String numRead) {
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

        public String getChapterUpdateDt() {
            return chapterUpdateDt;
        }

        public void setChapterUpdateDt(String chapterUpdateDt) {
            this.chapterUpdateDt = chapterUpdateDt;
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
