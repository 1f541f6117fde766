/*
 * Holds one page of a couple ranking: a total count and a list of DataListBean rows, one per
 * couple. Each row has both partners' ids, nicknames and head images, plus several counts and a
 * sort position. Every count in a row is kept as a String, so ordering or arithmetic needs parsing
 * by the reader.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import java.io.Serializable;
import java.util.List;

public class CoupleRankBean {

    /**
     * The field is named TotalCount while its accessors are getTotalCount and setTotalCount. It is
     * set apart from the list, which can be shorter.
     */
    private int TotalCount;
    private List<DataListBean> dataList;

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        this.TotalCount = totalCount;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * Only this row type implements Serializable, so a row can go into an Intent or Bundle as an
     * extra, but the outer CoupleRankBean cannot be passed that way.
     */
    public static class DataListBean implements Serializable{

        private String coupleRelationId;
        private String cteDayNum;
        private String femaleUserHeadImg;
        private String femaleUserId;
        private String femaleUserNickName;
        private String loveDateNum;
        private String maleUserHeadImg;
        private String maleUserId;
        private String maleUserNickName;
        /**
         * For a couple who signed in on days 1 to 5 and again on day 7, serialSignNum is 1 and
         * signNum is 6.
         */
        private String serialSignNum;  //连续签到天数
        private String signNum; //累计签到天数
        /**
         * sortNum is text, so comparing rows by it as strings puts "10" before "2". Parse it to an
         * int before comparing.
         */
        private String sortNum;

        public String getCteDayNum() {
            return cteDayNum;
        }

        public void setCteDayNum(String cteDayNum) {
            this.cteDayNum = cteDayNum;
        }

        public String getLoveDateNum() {
            return loveDateNum;
        }

        public void setLoveDateNum(String loveDateNum) {
            this.loveDateNum = loveDateNum;
        }

        public String getSortNum() {
            return sortNum;
        }

        public void setSortNum(String sortNum) {
            this.sortNum = sortNum;
        }

        public String getCoupleRelationId() {
            return coupleRelationId;
        }

        public void setCoupleRelationId(String coupleRelationId) {
            this.coupleRelationId = coupleRelationId;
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

        public String getSerialSignNum() {
            return serialSignNum;
        }

        public void setSerialSignNum(String serialSignNum) {
            this.serialSignNum = serialSignNum;
        }

        public String getSignNum() {
            return signNum;
        }

        public void setSignNum(String signNum) {
            this.signNum = signNum;
        }
    }
}
