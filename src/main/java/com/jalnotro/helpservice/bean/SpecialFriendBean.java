/*
 * Wraps a single String flag kept as text rather than a boolean, so null and any other value pass
 * through unchanged.
 */
package com.jalnotro.helpservice.bean;

public class SpecialFriendBean {

    private String isSpecialFriend;

    public String getIsSpecialFriend() {
        return isSpecialFriend;
    }

    public void setIsSpecialFriend(String isSpecialFriend) {
        this.isSpecialFriend = isSpecialFriend;
    }
}
