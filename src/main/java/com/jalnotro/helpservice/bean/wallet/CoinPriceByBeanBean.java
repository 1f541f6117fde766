/*
 * One price option that sets a dotNum against a coinNum, with an option code no and a bChecked
 * flag.
 */
package com.jalnotro.helpservice.bean.wallet;

public class CoinPriceByBeanBean {

    /**
     * dotNum : 5000
     * no : 03103
     * coinNum : 5000
     * bChecked：true（可用） false（不可用 大了）
     */

    private long coinNum;
    private long dotNum;
    /**
     * no is a string, so leading zeros such as those in the sample code survive.
     */
    private String no;
    /**
     * bChecked is a primitive boolean defaulting to false; its accessors isbChecked and
     * setbChecked keep the field's lower-case b.
     */
    private boolean bChecked;

    public long getCoinNum() {
        return coinNum;
    }

    public void setCoinNum(long coinNum) {
        this.coinNum = coinNum;
    }

    public long getDotNum() {
        return dotNum;
    }

    public void setDotNum(long dotNum) {
        this.dotNum = dotNum;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public boolean isbChecked() {
        return bChecked;
    }

    public void setbChecked(boolean bChecked) {
        this.bChecked = bChecked;
    }
}
