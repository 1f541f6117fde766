/*
 * One ranked entry with avatar, name and total; ranking is an int that defaults to 0 when never
 * set, while total stays a string.
 */
package com.jalnotro.helpservice.bean.dynamic;

public class ServeCoinListItemBean {
    private int ranking;
    private String headImg;
    private String userName;
    private String total;

    public int getRanking() {
        return ranking;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getTotal() {
        return total;
    }
}
