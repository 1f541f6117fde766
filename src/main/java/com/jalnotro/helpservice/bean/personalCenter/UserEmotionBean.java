/*
 * Pairs a user id with an emotion value and its id.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 情感
 */
public class UserEmotionBean {
    public String emotion;
    public String emotionId;
    public String userId;
}
