/*
 * Holds lawyer match results as a total count plus a list of rows, each row holding one lawyer
 * reply to a consultation along with a selection flag. Every field is private with one getter and
 * one setter and no other logic.
 */
package com.jalnotro.helpservice.bean.personalCenter;

import java.util.List;

public class LawyerMatingBean {

    /**
     * Stored apart from rows; nothing here ties it to rows.size(), so the two can differ.
     */
    private int totalCount;
    /**
     * Null until setRows runs, so check before iterating.
     */
    private List<RowsBean> rows;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested, so rows can be built without an outer LawyerMatingBean instance.
     */
    public static class RowsBean {

        /**
         * The only int in the row; it reads as 0 when never set.
         */
        private int colligateScore;
        /**
         * consultId and consultReplyId are kept separately, so one row points at both a
         * consultation and a specific reply to it.
         */
        private String consultId;
        private String consultReplyId;
        private String content;
        private String cteDt;
        private String lawyerId;
        private String position;
        private String realName;
        private String replyContent;
        private String uid;
        /**
         * Defaults to false; the accessors are isSelect() and setSelect(), the boolean
         * getter/setter naming for this field.
         */
        private boolean isSelect;

        public String getLawyerId() {
            return lawyerId;
        }

        public void setLawyerId(String lawyerId) {
            this.lawyerId = lawyerId;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * No this prefix is needed here because the parameter name differs from the field name.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getColligateScore() {
            return colligateScore;
        }

        public void setColligateScore(int colligateScore) {
            this.colligateScore = colligateScore;
        }

        public String getConsultId() {
            return consultId;
        }

        public void setConsultId(String consultId) {
            this.consultId = consultId;
        }

        public String getConsultReplyId() {
            return consultReplyId;
        }

        public void setConsultReplyId(String consultReplyId) {
            this.consultReplyId = consultReplyId;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCteDt() {
            return cteDt;
        }

        public void setCteDt(String cteDt) {
            this.cteDt = cteDt;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }
    }
}
