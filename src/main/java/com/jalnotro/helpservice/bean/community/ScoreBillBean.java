/*
 * Groups a user's score bill: one stage summary plus three lists of balance entries, by
 * year-season, season-month and month. Every entry, whether the summary or a list item, uses the
 * same nested LastStageScoreBean type, so each object fills only the fields its role needs and
 * leaves the rest null or zero. Accessors store and hand back the very objects and lists given,
 * with no copying, so changes a caller makes to a returned list show up in this bean.
 */
package com.jalnotro.helpservice.bean.community;

import java.util.List;

public class ScoreBillBean {


    /**
     * lastStageScore : {"curScore":1000,"endDt":1000,"liftScore":1000,"stageNo":"string","startDt":1000,"sinceScore":1000,"tip":"string","totalScore":1000,"uid":"string","userId":"string"}
     * yearSeasonScoreBalanceVoList : [{"balStatus":1000,"startDt":1000,"title":"string"},{"balStatus":1000,"startDt":1000,"title":"string"}]
     * seasonMonthScoreBalanceVoList : [{"balStatus":1000,"startDt":1000,"title":"string"},{"balStatus":1000,"startDt":1000,"title":"string"}]
     * monthScoreBalanceVoList : [{"balStatus":1000,"startDt":1000,"title":"string"},{"balStatus":1000,"startDt":1000,"title":"string"}]
     */

    private LastStageScoreBean lastStageScore;
    /**
     * List items carry only title, balStatus and startDt in the sample, so the other nested fields
     * stay at their defaults.
     */
    private List<LastStageScoreBean> yearSeasonScoreBalanceVoList;
    private List<LastStageScoreBean> seasonMonthScoreBalanceVoList;
    private List<LastStageScoreBean> monthScoreBalanceVoList;


    public LastStageScoreBean getLastStageScore() {
        return lastStageScore;
    }

    public void setLastStageScore(LastStageScoreBean lastStageScore) {
        this.lastStageScore = lastStageScore;
    }

    /**
     * Returns null, not an empty list, until the setter has run; the same holds for the other two
     * list getters.
     */
    public List<LastStageScoreBean> getYearSeasonScoreBalanceVoList() {
        return yearSeasonScoreBalanceVoList;
    }

    public void setYearSeasonScoreBalanceVoList(List<LastStageScoreBean> yearSeasonScoreBalanceVoList) {
        this.yearSeasonScoreBalanceVoList = yearSeasonScoreBalanceVoList;
    }

    public List<LastStageScoreBean> getSeasonMonthScoreBalanceVoList() {
        return seasonMonthScoreBalanceVoList;
    }

    public void setSeasonMonthScoreBalanceVoList(List<LastStageScoreBean> seasonMonthScoreBalanceVoList) {
        this.seasonMonthScoreBalanceVoList = seasonMonthScoreBalanceVoList;
    }

    public List<LastStageScoreBean> getMonthScoreBalanceVoList() {
        return monthScoreBalanceVoList;
    }

    public void setMonthScoreBalanceVoList(List<LastStageScoreBean> monthScoreBalanceVoList) {
        this.monthScoreBalanceVoList = monthScoreBalanceVoList;
    }

    /**
     * Shared shape for both the summary and the balance entries; no field is checked, and nothing
     * ties the stage fields to the balance fields.
     */
    public static class LastStageScoreBean {
        /**
         * curScore : 1000
         * endDt : 1000
         * liftScore : 1000
         * stageNo : string
         * startDt : 1000
         * sinceScore : 1000
         * tip : string
         * totalScore : 1000
         * uid : string
         * userId : string
         * balStatus : 1000
         * title : string
         */

        private String title;
        private String uid;
        private String userId;
        /**
         * Dates are kept as the strings given, not parsed; the sample shows numbers here, so
         * comparing them as text orders by characters, not by value ("9" sorts after "1000").
         */
        private String startDt;
        private String endDt;
        /**
         * The four scores are primitive int, so an unset score reads as 0 and cannot be told apart
         * from a real 0; for example, a balance entry with only title, balStatus and startDt
         * reports curScore 0.
         */
        private int sinceScore;
        private int liftScore;
        private int curScore;
        private int totalScore;
        /**
         * Kept as a string although the sample shows a number; balDt, balMonth, balYear,
         * lastStageNo and remark below appear in no sample.
         */
        private String balStatus;
        private String balDt;
        private String balMonth;
        private String balYear;
        private String stageNo;
        private String lastStageNo;
        private String remark;


        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getStartDt() {
            return startDt;
        }

        public void setStartDt(String startDt) {
            this.startDt = startDt;
        }

        public String getEndDt() {
            return endDt;
        }

        public void setEndDt(String endDt) {
            this.endDt = endDt;
        }

        public int getSinceScore() {
            return sinceScore;
        }

        public void setSinceScore(int sinceScore) {
            this.sinceScore = sinceScore;
        }

        public int getLiftScore() {
            return liftScore;
        }

        public void setLiftScore(int liftScore) {
            this.liftScore = liftScore;
        }

        public int getCurScore() {
            return curScore;
        }

        public void setCurScore(int curScore) {
            this.curScore = curScore;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public String getBalStatus() {
            return balStatus;
        }

        public void setBalStatus(String balStatus) {
            this.balStatus = balStatus;
        }

        public String getBalDt() {
            return balDt;
        }

        public void setBalDt(String balDt) {
            this.balDt = balDt;
        }

        public String getBalMonth() {
            return balMonth;
        }

        public void setBalMonth(String balMonth) {
            this.balMonth = balMonth;
        }

        public String getBalYear() {
            return balYear;
        }

        public void setBalYear(String balYear) {
            this.balYear = balYear;
        }

        public String getStageNo() {
            return stageNo;
        }

        public void setStageNo(String stageNo) {
            this.stageNo = stageNo;
        }

        public String getLastStageNo() {
            return lastStageNo;
        }

        public void setLastStageNo(String lastStageNo) {
            this.lastStageNo = lastStageNo;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }
}
