package com.jalnotro.helpservice.module_lovejourney.bean;

/**
 * The users an album's visibility names (controlType "5" shown to, "6" hidden from): their ids,
 * comma separated.
 */
public class ControlUserBean {

    private String userId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
