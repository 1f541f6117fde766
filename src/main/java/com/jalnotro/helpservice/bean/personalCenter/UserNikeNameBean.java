/*
 * Pairs a user id with a nickname; both fields start null.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 用户昵称
 */
public class UserNikeNameBean {
    public String nickName;
    public String userId;
}
