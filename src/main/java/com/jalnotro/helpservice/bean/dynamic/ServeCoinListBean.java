/*
 * Holds one user's entry in a coin listing: name, avatar, age, sex and two amounts, coinNum and
 * dotNum, all kept as strings with getters only.
 */
package com.jalnotro.helpservice.bean.dynamic;

public class ServeCoinListBean {
    private String userName;
    private String age;
    private String coinNum;
    private String dotNum;
    private String headImg;
    private String sex;

    public String getUserName() {
        return userName;
    }

    public String getAge() {
        return age;
    }

    public String getCoinNum() {
        return coinNum;
    }

    public String getDotNum() {
        return dotNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getSex() {
        return sex;
    }
}
