/*
 * Holds three check results for a bind request, one each for couple, friend and sex. All three are
 * kept as text, so what counts as passing is decided by the code that reads them.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class BindConditionCheckBean {

    private String checkCouple;
    private String checkFriend;
    private String checkSex;

    public String getCheckCouple() {
        return checkCouple;
    }

    public void setCheckCouple(String checkCouple) {
        this.checkCouple = checkCouple;
    }

    public String getCheckFriend() {
        return checkFriend;
    }

    public void setCheckFriend(String checkFriend) {
        this.checkFriend = checkFriend;
    }

    public String getCheckSex() {
        return checkSex;
    }

    public void setCheckSex(String checkSex) {
        this.checkSex = checkSex;
    }
}
