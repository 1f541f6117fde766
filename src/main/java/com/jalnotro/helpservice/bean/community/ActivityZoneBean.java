/*
 * Holds an activity's url, name and time as text with getters only; time is not parsed into a date
 * here.
 */
package com.jalnotro.helpservice.bean.community;

public class ActivityZoneBean {
    private String url;
    private String activitiesName;
    private String time;

    public String getUrl() {
        return url;
    }

    public String getActivitiesName() {
        return activitiesName;
    }

    public String getTime() {
        return time;
    }
}
