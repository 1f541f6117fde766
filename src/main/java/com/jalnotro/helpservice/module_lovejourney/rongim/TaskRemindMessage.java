/*
 * Custom Rong IM message carrying two strings, content and extra, registered under the tag
 * LJ:taskRemindMsg as counted and persisted. It travels in two forms. encode and the byte[]
 * constructor turn it into and out of UTF-8 JSON with the keys content and extra. writeToParcel
 * and the Parcel constructor, reached through CREATOR, pass it between Android components together
 * with the attached UserInfo.
 */
package com.jalnotro.helpservice.module_lovejourney.rongim;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义IM挑战任务提醒消息
 */
@MessageTag(value = "LJ:taskRemindMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class TaskRemindMessage extends MessageContent {

    /**
     * Both default to empty strings, so JSON that lacks a key keeps the empty value.
     */
    private String content = "";// 文本消息
    private String extra = "";// 附加属性

    public TaskRemindMessage() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: content, extra, then UserInfo. Changing one
     * side without the other misreads the parcel.
     */
    public TaskRemindMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public TaskRemindMessage(String content, String extra) {
        this.content = content;
        this.extra = extra;
    }

    public TaskRemindMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // has() guards each key, so an absent key leaves the default in place.
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static TaskRemindMessage obtain(String content, String extra) {
        return new TaskRemindMessage(content, extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A field set to null is dropped from the JSON by put, and decoding then falls back to
            // the empty-string default.
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeString(extra);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
    }

    public static final Creator<TaskRemindMessage> CREATOR = new Creator<TaskRemindMessage>() {
        @Override
        public TaskRemindMessage createFromParcel(Parcel parcel) {
            return new TaskRemindMessage(parcel);
        }

        @Override
        public TaskRemindMessage[] newArray(int size) {
            return new TaskRemindMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so 0.
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
