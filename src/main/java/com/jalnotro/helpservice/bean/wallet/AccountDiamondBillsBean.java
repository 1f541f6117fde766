/*
 * Groups diamond bill entries under one date. The outer bean holds the date string and a list of
 * AccountDiamondBillBean rows. Each row has a diamond count, title, trade time and image code, all
 * as text.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.List;

public class AccountDiamondBillsBean {

    private String date;
    /**
     * rows stays null until setRows is called, so check for null before iterating.
     */
    private List<AccountDiamondBillBean> rows;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AccountDiamondBillBean> getRows() {
        return rows;
    }

    public void setRows(List<AccountDiamondBillBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so rows can be built without an outer instance; diamNum is a string, so
     * any arithmetic needs parsing first.
     */
    public static class AccountDiamondBillBean {

        private String diamNum;
        private String title;
        private String tradeDt;
        private String imageCode;

        public String getDiamNum() {
            return diamNum;
        }

        public void setDiamNum(String diamNum) {
            this.diamNum = diamNum;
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

        public String getImageCode() {
            return imageCode;
        }

        public void setImageCode(String imageCode) {
            this.imageCode = imageCode;
        }
    }
}
