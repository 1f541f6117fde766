/*
 * Describes one group member by alias, role code, avatar, last speak time, uid and user id. Each
 * value is a public string that starts empty and is also reachable through a getter and setter
 * pair, so reads through either path see the same value.
 */
package com.jalnotro.helpservice.module_group.bean;

/**
 * 群不活跃成员model
 */public class GroupInactiveMembersBean {
    /**
     * groupAlias : 群昵称
     * groupRole : 群组角色：0普通成员,1管理员,2群主,3副群主,4顾问
     * headImg : 群成员头像
     * lastSpeakDt : 最后发言时间
     * uid :
     * userId : 发表人ID
     */

    public String groupAlias = "";
    /**
     * A string code, so compare it with equals, as in "2".equals(groupRole), not with ==.
     */
    public String groupRole = "";
    public String headImg = "";
    public String lastSpeakDt = "";
    public String uid = "";
    public String userId = "";

    public String getGroupAlias() {
        return groupAlias;
    }

    /**
     * Stores the argument as given, so passing null replaces the empty default with null.
     */
    public void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    public String getGroupRole() {
        return groupRole;
    }

    public void setGroupRole(String groupRole) {
        this.groupRole = groupRole;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getLastSpeakDt() {
        return lastSpeakDt;
    }

    public void setLastSpeakDt(String lastSpeakDt) {
        this.lastSpeakDt = lastSpeakDt;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
