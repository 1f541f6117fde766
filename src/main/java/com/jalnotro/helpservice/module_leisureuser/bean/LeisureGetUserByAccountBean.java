package com.jalnotro.helpservice.module_leisureuser.bean;

import java.io.Serializable;

/**
 * A user found by account number, phone, email or third-party sign-in: what the login pages show
 * of him and offer as the account to log in with.
 */
public class LeisureGetUserByAccountBean implements Serializable {
    private String userNo;
    private String nickName;
    private String headImg;
    private String mobile;
    private String email;

    public String getUserNo() {
        return userNo;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }
}
