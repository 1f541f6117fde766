/*
 * Holds three relationship flags between users as strings: fans, follow and friend status. The
 * sample shows "0" and "1", but the values stay text, so checks need string equality such as
 * "1".equals(value), not numeric or boolean tests.
 */
package com.jalnotro.helpservice.bean.dynamic;

public class UserRelationBean {


    /**
     * fansStatus : 0
     * followStatus : 1
     * friendStatus : 1
     */

    private String fansStatus;
    private String followStatus;
    private String friendStatus;

    public String getFansStatus() {
        return fansStatus;
    }

    public void setFansStatus(String fansStatus) {
        this.fansStatus = fansStatus;
    }

    public String getFollowStatus() {
        return followStatus;
    }

    public void setFollowStatus(String followStatus) {
        this.followStatus = followStatus;
    }

    public String getFriendStatus() {
        return friendStatus;
    }

    public void setFriendStatus(String friendStatus) {
        this.friendStatus = friendStatus;
    }
}
