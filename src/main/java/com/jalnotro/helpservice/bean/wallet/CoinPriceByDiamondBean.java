/*
 * One price option that sets a diamNum against a coinNum, with an option code no and a bChecked
 * flag.
 */
package com.jalnotro.helpservice.bean.wallet;

public class CoinPriceByDiamondBean {
    /**
     *  diamNum : 10
     *  no : 03307
     *  coinNum : 10
     *  bChecked：true（可用） false（不可用 大了）
     */

    private long coinNum;
    private long diamNum;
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

    public long getDiamNum() {
        return diamNum;
    }

    public void setDiamNum(long diamNum) {
        this.diamNum = diamNum;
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
