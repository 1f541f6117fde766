/*
 * Wraps a list of comment message rows; the outer class holds only the list, and the nested class
 * is a getter/setter holder for one comment message's sender, content, image, reply and like
 * values. All row fields are private Strings with no initializer, so each reads null until set,
 * and nothing validates or converts them.
 */
package com.jalnotro.helpservice.bean.message;

import java.util.List;

public class CommentMsgsBean {
    /**
     * Package-private rather than private, so code in this package can read or replace it without
     * the accessors; null until assigned.
     */
    List<CommentMsgBean> rows;


    public List<CommentMsgBean> getRows() {
        return rows;
    }

    public void setRows(List<CommentMsgBean> rows) {
        this.rows = rows;
    }


    /**
     * Static, so rows can be created on their own without an outer CommentMsgsBean.
     */
    public static class CommentMsgBean {
        private String headImg;
        /**
         * Text, not an int, so a numeric age must be parsed before comparing.
         */
        private String age;
        private String sex;
        private String reply;
        private String msgId;
        private String detailId;
        private String imgPath;
        /**
         * Held as text; any code it carries is compared as a string, not parsed.
         */
        private String discType;
        private String msgContent;
        private String userName;
        private String sendDt;
        /**
         * Like state kept as a String rather than a boolean.
         */
        private String isLike;
        /**
         * The row's id fields (msgId, detailId, toUserId) are all plain strings, and no link
         * between them is enforced.
         */
        private String toUserId;

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getMsgContent() {
            return msgContent;
        }

        public void setMsgContent(String msgContent) {
            this.msgContent = msgContent;
        }

        public String getDiscType() {
            return discType;
        }

        public void setDiscType(String discType) {
            this.discType = discType;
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

        public String getMsgId() {
            return msgId;
        }

        public void setMsgId(String msgId) {
            this.msgId = msgId;
        }

        public String getReply() {
            return reply;
        }

        public void setReply(String reply) {
            this.reply = reply;
        }

        public String getSendDt() {
            return sendDt;
        }

        public void setSendDt(String sendDt) {
            this.sendDt = sendDt;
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

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public String getDetailId() {
            return detailId;
        }

        public void setDetailId(String detailId) {
            this.detailId = detailId;
        }


        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }
    }
}
