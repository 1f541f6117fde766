/*
 * Builds small JSON strings describing a message's type: each builder makes a fresh MessageType,
 * sets tp and rs plus at most one optional field, and serializes it with fastjson through its
 * getters. Fields left unset keep their empty-string default.
 */
package com.jalnotro.helpservice.bean.message;

import com.alibaba.fastjson.JSONObject;

public class MessageType {

    private String tp = "";/*消息类型：0-Message/1-IM_SYS*/

    private String rs = "";/*消息子类型：*/

    private String groupId = "";/*群组ID*/

    private String recallText = "";/*撤回文字*/

    /**
     * Ignores this instance's fields; for example, getJSONString("0", "1") gives an object with tp
     * "0", rs "1", and groupId and recallText both "". A null argument is dropped from the output,
     * as fastjson skips null values by default.
     */
    public String getJSONString(String tp, String rs) {
        MessageType text = new MessageType();
        text.setTp(tp);
        text.setRs(rs);
        JSONObject obj = (JSONObject) JSONObject.toJSON(text);
        return obj.toJSONString();
    }

    public String getJSONString(String tp, String rs, String groupId) {
        MessageType text = new MessageType();
        text.setTp(tp);
        text.setRs(rs);
        text.setGroupId(groupId);
        JSONObject obj = (JSONObject) JSONObject.toJSON(text);
        return obj.toJSONString();
    }

    public String getJSONStringByRecall(String tp, String rs, String recallText) {
        MessageType text = new MessageType();
        text.setTp(tp);
        text.setRs(rs);
        text.setRecallText(recallText);
        JSONObject obj = (JSONObject) JSONObject.toJSON(text);
        return obj.toJSONString();
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getRs() {
        return rs;
    }

    public void setRs(String rs) {
        this.rs = rs;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getRecallText() {
        return recallText;
    }

    public void setRecallText(String recallText) {
        this.recallText = recallText;
    }
}
