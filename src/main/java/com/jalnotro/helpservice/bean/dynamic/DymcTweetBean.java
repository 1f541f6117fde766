/*
 * Holds a page of tweet rows with a total count given as text. Each row describes one post with
 * author details, media references, counts and a list of gift entries holding head images. Only
 * followStatus, likeStatus and collectStatus have setters, so those are the only private values
 * that can change after a row is built; the rest are read through getters only.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.ArrayList;
import java.util.List;

public class DymcTweetBean {
    private String totalCount;
    private List<RowsBean> rows;

    public String getTotalCount() {
        return totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String userId;
        private String nickName;
        private String content;
        /**
         * imagePath is declared as ArrayList rather than List, so the getter hands back a concrete
         * ArrayList and the field type can't be widened without changing that getter's signature
         * too.
         */
        private ArrayList<String> imagePath;
        private String dymcId;
        private String headImg;
        private String followStatus;
        private String likeStatus;
        private String collectStatus;
        /**
         * isFriend is text, not a boolean, and has no setter.
         */
        private String isFriend;
        private String currActiveLevel;
        private String age;
        private String sex;
        /**
         * distance, oldTime and viewNum are text, so ordering rows by them needs parsing first.
         */
        private String distance;
        private String oldTime;
        private String viewNum;
        private String videoPath;
        private String attachType;
        /**
         * Each gift entry holds only a head image; the list reads null when unset, so it needs a
         * check before iterating.
         */
        private List<RowsBean.SendGiftsListBean> sendGiftsList;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getContent() {
            return content;
        }

        public ArrayList<String> getImagePath() {
            return imagePath;
        }

        public String getDymcId() {
            return dymcId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        /**
         * Each of the three status setters stores the given text without checking it.
         */
        public void setFollowStatus(String followStatus) {
            this.followStatus = followStatus;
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

        public String getIsFriend() {
            return isFriend;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getDistance() {
            return distance;
        }

        public String getOldTime() {
            return oldTime;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getAttachType() {
            return attachType;
        }

        public List<RowsBean.SendGiftsListBean> getSendGiftsList() {
            return sendGiftsList;
        }

        public static class SendGiftsListBean {
            private String headImg;

            public String getHeadImg() {
                return headImg;
            }
        }
    }
}
