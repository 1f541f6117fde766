/*
 * A user's signature text with its status and user id, all strings.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 用户签名
 */
public class UserSignBean {
    public String signStatus;
    public String userId;
    public String userSign;
}
