/*
 * Carries a page of video rows together with the server's total count; each row holds the author,
 * the post, its counts and the user's like and collect state. Only viewNum, likeNum, collectNum,
 * shareNum, likeStatus and collectStatus have setters, so those are the fields a screen can update
 * in place after an action without reloading the page.
 */
package com.jalnotro.helpservice.module_video.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of short videos (dynamics of type video).
 */
public class VideoListBean implements Serializable {
    /**
     * A String, not a number, so it has to be parsed before any comparison with the count of rows
     * loaded.
     */
    private String totalCount;
    private List<RowsBean> rows;

    public String getTotalCount() {
        return totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Also the answer type of a single video's detail, so a detail row can stand in for a list
     * row.
     */
    public static class RowsBean implements Serializable {
        private String dymcId;
        private String userId;
        private String userName;
        private String headImg;
        /**
         * Sex, age and active level are Strings kept as received, with no parsing here.
         */
        private String sex;
        private String age;
        private String currActiveLevel;
        /** "4" and "5": accounts whose profile is not opened. */
        private String userAssort;
        /** "" none, "1"/"2" VIP, "3"/"4" SVIP. */
        public String vipType;
        /** "2": the membership has run out. */
        public String effectOrLose;
        private String content;
        private String coverPath;
        private String videoPath;
        private String topicName;
        private String musicTitle;
        /** "1" under review, "2" passed, "3" rejected. */
        private String checkStatus;
        /**
         * viewNum is a String while the other counts are ints; a new value comes as a String from
         * DymcViewNumBean and goes in through setViewNum with no conversion.
         */
        private String viewNum;
        private int likeNum;
        private int discNum;
        private int collectNum;
        private int shareNum;
        /** "1" liked by the user, "2" not. */
        private String likeStatus;
        /** "1" collected by the user, "2" not. */
        private String collectStatus;

        public String getDymcId() {
            return dymcId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getSex() {
            return sex;
        }

        public String getAge() {
            return age;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public String getUserAssort() {
            return userAssort;
        }

        public String getContent() {
            return content;
        }

        public String getCoverPath() {
            return coverPath;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getTopicName() {
            return topicName;
        }

        public String getMusicTitle() {
            return musicTitle;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public int getLikeNum() {
            return likeNum;
        }

        /**
         * likeNum and likeStatus are set separately and nothing here keeps them in step, so a like
         * toggle has to update both; for example liking a row with likeNum 7 and likeStatus "2"
         * gives 8 and "1".
         */
        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getDiscNum() {
            return discNum;
        }

        public int getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(int collectNum) {
            this.collectNum = collectNum;
        }

        /**
         * shareNum can be set but has no getter, so nothing shown reads it back.
         */
        public void setShareNum(int shareNum) {
            this.shareNum = shareNum;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(String collectStatus) {
            this.collectStatus = collectStatus;
        }
    }
}
