/*
 * Carries one public string flag, available, which starts empty rather than null.
 */
package com.jalnotro.helpservice.module_user.bean;

public class SwitchAccountBean {
    /**
     * 是否可以切换
     */
    public String available = "";
}
