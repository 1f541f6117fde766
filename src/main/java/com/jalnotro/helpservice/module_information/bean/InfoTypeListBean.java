/*
 * Groups one list response into three parts: the rows drawn as list items, the banner rows, and
 * the topic header in syncMap. RowsBean implements the multi-item interface of the
 * BaseRecyclerViewAdapterHelper library, whose multi-type adapters pick an item layout from
 * getItemType, so the String infoType on each row decides how that row is drawn. bannerRows and
 * syncMap have getters but no setters, so within this class only rows can be replaced. Every class
 * here implements Serializable, so the whole tree can go through Java serialization.
 */
package com.jalnotro.helpservice.module_information.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One page of news items (rows), the channel banner (bannerRows), and for a special topic its own details (syncMap).
 */
public class InfoTypeListBean implements Serializable {
    private List<RowsBean> rows;
    private List<BannerRowsBean> bannerRows;
    private SyncMapBean syncMap;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public List<BannerRowsBean> getBannerRows() {
        return bannerRows;
    }

    public SyncMapBean getSyncMap() {
        return syncMap;
    }

    /**
     * infoType is the server's type ("1" text, "2" video, "3" special topic, "4" pictures); the
     * lists rewrite it to a display subtype ("11", "12", "21", "41") that is also the item type.
     */
    public static class RowsBean implements Serializable, MultiItemEntity {
        private String infoId;
        private String collectId;
        /**
         * getItemType parses this field afresh on every call. Any value written here therefore
         * takes effect as the row's item type at once, with no cached copy to update.
         */
        private String infoType;
        private String title;
        private String publishDt;
        /**
         * viewNum, videoSize and count are Strings, so any arithmetic or comparison on them needs
         * parsing first.
         */
        private String viewNum;
        private String mediaName;
        private List<String> attach;
        private String coverPath;
        private String videoSize;
        private String count;
        /**
         * A plain boolean that starts false. Within this class it is written only through
         * setChoice and is unrelated to the other row fields.
         */
        private boolean choice;

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getCollectId() {
            return collectId;
        }

        public void setCollectId(String collectId) {
            this.collectId = collectId;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPublishDt() {
            return publishDt;
        }

        public void setPublishDt(String publishDt) {
            this.publishDt = publishDt;
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getMediaName() {
            return mediaName;
        }

        public void setMediaName(String mediaName) {
            this.mediaName = mediaName;
        }

        public List<String> getAttach() {
            return attach;
        }

        public void setAttach(List<String> attach) {
            this.attach = attach;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public String getVideoSize() {
            return videoSize;
        }

        public void setVideoSize(String videoSize) {
            this.videoSize = videoSize;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        /**
         * Derives the item type by parsing infoType as a base-10 int: "12" gives 12.
         * Integer.parseInt throws NumberFormatException for null, empty, non-digit or out-of-range
         * text, so "abc", "", null, " 1" and "99999999999" all give 0, and every such row shares
         * type 0. Text such as "-3" parses and gives -3.
         */
        @Override
        public int getItemType() {
            try {
                return Integer.parseInt(infoType);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        public boolean isChoice() {
            return choice;
        }

        public void setChoice(boolean choice) {
            this.choice = choice;
        }
    }

    /**
     * A banner entry. Its attach is one String, whereas RowsBean's attach is a list of Strings, so
     * the two cannot be copied into each other field for field.
     */
    public static class BannerRowsBean implements Serializable {
        private String infoId;
        private String infoType;
        private String title;
        private String attach;

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getInfoType() {
            return infoType;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAttach() {
            return attach;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }
    }

    /**
     * Topic header: imgPath stands where the rows have coverPath, and viewNum and isCollection are
     * Strings, like the row fields.
     */
    public static class SyncMapBean implements Serializable {
        private String infoId;
        private String title;
        private String imgPath;
        private String publishDt;
        private String viewNum;
        private String isCollection;

        public String getInfoId() {
            return infoId;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getPublishDt() {
            return publishDt;
        }

        public void setPublishDt(String publishDt) {
            this.publishDt = publishDt;
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(String isCollection) {
            this.isCollection = isCollection;
        }
    }
}
