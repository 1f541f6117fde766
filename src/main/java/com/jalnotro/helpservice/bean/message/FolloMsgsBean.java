/*
 * Carries one mutual-follow flag as a string code, empty until assigned.
 */
package com.jalnotro.helpservice.bean.message;

public class FolloMsgsBean {

    public String mutual = "";                                            /*是否互相关注：0-未互相关注，1-互相关注*/
    
    
}
