/*
 * Carries a page of comments, each with its author, text, time, like state and a first batch of
 * replies, and each reply with its sender, optional addressee and like state. Gson fills a
 * comment's content from either of two JSON names, and when both appear in one object it keeps the
 * one that comes last. Like state, like count, reply total and reply list have setters, so a
 * screen can change them on the loaded objects without fetching the page again.
 */
package com.jalnotro.helpservice.module_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of comments of a video, each with its first replies.
 */
public class VideoMsgBean implements Serializable {
    /**
     * total is an int here, unlike VideoListBean's String totalCount.
     */
    private int total;
    private List<RowsBean> rows;

    public int getTotal() {
        return total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    /** A comment. */
    public static class RowsBean implements Serializable {
        private String discId;
        private String discType;
        private String dymcId;
        private String userId;
        private String userName;
        private String userHeadImg;
        private String sex;
        private String ageByBirth;
        private String currActiveLevel;
        /** Sent as replyContent (VideoViewModel.reqDymcDiscReply). */
        @SerializedName(value = "content", alternate = {"replyContent"})
        private String content;
        /**
         * discTime, like ageByBirth and currActiveLevel, stays a String as received.
         */
        private String discTime;
        /** "1" liked by the user. */
        private String like;
        /**
         * likeCount and like are separate fields and a like toggle has to change both: from like
         * "1" and likeCount 3, an unlike leaves likeCount 2.
         */
        private int likeCount;
        /**
         * replyTotal counts all replies while replyList holds only the first ones, so replyTotal 5
         * with two listed replies means three more to fetch.
         */
        private int replyTotal;
        private List<ReplyListBean> replyList;

        public String getDiscId() {
            return discId;
        }

        public String getDiscType() {
            return discType;
        }

        public String getDymcId() {
            return dymcId;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getSex() {
            return sex;
        }

        public String getAgeByBirth() {
            return ageByBirth;
        }

        public String getCurrActiveLevel() {
            return currActiveLevel;
        }

        public String getContent() {
            return content;
        }

        public String getDiscTime() {
            return discTime;
        }

        public String getLike() {
            return like;
        }

        public void setLike(String like) {
            this.like = like;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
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

        /**
         * Lets a caller swap in another reply list, for instance one taken from the RowsBean that
         * getDymcDiscReplyList answers with.
         */
        public void setReplyList(List<ReplyListBean> replyList) {
            this.replyList = replyList;
        }

        /** A reply under a comment. */
        public static class ReplyListBean implements Serializable {
            private String discReplyId;
            /** "1" a reply to a reply (then toUserName is set), "2" a reply to the comment. */
            private String replyType;
            private String fromUserId;
            private String fromUserName;
            private String fromUserHeadImg;
            private String fromUserSex;
            private String fromUserAge;
            private String fromUserCurrActiveLevel;
            /**
             * Null-check before display: only replies of type "1" are said to carry it.
             */
            private String toUserName;
            private String content;
            private String replyTime;
            /** "1" liked by the user. */
            private String like;
            /**
             * As with the comment, like and likeCount change separately and a toggle must update
             * both.
             */
            private int likeCount;

            public String getDiscReplyId() {
                return discReplyId;
            }

            public String getReplyType() {
                return replyType;
            }

            public String getFromUserId() {
                return fromUserId;
            }

            public String getFromUserName() {
                return fromUserName;
            }

            public String getFromUserHeadImg() {
                return fromUserHeadImg;
            }

            public String getFromUserSex() {
                return fromUserSex;
            }

            public String getFromUserAge() {
                return fromUserAge;
            }

            public String getFromUserCurrActiveLevel() {
                return fromUserCurrActiveLevel;
            }

            public String getToUserName() {
                return toUserName;
            }

            public String getContent() {
                return content;
            }

            public String getReplyTime() {
                return replyTime;
            }

            public String getLike() {
                return like;
            }

            public void setLike(String like) {
                this.like = like;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public void setLikeCount(int likeCount) {
                this.likeCount = likeCount;
            }
        }
    }
}
