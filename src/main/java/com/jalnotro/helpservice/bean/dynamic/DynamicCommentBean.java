/*
 * Holds one comment's text and ids, its author's profile fields, like data, and the replies under
 * it as nested ReplyListBean entries. Only plain fields and accessors live here;
 * DynamicCommentAdapter reads the nested reply type to draw each reply row. Inside this file the
 * simple name ReplyListBean means the nested class, because a member type hides the same-named
 * top-level class of the package. Outside this file it is written
 * DynamicCommentBean.ReplyListBean.
 */
package com.jalnotro.helpservice.bean.dynamic;

import java.util.List;

/**评论
 */

public class DynamicCommentBean {

    private String content;
    private String dymcId;
    private String userId;
    private String discId;
    private String userName;
    private String discType;
    /**
     * Both counts are primitive int, so a value never set reads as 0, and nothing here checks them
     * against the size of replyList.
     */
    private int replyTotal;
    private String replyContent;
    private int total;
    private String userHeadImg;
    private String sex;
    private String ageByBirth;
    /**
     * A string flag, not a boolean; the adapter compares the nested reply's like against "1".
     */
    private String like;
    //点赞次数
    private int likeCount;

    /**
     * Both times are stored as the strings given; neither is parsed or derived from the other.
     */
    private String discDt;
    private String discTime;

    /**
     * Null until set; the getter returns this list itself, so items a caller adds or removes
     * change this bean.
     */
    private List<ReplyListBean> replyList;

    public String getReplyContent() {
        return replyContent;
    }

    public void setReplyContent(String replyContent) {
        this.replyContent = replyContent;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAgeByBirth() {
        return ageByBirth;
    }

    public void setAgeByBirth(String ageByBirth) {
        this.ageByBirth = ageByBirth;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getDiscDt() {
        return discDt;
    }

    public void setDiscDt(String discDt) {
        this.discDt = discDt;
    }

    public String getLike() {
        return like;
    }

    public void setLike(String like) {
        this.like = like;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDymcId() {
        return dymcId;
    }

    public void setDymcId(String dymcId) {
        this.dymcId = dymcId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDiscId() {
        return discId;
    }

    public void setDiscId(String discId) {
        this.discId = discId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDiscType() {
        return discType;
    }

    public void setDiscType(String discType) {
        this.discType = discType;
    }

    public List<ReplyListBean> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListBean> replyList) {
        this.replyList = replyList;
    }

    public int getReplyTotal() {
        return replyTotal;
    }

    public void setReplyTotal(int replyTotal) {
        this.replyTotal = replyTotal;
    }

    public String getDiscTime() {
        return discTime;
    }

    public void setDiscTime(String discTime) {
        this.discTime = discTime;
    }

    /**
     * Also a plain holder; DynamicCommentAdapter reads its avatar, name, date, like flag, like
     * count, reply type, target name and content.
     */
    public static class ReplyListBean {

        private String fromUserId;
        private String toUserId;
        private String content;
        private String discReplyId;
        private String fromUserHeadImg;
        private String fromUserName;
        /**
         * The adapter selects the like button only when this is exactly "1".
         */
        private String like;
        //点赞次数
        private int likeCount;
        //1:评论内容 2:回复某人
        private String replyType;
        /**
         * Shown as the row's time text by the adapter; replyTime is kept separately and is not
         * read there.
         */
        private String replyDt;
        private String replyTime;
        private String replyContent;
        /**
         * Used by the adapter only for type "2", where it is HTML-escaped and a null prints as
         * "null".
         */
        private String toUserName;

        public String getReplyTime() {
            return replyTime;
        }

        public void setReplyTime(String replyTime) {
            this.replyTime = replyTime;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getReplyType() {
            return replyType;
        }

        public void setReplyType(String replyType) {
            this.replyType = replyType;
        }

        /**
         * The adapter turns this int into text for the like counter; being primitive, an unset
         * count shows as 0.
         */
        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public String getToUserName() {
            return toUserName;
        }

        public void setToUserName(String toUserName) {
            this.toUserName = toUserName;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getReplyDt() {
            return replyDt;
        }

        public void setReplyDt(String replyDt) {
            this.replyDt = replyDt;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        /**
         * Declared below the accessors; field position has no effect here because none of these
         * fields has an initializer.
         */
        private String fromUserSex;
        private String fromUserAge;

        public String getFromUserName() {
            return fromUserName;
        }

        public void setFromUserName(String fromUserName) {
            this.fromUserName = fromUserName;
        }

        public String getFromUserId() {
            return fromUserId;
        }

        public void setFromUserId(String fromUserId) {
            this.fromUserId = fromUserId;
        }

        /**
         * The adapter loads this into a round avatar, falling back to a default head image when
         * the value is null or the load fails.
         */
        public String getFromUserHeadImg() {
            return fromUserHeadImg;
        }

        public void setFromUserHeadImg(String fromUserHeadImg) {
            this.fromUserHeadImg = fromUserHeadImg;
        }

        public String getDiscReplyId() {
            return discReplyId;
        }

        public void setDiscReplyId(String discReplyId) {
            this.discReplyId = discReplyId;
        }

        public String getFromUserSex() {
            return fromUserSex;
        }

        public void setFromUserSex(String fromUserSex) {
            this.fromUserSex = fromUserSex;
        }

        public String getFromUserAge() {
            return fromUserAge;
        }

        public void setFromUserAge(String fromUserAge) {
            this.fromUserAge = fromUserAge;
        }

    }
}
