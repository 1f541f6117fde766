/*
 * Turns five text-message values into a JSON string with fastjson: duration, content, sender id,
 * sent time and target id. The fields are initialised to empty strings, but any null passed to
 * getJSONString replaces that initial value.
 */
package com.jalnotro.helpservice.module_chat.bean;

import com.alibaba.fastjson.JSONObject;

public class JsonTextMessage {
    public JsonTextMessage() {
    }
    private String duration = "";
    private String msgContent = "";
    private String senderUserId = "";
    private String sentTime = "";
    private String targetId = "";

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public String getSenderUserId() {
        return senderUserId;
    }

    public void setSenderUserId(String senderUserId) {
        this.senderUserId = senderUserId;
    }

    public String getSentTime() {
        return sentTime;
    }

    public void setSentTime(String sentTime) {
        this.sentTime = sentTime;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * Builds a fresh instance instead of using this one's fields, sets all five values through the
     * setters, then serializes it. The keys are duration, msgContent, senderUserId, sentTime and
     * targetId, taken from the getters.
     */
    public String getJSONString(String duration, String msgContent, String senderUserId, String sentTime, String targetId) {
        JsonTextMessage jsonTextMessage = new JsonTextMessage();
        jsonTextMessage.setDuration(duration);
        jsonTextMessage.setMsgContent(msgContent);
        jsonTextMessage.setSenderUserId(senderUserId);
        jsonTextMessage.setSentTime(sentTime);
        jsonTextMessage.setTargetId(targetId);
        JSONObject obj = (JSONObject) JSONObject.toJSON(jsonTextMessage);
        return obj.toJSONString();
    }
}
