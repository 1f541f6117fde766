/*
 * Read-only user info with nick name, avatar and user id, all Strings that stay null unless filled
 * from outside.
 */
package com.jalnotro.helpservice.bean.wallet;

public class AlipayUserInfoBean {
    private String nickName;
    private String avatar;
    private String userId;

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getUserId() {
        return userId;
    }
}
