/*
 * Holds a list of bill rows, each read-only with an icon path, title, trade time and amount.
 */
package com.jalnotro.helpservice.bean.wallet;

import java.util.List;

public class AccountAmountBillsBean {
    private List<AccountAmountBillBean> rows;

    public List<AccountAmountBillBean> getRows() {
        return rows;
    }

    public static class AccountAmountBillBean {
        private String iconPath;
        private String title;
        private String tradeDt;
        /**
         * amount is a String, so any sum or sign check needs it parsed first.
         */
        private String amount;

        public String getIconPath() {
            return iconPath;
        }

        public String getTitle() {
            return title;
        }

        public String getTradeDt() {
            return tradeDt;
        }

        public String getAmount() {
            return amount;
        }
    }
}
