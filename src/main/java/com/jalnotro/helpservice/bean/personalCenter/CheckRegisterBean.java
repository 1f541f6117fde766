/*
 * Carries the result of a registration check (mobile, open-platform name, open nickname and a
 * registered value) as four private strings with plain accessors.
 */
package com.jalnotro.helpservice.bean.personalCenter;

public class CheckRegisterBean {

    /**
     * Each field stays null until its setter runs, so a missing value from the source reads back
     * as null rather than an empty string.
     */
    private String mobile;
    private String openPlatform;
    private String openNickName;
    private String register;

    /**
     * 是否注册手机
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * 昵称
     */
    public String getOpenNickName() {
        return openNickName;
    }

    public void setOpenNickName(String openNickName) {
        this.openNickName = openNickName;
    }

    /**
     * 平台
     */
    public String getOpenPlatform() {
        return openPlatform;
    }

    public void setOpenPlatform(String openPlatform) {
        this.openPlatform = openPlatform;
    }

    /**
     * 是否注册
     */
    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }
}
