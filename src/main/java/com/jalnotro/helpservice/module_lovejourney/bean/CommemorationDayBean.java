/*
 * Groups a page of commemoration days for one couple. It has a CoupleRelationInfoBean with both
 * partners' ids, nicknames and head images plus a love-day distance, a total count, and a list of
 * CommemorationDayListBean entries. Both nested types are static, so they can be built and filled
 * without an outer instance. This class does not check any field or keep fields in sync with each
 * other.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.util.List;

public class CommemorationDayBean {

    private CoupleRelationInfoBean coupleRelationInfo;
    /**
     * totalCount is set apart from the list, so it can describe more entries than the list holds,
     * for example a total of 12 while the list carries a page of 10.
     */
    private int totalCount;
    /**
     * The list is null until set. The getter returns the same list object the setter received, so
     * changes made through either reference show in both.
     */
    private List<CommemorationDayListBean> commemorationDayList;

    public CoupleRelationInfoBean getCoupleRelationInfo() {
        return coupleRelationInfo;
    }

    public void setCoupleRelationInfo(CoupleRelationInfoBean coupleRelationInfo) {
        this.coupleRelationInfo = coupleRelationInfo;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<CommemorationDayListBean> getCommemorationDayList() {
        return commemorationDayList;
    }

    public void setCommemorationDayList(List<CommemorationDayListBean> commemorationDayList) {
        this.commemorationDayList = commemorationDayList;
    }

    /**
     * This nested type shares its simple name with the top-level CoupleRelationInfoBean in the
     * same package but holds different fields. Code must import or qualify
     * CommemorationDayBean.CoupleRelationInfoBean to get this one.
     */
    public static class CoupleRelationInfoBean {

        /**
         * Kept as text here, unlike the int distanceLoveDayNum in AboutUsBean, so numeric use
         * needs parsing by the reader.
         */
        private String distanceLoveDayNum;
        private String femaleUserHeadImg;
        private String femaleUserId;
        private String femaleUserNickName;
        private String maleUserHeadImg;
        private String maleUserId;
        private String maleUserNickName;

        public String getDistanceLoveDayNum() {
            return distanceLoveDayNum;
        }

        public void setDistanceLoveDayNum(String distanceLoveDayNum) {
            this.distanceLoveDayNum = distanceLoveDayNum;
        }

        public String getFemaleUserHeadImg() {
            return femaleUserHeadImg;
        }

        public void setFemaleUserHeadImg(String femaleUserHeadImg) {
            this.femaleUserHeadImg = femaleUserHeadImg;
        }

        public String getFemaleUserId() {
            return femaleUserId;
        }

        public void setFemaleUserId(String femaleUserId) {
            this.femaleUserId = femaleUserId;
        }

        public String getFemaleUserNickName() {
            return femaleUserNickName;
        }

        public void setFemaleUserNickName(String femaleUserNickName) {
            this.femaleUserNickName = femaleUserNickName;
        }

        public String getMaleUserHeadImg() {
            return maleUserHeadImg;
        }

        public void setMaleUserHeadImg(String maleUserHeadImg) {
            this.maleUserHeadImg = maleUserHeadImg;
        }

        public String getMaleUserId() {
            return maleUserId;
        }

        public void setMaleUserId(String maleUserId) {
            this.maleUserId = maleUserId;
        }

        public String getMaleUserNickName() {
            return maleUserNickName;
        }

        public void setMaleUserNickName(String maleUserNickName) {
            this.maleUserNickName = maleUserNickName;
        }
    }

    /**
     * One commemoration day entry. distanceDayNum is an int and reads as 0 if never set, while the
     * id, relation id, date and title read as null.
     */
    public static class CommemorationDayListBean {

        private String commemorationDayId;
        private String coupleRelationId;
        private String date;
        private int distanceDayNum;
        private String title;

        public String getCommemorationDayId() {
            return commemorationDayId;
        }

        public void setCommemorationDayId(String commemorationDayId) {
            this.commemorationDayId = commemorationDayId;
        }

        public String getCoupleRelationId() {
            return coupleRelationId;
        }

        public void setCoupleRelationId(String coupleRelationId) {
            this.coupleRelationId = coupleRelationId;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getDistanceDayNum() {
            return distanceDayNum;
        }

        public void setDistanceDayNum(int distanceDayNum) {
            this.distanceDayNum = distanceDayNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
