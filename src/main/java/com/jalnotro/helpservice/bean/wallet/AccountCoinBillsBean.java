/*
 * Groups coin bill entries under one date: the outer object holds a date string and a list of
 * rows. Each row carries a coin amount, title, trade time and image code, all kept as strings.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.List;

public class AccountCoinBillsBean {
    private String date;
    /**
     * getRows hands back this same list reference, so changes to the returned list change this
     * object; it stays null until setRows is called.
     */
    private List<AccountCoinBillBean> rows;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<AccountCoinBillBean> getRows() {
        return rows;
    }

    public void setRows(List<AccountCoinBillBean> rows) {
        this.rows = rows;
    }

    /**
     * Static nested class, so a row can be built without an outer instance; coinNum is a String,
     * so arithmetic on it needs parsing first.
     */
    public static class AccountCoinBillBean {
        private String coinNum;
        private String title;
        private String tradeDt;
        private String imageCode;

        public String getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(String coinNum) {
            this.coinNum = coinNum;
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
