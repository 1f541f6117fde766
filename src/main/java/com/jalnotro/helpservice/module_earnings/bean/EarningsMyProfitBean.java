/*
 * Holds a user's earnings summary in plain mutable fields. There is one AccountProfit with
 * account-level balances and one Bean per earning category, and each Bean carries an amount, an
 * item count and a type code. Every value is kept as text, so callers parse amounts and counts
 * themselves and must handle null for any part that was never set. The getters and setters only
 * read and write fields, and nothing is computed or checked.
 */
package com.jalnotro.helpservice.module_earnings.bean;

public class EarningsMyProfitBean {


    /**
     * accountProfit : {"freezeAmount":"0.00","profitAmount":"0.00","todayExtractAmount":"99999.00","totalccount":"99999.00"}
     * activity : {"amount":"0","goodsNum":"0","type":"1"}
     * cashBack : {"amount":"8499","goodsNum":"5","type":"2"}
     * commission : {"amount":"0","goodsNum":"0","type":"3"}
     * coupons : {"amount":"0","goodsNum":"0","type":"4"}
     * gift : {"amount":"201","goodsNum":"0","type":"6"}
     * incentive : {"amount":"0","goodsNum":"0","type":"7"}
     * payment : {"amount":"0","goodsNum":"0","type":"8"}
     * redPacket : {"amount":"0","goodsNum":"0","type":"9"}
     * shareProfit : {"amount":"501","goodsNum":"0","type":"10"}
     * trading : {"amount":"0","goodsNum":"0","type":"11"}
     */

    private AccountProfit accountProfit;
    /**
     * All the category fields share the Bean type. The field a Bean sits in names its category,
     * and its type string carries a matching code: the sample above pairs activity with "1" and
     * cashBack with "2".
     */
    private Bean activity;
    private Bean cashBack;
    private Bean commission;
    private Bean coupons;
    private Bean gift;
    private Bean incentive;
    private Bean payment;
    private Bean redPacket;
    private Bean shareProfit;
    private Bean trading;
    /**
     * rebate is the only category field with no entry in the sample above, so its type code is not
     * shown here.
     */
    private Bean rebate;

    public AccountProfit getAccountProfit() {
        return accountProfit;
    }

    public void setAccountProfit(AccountProfit accountProfit) {
        this.accountProfit = accountProfit;
    }

    public Bean getActivity() {
        return activity;
    }

    public void setActivity(Bean activity) {
        this.activity = activity;
    }

    public Bean getCashBack() {
        return cashBack;
    }

    public void setCashBack(Bean cashBack) {
        this.cashBack = cashBack;
    }

    public Bean getCommission() {
        return commission;
    }

    public void setCommission(Bean commission) {
        this.commission = commission;
    }

    public Bean getCoupons() {
        return coupons;
    }

    public void setCoupons(Bean coupons) {
        this.coupons = coupons;
    }

    public Bean getGift() {
        return gift;
    }

    public void setGift(Bean gift) {
        this.gift = gift;
    }

    public Bean getIncentive() {
        return incentive;
    }

    public void setIncentive(Bean incentive) {
        this.incentive = incentive;
    }

    public Bean getPayment() {
        return payment;
    }

    public void setPayment(Bean payment) {
        this.payment = payment;
    }

    public Bean getRedPacket() {
        return redPacket;
    }

    public void setRedPacket(Bean redPacket) {
        this.redPacket = redPacket;
    }

    public Bean getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(Bean shareProfit) {
        this.shareProfit = shareProfit;
    }

    public Bean getTrading() {
        return trading;
    }

    public void setTrading(Bean trading) {
        this.trading = trading;
    }

    public Bean getRebate() {
        return rebate;
    }

    public void setRebate(Bean rebate) {
        this.rebate = rebate;
    }

    /**
     * This is an inner (non-static) class, so each instance is tied to an enclosing
     * EarningsMyProfitBean, and code outside the outer class creates one as outer.new
     * AccountProfit(). The sample amounts are decimal text with two places, such as "99999.00".
     */
    public class AccountProfit {
        /**
         * freezeAmount : 0.00
         * profitAmount : 0.00
         * todayExtractAmount : 99999.00
         * totalccount : 99999.00
         */

        private String freezeAmount;
        private String profitAmount;
        private String todayExtractAmount;
        /**
         * Keep the name totalccount as it stands; its getter and setter follow the same spelling.
         */
        private String totalccount;

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public String getProfitAmount() {
            return profitAmount;
        }

        public void setProfitAmount(String profitAmount) {
            this.profitAmount = profitAmount;
        }

        public String getTodayExtractAmount() {
            return todayExtractAmount;
        }

        public void setTodayExtractAmount(String todayExtractAmount) {
            this.todayExtractAmount = todayExtractAmount;
        }

        public String getTotalccount() {
            return totalccount;
        }

        public void setTotalccount(String totalccount) {
            this.totalccount = totalccount;
        }
    }

    /**
     * This is also an inner class bound to an enclosing instance, and the one type serves every
     * category field. In the sample cashBack holds amount "8499" with goodsNum "5", with no
     * two-decimal form like the AccountProfit figures, so code that formats it must not assume a
     * fixed number of decimal places.
     */
    public class Bean {
        /**
         * amount : 0
         * goodsNum : 0
         * type : 1
         */

        private String amount;
        private String goodsNum;
        /**
         * type is text, not a number, so comparing it with an int code needs a parse or a string
         * compare; for example, shareProfit has "10" in the sample.
         */
        private String type;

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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
