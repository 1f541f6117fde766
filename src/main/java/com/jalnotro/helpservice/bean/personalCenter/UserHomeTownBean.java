/*
 * A user's hometown province and city with their codes, all starting as empty strings.
 */
package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 用户家乡
 */
public class UserHomeTownBean {
    public String city = "";
    public String cityCode = "";
    public String province = "";
    public String provinceCode = "";
    public String userId = "";
}
