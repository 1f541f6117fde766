/*
 * Models a comment page as a two-level tree: the page holds a total and its rows, and each row is
 * a comment with its own list of replies. Replies carry no list of their own, so the nesting stops
 * at two levels. Every level implements Serializable, which Java serialization needs for each
 * object reachable from the outer bean. total is set apart from rows, so nothing here keeps it
 * equal to rows.size(); the same holds between replyTotal and replyList in each comment. Getters
 * return the stored lists themselves, so a list changed through a getter changes the bean.
 */
package com.jalnotro.helpservice.module_information.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of comments on a news item, each with its replies. isLike "1" means liked by the user.
 */
public class InfoMsgBean implements Serializable {
    /**
     * An int, so it reads 0 both when set to 0 and when never set.
     */
    private int total;
    /**
     * Null until setRows is called, so code that iterates it has to check for null first.
     */
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One comment, made of the author fields from userId to currActiveLevel, the text and its
     * time, its like state, and its replies. age, sex and currActiveLevel are Strings, so any
     * numeric use of them needs parsing first.
     */
    public static class RowsBean implements Serializable {
        private String discId;
        private String userId;
        private String nickName;
        private String headImg;
        private String age;
        private String sex;
        private String currActiveLevel;
        private String content;
        private String discTime;
        private String isLike;
        /**
         * likeNum and replyTotal are ints that read 0 when unset, while the isLike flag beside
         * them is a String and reads null.
         */
        private int likeNum;
        /**
         * Set separately from replyList, so replyTotal can differ from replyList.size() and
         * nothing in this class ties the two together.
         */
        private int replyTotal;
        private List<ReplyListBean> replyList;

        public String getDiscId() {
            return discId;
        }

        public void setDiscId(String discId) {
            this.discId = discId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public void setCurrActiveLevel(String currActiveLevel) {
            this.currActiveLevel = currActiveLevel;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDiscTime() {
            return discTime;
        }

        public void setDiscTime(String discTime) {
            this.discTime = discTime;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public int getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(int likeNum) {
            this.likeNum = likeNum;
        }

        public int getReplyTotal() {
            return replyTotal;
        }

        public void setReplyTotal(int replyTotal) {
            this.replyTotal = replyTotal;
        }

        public List<ReplyListBean> getReplyList() {
            return replyList;
        }

        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /**
         * One reply, flattened. The sender's details are held in from* fields, while for the user
         * replied to only toUserName is kept, with no id, image or age.
         */
        public static class ReplyListBean implements Serializable {
            private String discReplyId;
            private String fromUserId;
            private String fromUserName;
            private String fromUserHeadImg;
            private String fromUserAge;
            private String fromUserCurrActiveLevel;
            private String toUserName;
            private String content;
            private String replyTime;
            /**
             * replyType is a free String, and this class defines and checks no values for it.
             */
            private String replyType;
            /**
             * Like state of the reply itself, kept apart from the parent comment's isLike and
             * likeNum.
             */
            private String isLike;
            private int likeNum;

            public String getDiscReplyId() {
                return discReplyId;
            }

            public void setDiscReplyId(String discReplyId) {
                this.discReplyId = discReplyId;
            }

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

            public String getFromUserHeadImg() {
                return fromUserHeadImg;
            }

            public void setFromUserHeadImg(String fromUserHeadImg) {
                this.fromUserHeadImg = fromUserHeadImg;
            }

            public String getFromUserAge() {
                return fromUserAge;
            }

            public void setFromUserAge(String fromUserAge) {
                this.fromUserAge = fromUserAge;
            }

            public String getFromUserCurrActiveLevel() {
                return fromUserCurrActiveLevel;
            }

            public void setFromUserCurrActiveLevel(String fromUserCurrActiveLevel) {
                this.fromUserCurrActiveLevel = fromUserCurrActiveLevel;
            }

            public String getToUserName() {
                return toUserName;
            }

            public void setToUserName(String toUserName) {
                this.toUserName = toUserName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public void setReplyTime(String replyTime) {
                this.replyTime = replyTime;
            }

            public String getReplyType() {
                return replyType;
            }

            public void setReplyType(String replyType) {
                this.replyType = replyType;
            }

            public String getIsLike() {
                return isLike;
            }

            public void setIsLike(String isLike) {
                this.isLike = isLike;
            }

            public int getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(int likeNum) {
                this.likeNum = likeNum;
            }
        }
    }
}
