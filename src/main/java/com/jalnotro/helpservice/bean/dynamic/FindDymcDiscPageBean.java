/*
 * Models a page of comments on a post. The outer class holds a list of RowsBean, each row being
 * one comment with its author, timestamp and text, and each row in turn holds a list of
 * ReplyListBean replies. Both nested classes implement Serializable while the outer class does
 * not, so single comments or replies can be serialized without the page wrapper. A row that has
 * replies serializes only if its List implementation is serializable too.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.io.Serializable;
import java.util.List;

public class FindDymcDiscPageBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One reply under a comment, naming both the sender and, through toUserId and toUserName, the
     * user replied to. Most fields have setters, so a caller can assemble a reply field by field
     * instead of only loading it.
     */
    public static class ReplyListBean implements Serializable {
        private String fromUserId;
        private String fromUserName;
        private String discReplyId;
        private String content;
        private String fromUserHeadImg;
        private String likeCount;
        private String replyDt;
        private String replyTime;
        private String replyType;
        private String toUserId;
        private String toUserName;
        /**
         * Stored as a string, like likeCount, so any count or flag here must be parsed by the
         * reader.
         */
        private String like;

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getDiscReplyId() {
            return discReplyId;
        }

        public void setDiscReplyId(String discReplyId) {
            this.discReplyId = discReplyId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setFromUserHeadImg(String fromUserHeadImg) {
            this.fromUserHeadImg = fromUserHeadImg;
        }

        public void setLikeCount(String likeCount) {
            this.likeCount = likeCount;
        }

        public void setReplyDt(String replyDt) {
            this.replyDt = replyDt;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public void setReplyType(String replyType) {
            this.replyType = replyType;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public void setLike(String like) {
            this.like = like;
        }
    }

    /**
     * replyTotal is a string held apart from replyList. Nothing here keeps the two in step, so a
     * caller that adds a reply must update replyTotal itself through its setter.
     */
    public static class RowsBean implements Serializable {
        private String replyTotal;
        private String userId;
        private String userName;
        private String discId;
        private String dymcId;
        private String discDt;
        private String userHeadImg;
        private String content;
        private List<ReplyListBean> replyList;

        public String getReplyTotal() {
            return replyTotal;
        }

        public void setReplyTotal(String replyTotal) {
            this.replyTotal = replyTotal;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getDiscId() {
            return discId;
        }

        public String getDymcId() {
            return dymcId;
        }

        public String getDiscDt() {
            return discDt;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getContent() {
            return content;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }
    }
}
