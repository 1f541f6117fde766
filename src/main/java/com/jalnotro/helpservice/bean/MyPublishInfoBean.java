/*
 * Holds one page of published listings: paging numbers plus a list of RowsBean rows, each row
 * carrying a listing's identity, size, price, counters and timestamps. Values go in and out
 * through plain accessors with no checks, so page, pagesize and totalCount are kept exactly as
 * set, and nothing here computes one from another. Rows are a static nested type, so they can be
 * created and used without an outer instance.
 */
package com.jalnotro.helpservice.bean;

import java.util.List;

public class MyPublishInfoBean {

    private String causeMsg;
    private String maxAcreage;
    private String minAcreage;
    /**
     * page, pagesize and totalCount are ints that read 0 until set. Nothing ties them to each
     * other or to rows.size(); for example, totalCount may be 25 while rows holds 10 entries.
     */
    private int page;
    private int pagesize;
    private int totalCount;
    /**
     * The list reference is stored and returned as is, so callers share it with the bean; it is
     * null until setRows is called.
     */
    private List<RowsBean> rows;

    public int getPagesize() {
        return pagesize;
    }

    public void setPagesize(int pagesize) {
        this.pagesize = pagesize;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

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
     * Declared static, so instances carry no link to an enclosing MyPublishInfoBean and can be
     * built with new MyPublishInfoBean.RowsBean().
     */
    public static class RowsBean {

        private String sourceId;
        private String houseId;
        private String title;
        private String acreage;
        /**
         * Every row field is a String, even the price, area and count values, so any number
         * parsing or formatting is left to the code that reads them. An unset field is null rather
         * than 0.
         */
        private String rent;
        private String houseType;
        private String sellAvgPrice;
        private String minAcreage;
        private String maxAcreage;
        private String totalAmount;
        private String toiletNum;
        private String bedroomNum;
        private String hallNum;
        /**
         * cteDt and updateDt are stored as plain text; no date type or format is applied here.
         */
        private String cteDt;
        private String updateDt;
        private String projectName;
        /**
         * The four counters below are also text, so sorting or adding them needs conversion first;
         * compared as strings, "10" orders before "9".
         */
        private String dianZan;
        private String collectNum;
        private String appointNum;
        private String viewNum;
        private String mainImg;
        /**
         * Each row keeps its own causeMsg, independent of any field on the page object.
         */
        private String causeMsg;

        public String getCauseMsg() {
            return causeMsg;
        }

        public void setCauseMsg(String causeMsg) {
            this.causeMsg = causeMsg;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getMainImg() {
            return mainImg;
        }

        public void setMainImg(String mainImg) {
            this.mainImg = mainImg;
        }

        public String getViewNum() {
            return viewNum;
        }

        public void setViewNum(String viewNum) {
            this.viewNum = viewNum;
        }

        public String getDianZan() {
            return dianZan;
        }

        public void setDianZan(String dianZan) {
            this.dianZan = dianZan;
        }

        public String getAppointNum() {
            return appointNum;
        }

        public void setAppointNum(String appointNum) {
            this.appointNum = appointNum;
        }

        public String getCollectNum() {
            return collectNum;
        }

        public void setCollectNum(String collectNum) {
            this.collectNum = collectNum;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getUpdateDt() {
            return updateDt;
        }

        public void setUpdateDt(String updateDt) {
            this.updateDt = updateDt;
        }

        public String getCteDt() {
            return cteDt;
        }

        public void setCteDt(String cteDt) {
            this.cteDt = cteDt;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getSellAvgPrice() {
            return sellAvgPrice;
        }

        public void setSellAvgPrice(String sellAvgPrice) {
            this.sellAvgPrice = sellAvgPrice;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getMinAcreage() {
            return minAcreage;
        }

        public void setMinAcreage(String minAcreage) {
            this.minAcreage = minAcreage;
        }

        public String getMaxAcreage() {
            return maxAcreage;
        }

        public void setMaxAcreage(String maxAcreage) {
            this.maxAcreage = maxAcreage;
        }

        public String getAcreage() {
            return acreage;
        }

        public void setAcreage(String acreage) {
            this.acreage = acreage;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getToiletNum() {
            return toiletNum;
        }

        public void setToiletNum(String toiletNum) {
            this.toiletNum = toiletNum;
        }

        public String getBedroomNum() {
            return bedroomNum;
        }

        public void setBedroomNum(String bedroomNum) {
            this.bedroomNum = bedroomNum;
        }

        public String getHallNum() {
            return hallNum;
        }

        public void setHallNum(String hallNum) {
            this.hallNum = hallNum;
        }

        public String getRent() {
            return rent;
        }

        public void setRent(String rent) {
            this.rent = rent;
        }
    }
}
