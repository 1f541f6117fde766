/*
 * Carries one read-only target user id string, which is null until filled from outside.
 */
package com.jalnotro.helpservice.bean;

public class FateCallMessageBean {
    private String targetUserId;

    public String getTargetUserId() {
        return targetUserId;
    }
}
