/*
 * Describes one top-up option: the amount as a string, the beans it gives as a long, and whether
 * the option is currently selected.
 */
package com.jalnotro.helpservice.bean.wallet;

/**
 * 自定义蓝豆实体.
 */
public class BeanBean {
    /**
     * 充值金额.
     */
    private String coin;
    /**
     * 充值蓝豆.
     */
    private long dot;
    /**
     * 是否选中
     */
    private boolean bChecked;

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public long getDot() {
        return dot;
    }

    public void setDot(long dot) {
        this.dot = dot;
    }

    public boolean isbChecked() {
        return bChecked;
    }

    public void setbChecked(boolean bChecked) {
        this.bChecked = bChecked;
    }
}
