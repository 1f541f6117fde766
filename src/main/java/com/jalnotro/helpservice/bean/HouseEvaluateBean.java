/*
 * Models a list of evaluation rows, each read-only: ids, author, text, like, hate and reply counts
 * and flags as strings, plus a numeric score.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class HouseEvaluateBean {
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {
        private String evaluateId;
        private String userName;
        private String userHeadImg;
        private String cteDt;
        private String content;
        private String likesNum;
        private String hateNum;
        private String replyNum;
        /**
         * Flags are held as strings and compared as text; they are null when absent.
         */
        private String isHate;
        private String isLike;
        /**
         * The only primitive field. When absent it reads 0.0, not null, so a missing score and a
         * real score of zero look the same to callers.
         */
        private double colligateScore;

        public String getEvaluateId() {
            return evaluateId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserHeadImg() {
            return userHeadImg;
        }

        public String getCteDt() {
            return cteDt;
        }

        public String getContent() {
            return content;
        }

        public String getLikesNum() {
            return likesNum;
        }

        public String getHateNum() {
            return hateNum;
        }

        public String getReplyNum() {
            return replyNum;
        }

        public String getIsHate() {
            return isHate;
        }

        public String getIsLike() {
            return isLike;
        }

        public double getColligateScore() {
            return colligateScore;
        }
    }
}
