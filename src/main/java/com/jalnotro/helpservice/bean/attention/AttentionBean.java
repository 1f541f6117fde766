/*
 * Holds a list of feed posts, each carrying author details, interaction status values, media
 * references and comments. Within a post, only the like status, collect status and comment list
 * have setters, so those are the only private values that can change after the object is built.
 * Three VIP values are public fields with no accessors.
 */
package com.jalnotro.helpservice.bean.attention;

import com.jalnotro.helpservice.bean.DiscListBean;
import java.util.List;

public class AttentionBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    /**
     * DataListBean has the same fields as DymcNearBean.DataListBean minus its id, login, gift,
     * city, second-content and date fields, but the two are separate types and one cannot stand in
     * for the other.
     */
    public static class DataListBean {
        private String userId;
        private String followStatus;
        private String nickName;
        private String dymcId;
        private String headImg;
        private String likeStatus;
        private String collectStatus;
        private String address;
        private String currActiveLevel;
        private String age;
        private String sex;
        private String content;
        private String videoPath;
        private String attachType;
        /**
         * imagePath reads null when unset, so iterating it needs a null check first.
         */
        private List<String> imagePath;
        /**
         * Each mentioned user carries only a nickname.
         */
        private List<DataListBean.MentionUsersBean> mentionUsers;
        /**
         * Comment entries use the shared DiscListBean type and can be replaced as a whole through
         * setDiscList.
         */
        private List<DiscListBean> discList;
        private String shareType;
        private String title;
        private String content1;
        private String detailId;
        /**
         * These three are public and have no accessors, so any code can read or overwrite them
         * directly.
         */
        public String vipType;
        public String effectOrLose;
        public String vipLevel;

        public String getUserId() {
            return userId;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public String getNickName() {
            return nickName;
        }

        public String getDymcId() {
            return dymcId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        /**
         * Status values are text; the setter stores whatever string is given, with no check on its
         * value.
         */
        public void setLikeStatus(String likeStatus) {
            this.likeStatus = likeStatus;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public void setCollectStatus(String collectStatus) {
            this.collectStatus = collectStatus;
        }

        public String getAddress() {
            return address;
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

        public String getContent() {
            return content;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public String getAttachType() {
            return attachType;
        }

        public List<String> getImagePath() {
            return imagePath;
        }

        public List<DataListBean.MentionUsersBean> getMentionUsers() {
            return mentionUsers;
        }

        public List<DiscListBean> getDiscList() {
            return discList;
        }

        /**
         * Replaces the list reference itself; the previous list object is left unchanged.
         */
        public void setDiscList(List<DiscListBean> discList) {
            this.discList = discList;
        }

        public String getShareType() {
            return shareType;
        }

        public String getTitle() {
            return title;
        }

        public String getContent1() {
            return content1;
        }

        public String getDetailId() {
            return detailId;
        }

        /**
         * Mentioned users have only a nickname getter and no setter.
         */
        public static class MentionUsersBean {
            private String nickName;

            public String getNickName() {
                return nickName;
            }
        }
    }
}
