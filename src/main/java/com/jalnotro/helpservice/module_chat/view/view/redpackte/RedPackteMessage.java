/*
 * Carries a red envelope offer in a chat: a description, the envelope id, a status, a type, an
 * emoticon image address and extra text, plus UserInfo when parceled. encode and the byte[]
 * constructor convert it to and from a UTF-8 JSON object with six keys. writeToParcel and the
 * Parcel constructor copy it in a fixed order through CREATOR. RedPackteMessageItemProvider reads
 * status to style the bubble and type to choose what to pass on a tap. Unlike HintMessage, numeric
 * keys are read with optInt, so a bad value becomes 0 instead of stopping the decode.
 */
package com.jalnotro.helpservice.module_chat.view.view.redpackte;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.NotificationMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 红包信息类
 */
@MessageTag(value = "ZF:hongBaoMsg", flag = 3)
public class RedPackteMessage extends NotificationMessage {

    private static final String TAG = "RedPackteMessage";
    /**
     * 描述文本
     */
    private String content = "";
    /**
     * 红包ID
     */
    private String hongbaoId = "";
    /**
     * 扩展消息
     */
    private String extra = "";
    /**
     * 表情包图片地址
     */
    private String emotionUrl = "";
    /**
     * 状态
     */
    private int status;
    /**
     * 红包类型
     */
    private int type;

    /**
     * Strings stay "" and status and type stay 0.
     */
    public RedPackteMessage() {
    }

    /**
     * emotionUrl comes before extra here and in obtain; swapping those two string arguments would
     * silently swap the fields.
     */
    public RedPackteMessage(String content, String hongbaoId, int status, int type,String emotionUrl, String extra) {
        this.content = content;
        this.hongbaoId = hongbaoId;
        this.status = status;
        this.type = type;
        this.extra = extra;
        this.emotionUrl = emotionUrl;
    }

    /**
     * Reads in writeToParcel's order: content, hongbaoId, status, type, emotionUrl, extra, then
     * UserInfo.
     */
    public RedPackteMessage(Parcel in) {
        this.content = in.readString();
        this.hongbaoId = in.readString();
        this.status = in.readInt();
        this.type = in.readInt();
        this.emotionUrl = in.readString();
        this.extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Absent keys keep their defaults.
     */
    public RedPackteMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("hongbaoId")) {
                setHongbaoId(jsonObject.optString("hongbaoId"));
            }
            // optInt converts numeric text and falls back to 0: "status":"2" gives 2 and
            // "status":"x" gives 0 without throwing.
            if (jsonObject.has("status")) {
                setStatus(jsonObject.optInt("status"));
            }
            if (jsonObject.has("type")) {
                setType(jsonObject.optInt("type"));
            }
            if (jsonObject.has("emotionUrl")) {
                setEmotionUrl(jsonObject.optString("emotionUrl"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            // Reached only when the text is not a JSON object, leaving every field at its default.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public static RedPackteMessage obtain(String content, String hongbaoId, int status, int type, String emotionUrl, String extra) {
        return new RedPackteMessage(content, hongbaoId, status, type, emotionUrl,extra);
    }

    @Override
    public byte[] encode() {
        // All six keys are written, so the byte[] constructor restores every field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", getContent());
            jsonObject.put("hongbaoId", getHongbaoId());
            jsonObject.put("status", getStatus());
            jsonObject.put("type", getType());
            jsonObject.put("emotionUrl", getEmotionUrl());
            jsonObject.put("extra", getExtra());
        } catch (Exception e) {
            // A failing put is only logged, and the keys added so far are still serialized.
            Log.e("RedPackteMessage", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only when UTF-8 encoding is unsupported.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int i) {
        // Must match the Parcel constructor's read order, with UserInfo last through ParcelUtils.
        dest.writeString(content);
        dest.writeString(hongbaoId);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(emotionUrl);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<RedPackteMessage> CREATOR = new Parcelable.Creator<RedPackteMessage>() {
        @Override
        public RedPackteMessage createFromParcel(Parcel source) {
            return new RedPackteMessage(source);
        }

        @Override
        public RedPackteMessage[] newArray(int size) {
            return new RedPackteMessage[size];
        }
    };

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getHongbaoId() {
        return hongbaoId;
    }

    public void setHongbaoId(String hongbaoId) {
        this.hongbaoId = hongbaoId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getEmotionUrl() {
        return emotionUrl;
    }

    public void setEmotionUrl(String emotionUrl) {
        this.emotionUrl = emotionUrl;
    }
}
