/*
 * Carries a user's VIP page data (profile, level, dates and counters); String fields default to
 * empty strings and int fields to zero.
 */
package com.jalnotro.helpservice.module_vip.bean;

public class MyVipPageBean {
    public String effectDate = "";
    public String headImg = "";
    public int mul;
    public int needDay;
    public String loseDate = "";
    public int nextLevelValue;
    public String nextLevel = "";
    public String nickName = "";
    public int totalLevelValue;
    public String userId = "";
    public String vipLevel = "";
    public String vipType = "";
}
