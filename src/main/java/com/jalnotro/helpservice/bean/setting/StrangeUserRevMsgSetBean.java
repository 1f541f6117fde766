/*
 * Holds chatAllow and relation as public strings that start empty rather than null.
 */
package com.jalnotro.helpservice.bean.setting;

public class StrangeUserRevMsgSetBean {
    /**
     * chatAllow : 0
     * relation : 3
     */

    public String chatAllow="";
    public String relation="";
}
