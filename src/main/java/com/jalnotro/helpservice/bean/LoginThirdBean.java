package com.jalnotro.helpservice.bean;

import java.io.Serializable;

/**
 * A third-party sign-in (QQ, WeChat, Weibo, Alipay) kept in SharedPreferences through Java
 * serialization until the account is bound or registered.
 */
public class LoginThirdBean implements Serializable {
    private String type;
    private String openid;
    private String headImg;
    private String nickname;

    private static final long serialVersionUID = 1L;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
