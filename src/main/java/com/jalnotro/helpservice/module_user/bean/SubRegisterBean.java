/*
 * Holds the nickname and user number returned by a registration, as public fields.
 */
package com.jalnotro.helpservice.module_user.bean;

/**
 * 注册结果
 */
public class SubRegisterBean {
    public String nickName;
    public String userNo;
}
