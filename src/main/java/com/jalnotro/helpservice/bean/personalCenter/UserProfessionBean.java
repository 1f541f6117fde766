/*
 * Pairs a user id with a profession string; both start null.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 用户职业
 */
public class UserProfessionBean {
    public String profession;
    public String userId;
}
