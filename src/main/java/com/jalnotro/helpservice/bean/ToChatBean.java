/*
 * Groups four text values, source, shakeRecordId, userId and nickName, readable by getters only;
 * none can be set from within this class.
 */
package com.jalnotro.helpservice.bean;

public class ToChatBean {
    private String source;
    private String shakeRecordId;
    private String userId;
    private String nickName;

    public String getSource() {
        return source;
    }

    public String getShakeRecordId() {
        return shakeRecordId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
