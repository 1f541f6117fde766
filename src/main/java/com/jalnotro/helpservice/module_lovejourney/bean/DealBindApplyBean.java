/*
 * Holds the result of handling a bind request: a couple code plus the female and male user ids.
 * All are kept as text and are null until set, with no logic beyond getters and setters.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class DealBindApplyBean {

    private String coupleCode;
    private String femaleUserId;
    private String maleUserId;

    public String getCoupleCode() {
        return coupleCode;
    }

    public void setCoupleCode(String coupleCode) {
        this.coupleCode = coupleCode;
    }

    public String getFemaleUserId() {
        return femaleUserId;
    }

    public void setFemaleUserId(String femaleUserId) {
        this.femaleUserId = femaleUserId;
    }

    public String getMaleUserId() {
        return maleUserId;
    }

    public void setMaleUserId(String maleUserId) {
        this.maleUserId = maleUserId;
    }
}
