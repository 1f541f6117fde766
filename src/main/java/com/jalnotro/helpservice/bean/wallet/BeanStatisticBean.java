/*
 * Holds two totals, totalInTradeNum and totalOutTradeNum, typed as Number so integral or decimal
 * values both fit.
 */
package com.jalnotro.helpservice.bean.wallet;

public class BeanStatisticBean {
    /**
     * totalInTradeNum : 40000
     * totalOutTradeNum : 10000
     */

    private Number totalInTradeNum;
    /**
     * Number offers no arithmetic; callers convert with longValue or doubleValue, and an unset
     * total is null.
     */
    private Number totalOutTradeNum;

    public Number getTotalInTradeNum() {
        return totalInTradeNum;
    }

    public void setTotalInTradeNum(Number totalInTradeNum) {
        this.totalInTradeNum = totalInTradeNum;
    }

    public Number getTotalOutTradeNum() {
        return totalOutTradeNum;
    }

    public void setTotalOutTradeNum(Number totalOutTradeNum) {
        this.totalOutTradeNum = totalOutTradeNum;
    }
}
