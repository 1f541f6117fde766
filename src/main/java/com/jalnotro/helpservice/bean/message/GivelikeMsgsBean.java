/*
 * Wraps a list of like message rows; the outer class holds only the list, and the nested class is
 * a getter/setter holder for one like, with the user, target content, media paths, type and ids.
 * Every row field is a private String with no initializer, so unset values read null and any codes
 * or times stay as text for the caller to interpret.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class GivelikeMsgsBean {
    /**
     * Package-private, so same-package code can reach it without the accessors; null until
     * assigned.
     */
    List<GivelikeMsgBean> rows;

    public List<GivelikeMsgBean> getRows() {
        return rows;
    }

    public void setRows(List<GivelikeMsgBean> rows) {
        this.rows = rows;
    }

    /**
     * Static, so rows are created without an outer instance.
     */
    public static class GivelikeMsgBean {
        private String headImg;
        private String imgPath;
        /**
         * Kept as text as received; sorting by it compares strings, not times.
         */
        private String likeDt;
        private String userName;
        private String age;
        private String sex;
        /**
         * Sits beside imgPath, so a row can carry either or both paths; nothing here requires one
         * of them.
         */
        private String videoPath;
        private String toUserName;
        private String msgContent;
        private String msgId;
        /**
         * The type code is a string; compare with equals rather than parsing, since it may be
         * null.
         */
        private String likeType;
        private String reply;
        private String detailId;
        /**
         * Separate from detailId and msgId; nothing links the ids, so each must be read for its
         * own purpose.
         */
        private String interactUserId;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getImgPath() {
            return imgPath;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public String getLikeDt() {
            return likeDt;
        }

        public void setLikeDt(String likeDt) {
            this.likeDt = likeDt;
        }

        public String getLikeType() {
            return likeType;
        }

        public void setLikeType(String likeType) {
            this.likeType = likeType;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getVideoPath() {
            return videoPath;
        }

        public void setVideoPath(String videoPath) {
            this.videoPath = videoPath;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }

        public String getInteractUserId() {
            return interactUserId;
        }

        public void setInteractUserId(String interactUserId) {
            this.interactUserId = interactUserId;
        }
    }
}
