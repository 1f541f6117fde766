/*
 * Read-only holder for one sent-coin row. Its nine private String fields have only getters, so
 * they can be set only by reflection, and any field missing from the input stays null.
 */
package com.jalnotro.helpservice.bean.wallet;

/**
 * One sent coin bill row: to whom, where, when, and how many coins.
 */
public class CoinsSendBillBean {
    private String headImg;
    private String imageCode;
    private String name;
    private String tradeDt;
    private String sceneTarget;
    private String title;
    /**
     * coin is text, not a number, so it must be parsed before it is summed or compared.
     */
    private String coin;
    private String sex;
    private String age;

    public String getHeadImg() {
        return headImg;
    }

    public String getImageCode() {
        return imageCode;
    }

    public String getName() {
        return name;
    }

    public String getTradeDt() {
        return tradeDt;
    }

    public String getSceneTarget() {
        return sceneTarget;
    }

    public String getTitle() {
        return title;
    }

    public String getCoin() {
        return coin;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }
}
