/*
 * Carries only an activity id, which stays an empty string until assigned.
 */
package com.jalnotro.helpservice.bean.message;

public class ActivityPubilshBean {
    public String activityId = "";
}
