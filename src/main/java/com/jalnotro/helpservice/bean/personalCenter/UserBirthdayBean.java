package com.jalnotro.helpservice.bean.personalCenter;

/**
 * 生日，星座bean
 */
public class UserBirthdayBean {
    /**
     * birthday	生日
     * constellation	星座
     * des	星座描述
     * userId	用户主键id
     */
    public String birthday;
    public String constellation;
    public String des;
    public String userId;
}
