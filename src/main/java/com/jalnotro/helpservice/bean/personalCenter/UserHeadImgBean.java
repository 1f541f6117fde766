/*
 * Pairs a user id with a head image string; both start null.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 用户头像
 */
public class UserHeadImgBean {
    public String headImg;
    public String userId;
}
