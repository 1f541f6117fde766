/*
 * Groups the data for one comic as plain holders. A ComidBean holds descriptive fields and
 * counters, a ReadBean holds two chapter positions, a list holds DiscListBean entries, and the
 * outer object keeps three String flags. No method does more than read or write a field, so each
 * value is exactly what was last set, and object, list and String fields stay null until their
 * setters run. Every nested class is Serializable, so a whole Comic, including its nested objects
 * and list, can go through Java serialization if the list implementation is serializable too.
 */
package com.jalnotro.helpservice.module_caricature.bean;

import java.io.Serializable;
import java.util.List;

public class Comic implements Serializable {


    /**
     * These three flags are Strings, not booleans, so any test on them works on text. A null means
     * the value was never set.
     */
    private String hadRecommend;
    private String hadShare;
    private String hadCollection;
    /**
     * Null until setRead is called. Once a ReadBean exists, both of its ints default to 0.
     */
    private ReadBean read;
    private ComidBean comid;
    /**
     * The getter hands back the stored list itself, so adding or removing entries through it
     * changes this Comic's list directly.
     */
    private List<DiscListBean> discList;

    public ReadBean getRead() {
        return read;
    }

    public void setRead(ReadBean read) {
        this.read = read;
    }

    public String getHadRecommend() {
        return hadRecommend;
    }

    public void setHadRecommend(String hadRecommend) {
        this.hadRecommend = hadRecommend;
    }

    public ComidBean getComid() {
        return comid;
    }

    public void setComid(ComidBean comid) {
        this.comid = comid;
    }

    public String getHadShare() {
        return hadShare;
    }

    public void setHadShare(String hadShare) {
        this.hadShare = hadShare;
    }

    public String getHadCollection() {
        return hadCollection;
    }

    public void setHadCollection(String hadCollection) {
        this.hadCollection = hadCollection;
    }

    public List<DiscListBean> getDiscList() {
        return discList;
    }

    public void setDiscList(List<DiscListBean> discList) {
        this.discList = discList;
    }

    /**
     * Static nested and Serializable, so it serializes as part of Comic without needing an outer
     * instance.
     */
    public static class ComidBean implements Serializable {

        private String chapterTitle;
        /**
         * indexChapter is an int while indexComic below is a String, so the two cannot be compared
         * without a conversion.
         */
        private int indexChapter;
        private String indexComic;
        private String navbarName;
        private String coverPath;
        /**
         * 描述
         */
        private String comicSummary;
        private String country;
        /**
         * statusComplete and statusShelves are free Strings, so this class does not limit them to
         * any fixed set of values.
         */
        private String statusComplete;
        /**
         * 作者
         * */
        private String comicAuthor;
        /**
         * updateYmd and chapterDt are kept as raw Strings. No parsing happens here, so their
         * format is whatever was set.
         */
        private String updateYmd;
        private String statusShelves;
        private String chapterId;
        /**
         * 搜索热度
         * */
        private int numSearch;
        /**
         * 漫画名字
         * */
        private String comicName;
        /**
         * 收藏热度
         * */
        private int numCollection;
        /**
         * Stored and returned unchanged as a String, with no logic attached in this class.
         */
        private String cst;
        /**
         * 分享热度
         * */
        private int numShare;
        /**
         * 阅读热度
         * */
        private int numRead;
        /**
         * 评论热度
         * */
        private int numDiscuss;
        /**
         * All the num counters are ints, so each defaults to 0 and is capped at Integer.MAX_VALUE,
         * 2147483647.
         */
        private int numRecommend;
        private String comicId;
        private String chapterDt;
        private String navbarCode;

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

        public String getNavbarName() {
            return navbarName;
        }

        public void setNavbarName(String navbarName) {
            this.navbarName = navbarName;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getComicSummary() {
            return comicSummary;
        }

        public void setComicSummary(String comicSummary) {
            this.comicSummary = comicSummary;
        }

        public String getCountry() {
            return country;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public String getStatusComplete() {
            return statusComplete;
        }

        public void setStatusComplete(String statusComplete) {
            this.statusComplete = statusComplete;
        }

        public String getComicAuthor() {
            return comicAuthor;
        }

        public void setComicAuthor(String comicAuthor) {
            this.comicAuthor = comicAuthor;
        }

        public String getUpdateYmd() {
            return updateYmd;
        }

        public void setUpdateYmd(String updateYmd) {
            this.updateYmd = updateYmd;
        }

        public String getStatusShelves() {
            return statusShelves;
        }

        public void setStatusShelves(String statusShelves) {
            this.statusShelves = statusShelves;
        }

        public String getChapterId() {
            return chapterId;
        }

        public void setChapterId(String chapterId) {
            this.chapterId = chapterId;
        }

        public int getNumSearch() {
            return numSearch;
        }

        public void setNumSearch(int numSearch) {
            this.numSearch = numSearch;
        }

        public String getComicName() {
            return comicName;
        }

        public void setComicName(String comicName) {
            this.comicName = comicName;
        }

        public int getNumCollection() {
            return numCollection;
        }

        public void setNumCollection(int numCollection) {
            this.numCollection = numCollection;
        }

        public String getCst() {
            return cst;
        }

        public void setCst(String cst) {
            this.cst = cst;
        }

        public int getNumShare() {
            return numShare;
        }

        public void setNumShare(int numShare) {
            this.numShare = numShare;
        }

        public int getNumRead() {
            return numRead;
        }

        public void setNumRead(int numRead) {
            this.numRead = numRead;
        }

        public int getNumDiscuss() {
            return numDiscuss;
        }

        public void setNumDiscuss(int numDiscuss) {
            this.numDiscuss = numDiscuss;
        }

        public int getIndexChapter() {
            return indexChapter;
        }

        public void setIndexChapter(int indexChapter) {
            this.indexChapter = indexChapter;
        }


        public int getNumRecommend() {
            return numRecommend;
        }

        public void setNumRecommend(int numRecommend) {
            this.numRecommend = numRecommend;
        }

        public String getComicId() {
            return comicId;
        }

        public void setComicId(String comicId) {
            this.comicId = comicId;
        }

        public String getChapterDt() {
            return chapterDt;
        }

        public void setChapterDt(String chapterDt) {
            this.chapterDt = chapterDt;
        }

        public String getNavbarCode() {
            return navbarCode;
        }

        public void setNavbarCode(String navbarCode) {
            this.navbarCode = navbarCode;
        }
    }

    /**
     * One entry of discList. likeNum is an int counter, while isLike is a String, so the liked
     * state is held as text, not as a boolean.
     */
    public static class DiscListBean implements Serializable {
        private String content;
        private int likeNum;
        private String isLike;
        private String discId;


        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getDiscId() {
            return discId;
        }

        public void setDiscId(String discId) {
            this.discId = discId;
        }
    }

    /**
     * Holds two chapter positions side by side. Both are plain ints, so a ReadBean built without
     * calling its setters reports 0 for each.
     */
    public static class ReadBean implements Serializable {
        private int haveSeeIndexChapter;
        private int indexChapter;


        public int getHaveSeeIndexChapter() {
            return haveSeeIndexChapter;
        }

        public void setHaveSeeIndexChapter(int haveSeeIndexChapter) {
            this.haveSeeIndexChapter = haveSeeIndexChapter;
        }

        public int getIndexChapter() {
            return indexChapter;
        }

        public void setIndexChapter(int indexChapter) {
            this.indexChapter = indexChapter;
        }


    }
}
