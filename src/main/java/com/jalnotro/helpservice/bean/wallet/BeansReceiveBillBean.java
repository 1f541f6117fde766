/*
 * Holds one bill row as read-only Strings. Besides the sender's head image and name it carries an
 * imageCode, a title, sex and age.
 */
package com.jalnotro.helpservice.bean.wallet;

/**
 * One received bean bill row: who it came from, where, when, and how many beans (dot).
 */
public class BeansReceiveBillBean {
    private String headImg;
    private String imageCode;
    private String name;
    private String tradeDt;
    private String sceneTarget;
    private String title;
    /**
     * dot is a String, so totals over several rows need each value parsed first.
     */
    private String dot;
    /**
     * sex and age stay Strings, and any coding of their values is left to callers.
     */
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

    public String getDot() {
        return dot;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }
}
