/*
 * Builds a JSON payload from six string fields with fastjson: content, collect type, source
 * system, user id, params and detail id. Both builder methods ignore the fields of the instance
 * they are called on. Each fills a fresh instance through its setters, and fastjson turns that
 * instance into a JSONObject through the getters, so the keys come from the getter names.
 */
package com.jalnotro.helpservice.module_chat.bean;

import com.alibaba.fastjson.JSONObject;

public class JsonAllMessage {

    public String content;
    public String collectType;
    public String sourceSystem;
    public String userId;
    public String params;
    public String detailId;

    /**
     * getJSONString and getJSONObject both start from an instance built with this constructor.
     */
    public JsonAllMessage() {
    }

    public JsonAllMessage(String content, String collectType, String sourceSystem, String userId, String params, String detailId) {
        this.content = content;
        this.collectType = collectType;
        this.sourceSystem = sourceSystem;
        this.userId = userId;
        this.params = params;
        this.detailId = detailId;
    }

    /**
     * Returns the JSON text with the keys content, collectType, sourceSystem, userId, params and
     * detailId. The cast is needed because JSONObject.toJSON is declared to return Object.
     */
    public String getJSONString(String content, String collectType, String sourceSystem, String userId, String params, String detailId) {
        JsonAllMessage jsonAllMessage = new JsonAllMessage();
        jsonAllMessage.setContent(content);
        jsonAllMessage.setCollectType(collectType);
        jsonAllMessage.setSourceSystem(sourceSystem);
        jsonAllMessage.setUserId(userId);
        jsonAllMessage.setParams(params);
        jsonAllMessage.setDetailId(detailId);
        JSONObject obj = (JSONObject) JSONObject.toJSON(jsonAllMessage);
        return obj.toJSONString();
    }

    /**
     * Builds the same object as getJSONString but returns the JSONObject itself instead of its
     * text.
     */
    public JSONObject getJSONObject(String content, String collectType, String sourceSystem, String userId, String params, String detailId) {
        JsonAllMessage jsonAllMessage = new JsonAllMessage();
        jsonAllMessage.setContent(content);
        jsonAllMessage.setCollectType(collectType);
        jsonAllMessage.setSourceSystem(sourceSystem);
        jsonAllMessage.setUserId(userId);
        jsonAllMessage.setParams(params);
        jsonAllMessage.setDetailId(detailId);
        return (JSONObject) JSONObject.toJSON(jsonAllMessage);
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getSourceSystem() {
        return sourceSystem;
    }

    public void setSourceSystem(String sourceSystem) {
        this.sourceSystem = sourceSystem;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }
}
