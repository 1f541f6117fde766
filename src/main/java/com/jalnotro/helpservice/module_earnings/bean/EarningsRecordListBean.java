/*
 * Models one page of earnings records. BaseData holds period and overall totals, DataList holds a
 * count and the Rows list, and each Rows entry is one record. Data goes from the outer bean to
 * DataList and then to its rows, with no logic beyond field access. All values are strings,
 * including counts, ids and the trade time, and any unset field or list reads as null.
 */
package com.jalnotro.helpservice.module_earnings.bean;

import java.util.List;

public class EarningsRecordListBean {


    /**
     * baseData : {"amount":"0.00","goodsNum":"1","totalAccount":"99999.00","totalGoodsNum":"6","ymTotalAccount":"99999.00","ymTotalGoodsNum":"6"}
     * dataList : {"count":"6","rows":[...]}
     */

    private BaseData baseData;
    /**
     * dataList wraps the rows with its own count. In the sample count is "6" while
     * baseData.goodsNum is "1", so the two counts are separate figures and neither stands in for
     * the other.
     */
    private DataList dataList;

    public BaseData getBaseData() {
        return baseData;
    }

    public void setBaseData(BaseData baseData) {
        this.baseData = baseData;
    }

    public DataList getDataList() {
        return dataList;
    }

    public void setDataList(DataList dataList) {
        this.dataList = dataList;
    }

    /**
     * This is an inner class, so each instance belongs to an enclosing EarningsRecordListBean. The
     * sample pairs amount "0.00" and goodsNum "1" with totals "99999.00" and "6". The ym-prefixed
     * fields repeat the total values there, but the code keeps all six fields independent and sums
     * or checks nothing.
     */
    public class BaseData {
        /**
         * amount : 0.00
         * goodsNum : 1
         * totalAccount : 99999.00
         * totalGoodsNum : 6
         * ymTotalAccount : 99999.00
         * ymTotalGoodsNum : 6
         */

        private String amount;
        private String goodsNum;
        private String totalAccount;
        private String totalGoodsNum;
        private String ymTotalAccount;
        private String ymTotalGoodsNum;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getTotalAccount() {
            return totalAccount;
        }

        public void setTotalAccount(String totalAccount) {
            this.totalAccount = totalAccount;
        }

        public String getTotalGoodsNum() {
            return totalGoodsNum;
        }

        public void setTotalGoodsNum(String totalGoodsNum) {
            this.totalGoodsNum = totalGoodsNum;
        }

        public String getYmTotalAccount() {
            return ymTotalAccount;
        }

        public void setYmTotalAccount(String ymTotalAccount) {
            this.ymTotalAccount = ymTotalAccount;
        }

        public String getYmTotalGoodsNum() {
            return ymTotalGoodsNum;
        }

        public void setYmTotalGoodsNum(String ymTotalGoodsNum) {
            this.ymTotalGoodsNum = ymTotalGoodsNum;
        }
    }

    public class DataList {
        /**
         * count : 6
         * rows : [...]
         */

        private String count;
        /**
         * count is text and can differ from rows.size(); the sample gives count "6". rows is null
         * when unset, so check it before iterating.
         */
        private List<Rows> rows;

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public List<Rows> getRows() {
            return rows;
        }

        public void setRows(List<Rows> rows) {
            this.rows = rows;
        }
    }

    /**
     * Each instance is one record. Like the other nested types it is an inner class, so it is
     * created through an enclosing EarningsRecordListBean instance. tradeDt is kept as formatted
     * text, not a date type, so sorting or comparing records by time needs parsing first.
     */
    public class Rows {
        /**
         * amount : 99999.00
         * content : 抵现
         * direction : 1
         * orderNo : 87FFFEE69F9A
         * profitType : 2
         * recordId : 2
         * title : 协伴单抵现
         * tradeDt : 2020.08.20 17:34
         * userId
         */

        private String amount;
        private String content;
        /**
         * direction is a text code ("1" in the sample) kept apart from amount, and nothing here
         * combines the two into a signed value.
         */
        private String direction;
        private String orderNo;
        private String profitType;
        private String recordId;
        private String title;
        private String tradeDt;
        /**
         * userId has no value in the sample, so expect it to read as null.
         */
        private String userId;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getDirection() {
            return direction;
        }

        public void setDirection(String direction) {
            this.direction = direction;
        }


        public String getRecordId() {
            return recordId;
        }

        public void setRecordId(String recordId) {
            this.recordId = recordId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTradeDt() {
            return tradeDt;
        }

        public void setTradeDt(String tradeDt) {
            this.tradeDt = tradeDt;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getProfitType() {
            return profitType;
        }

        public void setProfitType(String profitType) {
            this.profitType = profitType;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
