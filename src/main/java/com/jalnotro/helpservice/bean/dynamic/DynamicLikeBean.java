/*
 * Carries one string, taskStatus, with a getter and no setter.
 */
package com.jalnotro.helpservice.bean.dynamic;

public class DynamicLikeBean {
    private String taskStatus;

    public String getTaskStatus() {
        return taskStatus;
    }
}
