/*
 * Groups aggregate scores with a list of individual evaluation entries. The totals are plain
 * fields, not computed from consultUserList, so a caller that edits the list must set totalCount
 * and the scores itself to keep them consistent. Each setter stores its argument as passed and
 * each getter returns it.
 */
package com.jalnotro.helpservice.bean.lawyer;

import java.util.List;

/**
 * 类功能描述:用户评价
 */
public class UserEvaluateBean {

    /**
     * Primitive doubles start at 0.0 and cannot be null, so an unset score reads the same as a
     * real zero.
     */
    private double totalAttitudeScore;
    private double totalRespondScore;
    /**
     * Independent of consultUserList, so a bean whose list holds three entries still reports 0
     * until setTotalCount is called.
     */
    private int totalCount;
    private double totalColligateScore;
    private double totalProfeScore;
    /**
     * Null until set; the list is kept by reference, so changes to the caller's list show through
     * getConsultUserList.
     */
    private List<ConsultUserListBean> consultUserList;

    public double getTotalAttitudeScore() {
        return totalAttitudeScore;
    }

    public void setTotalAttitudeScore(double totalAttitudeScore) {
        this.totalAttitudeScore = totalAttitudeScore;
    }

    public double getTotalRespondScore() {
        return totalRespondScore;
    }

    public void setTotalRespondScore(double totalRespondScore) {
        this.totalRespondScore = totalRespondScore;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalColligateScore() {
        return totalColligateScore;
    }

    public void setTotalColligateScore(double totalColligateScore) {
        this.totalColligateScore = totalColligateScore;
    }

    public double getTotalProfeScore() {
        return totalProfeScore;
    }

    public void setTotalProfeScore(double totalProfeScore) {
        this.totalProfeScore = totalProfeScore;
    }

    public List<ConsultUserListBean> getConsultUserList() {
        return consultUserList;
    }

    public void setConsultUserList(List<ConsultUserListBean> consultUserList) {
        this.consultUserList = consultUserList;
    }

    public static class ConsultUserListBean {
        /**
         * Unlike the outer totals, each entry carries a single score, a primitive double that
         * defaults to 0.0.
         */
        private double colligateScore;
        private String headImg;
        /**
         * consultUserName and consultNickName are separate fields, and neither is copied into the
         * other.
         */
        private String consultUserName;
        /**
         * Stored as text and not interpreted here, so it does not control which name fields are
         * filled.
         */
        private String isAnon;
        private String cteDt;
        private String content;
        private String consultUserId;
        private String consultNickName;

        public double getColligateScore() {
            return colligateScore;
        }

        public void setColligateScore(double colligateScore) {
            this.colligateScore = colligateScore;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getConsultUserName() {
            return consultUserName;
        }

        public void setConsultUserName(String consultUserName) {
            this.consultUserName = consultUserName;
        }

        public String getIsAnon() {
            return isAnon;
        }

        public void setIsAnon(String isAnon) {
            this.isAnon = isAnon;
        }

        public String getCteDt() {
            return cteDt;
        }

        public void setCteDt(String cteDt) {
            this.cteDt = cteDt;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getConsultUserId() {
            return consultUserId;
        }

        public void setConsultUserId(String consultUserId) {
            this.consultUserId = consultUserId;
        }

        public String getConsultNickName() {
            return consultNickName;
        }

        public void setConsultNickName(String consultNickName) {
            this.consultNickName = consultNickName;
        }
    }
}
