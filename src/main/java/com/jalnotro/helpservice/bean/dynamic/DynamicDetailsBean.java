/*
 * Holds the detail of a single post as one RowBean under row. The outer class only exposes it
 * through getRow, and nothing in the class assigns row, so it stays null until something fills it
 * by reflection. RowBean carries the author fields, the post's text and media, counters and the
 * viewer's relation flags, all as strings. It also holds a list of SendGiftsListBean entries, each
 * holding just a head image path. Only dymcId and sendGiftsList have setters, so those two are the
 * values a caller can replace after the object is built.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailsBean {
    private RowBean row;

    public RowBean getRow() {
        return row;
    }

    /**
     * Counters such as viewNum and giftsNum and flags such as likeStatus are strings, so a caller
     * must parse them before arithmetic or comparison and handle null or non-numeric text.
     */
    public static class RowBean {
        private String userId;
        private String nickName;
        private String headImg;
        private String dymcId;
        private List<RowBean.SendGiftsListBean> sendGiftsList;
        private String attachType;
        /**
         * Declared as ArrayList rather than List, so any value placed here must be an ArrayList.
         */
        private ArrayList<String> imagePath;
        private String videoPath;
        private String currActiveLevel;
        private String age;
        private String sex;
        private String isFriend;
        private String followStatus;
        private String content;
        private String oldTime;
        private String viewNum;
        private String likeStatus;
        private String collectStatus;
        private String giftsNum;
        private String address;
        private String shareType;
        private String title;
        private String content1;
        private String detailId;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getDymcId() {
            return dymcId;
        }

        public void setDymcId(String dymcId) {
            this.dymcId = dymcId;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this bean.
         */
        public List<RowBean.SendGiftsListBean> getSendGiftsList() {
            return sendGiftsList;
        }

        public void setSendGiftsList(List<RowBean.SendGiftsListBean> sendGiftsList) {
            this.sendGiftsList = sendGiftsList;
        }

        public String getAttachType() {
            return attachType;
        }

        public ArrayList<String> getImagePath() {
            return imagePath;
        }

        public String getVideoPath() {
            return videoPath;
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

        public String getIsFriend() {
            return isFriend;
        }

        public String getFollowStatus() {
            return followStatus;
        }

        public String getContent() {
            return content;
        }

        public String getOldTime() {
            return oldTime;
        }

        public String getViewNum() {
            return viewNum;
        }

        public String getLikeStatus() {
            return likeStatus;
        }

        public String getCollectStatus() {
            return collectStatus;
        }

        public String getGiftsNum() {
            return giftsNum;
        }

        public String getAddress() {
            return address;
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

        public static class SendGiftsListBean {
            private String headImg;

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
