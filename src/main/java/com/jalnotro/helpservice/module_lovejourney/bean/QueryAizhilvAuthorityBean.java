/*
 * Holds one int controlType with a plain getter and setter. A bean that is never set reads 0,
 * which the field's note lists as off.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

public class QueryAizhilvAuthorityBean {

    /**
     * controlType : 0 //控制权限；0：关，1：开
     */

    private int controlType;

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }
}
