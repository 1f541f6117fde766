/*
 * Carries a notice that one user took a red envelope (hongbao) from another, and moves it in two
 * ways. encode and the byte[] constructor convert it to and from a UTF-8 JSON object with the same
 * eight keys. writeToParcel and the Parcel constructor copy it field by field plus the attached
 * UserInfo, and CREATOR routes parcels to that constructor. HintMessageItemProvider reads the
 * getters to choose the sentence it shows and the extras it passes on a tap. Every string field
 * starts as "", so a payload without a key leaves "" there rather than null.
 */
package com.jalnotro.helpservice.module_chat.view.view.redpackte;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统提示消息
 */
@MessageTag(value = "ZF:hongBaoHintMsg", flag = 3)
public class HintMessage extends MessageContent {

    private static final String TAG = "HintMessage";
    /**
     * 发送人ID
     */
    private String senderId = "";
    /**
     * 发送人昵称
     */
    private String senderName = "";
    /**
     * 接收人ID
     */
    private String receiverId = "";
    /**
     * 接收人昵称
     */
    private String receiverName = "";
    /**
     * 红包ID
     */
    private String hongbaoId = "";
    /**
     * 红包是否被领完
     */
    private boolean isEmpty;
    /**
     * 红包类型
     */
    private int type;
    /**
     * 扩展消息
     */
    private String extra = "";

    /**
     * All strings stay "", isEmpty false and type 0.
     */
    public HintMessage() {
    }

    /**
     * Stores every argument as given with no checks; obtain delegates here, so a null argument
     * replaces the "" default.
     */
    public HintMessage(String senderId, String senderName, String receiverId, String receiverName, String hongbaoId, boolean isEmpty, int type, String extra) {
        this.senderId = senderId;
        this.senderName = senderName;
        this.receiverId = receiverId;
        this.receiverName = receiverName;
        this.hongbaoId = hongbaoId;
        this.isEmpty = isEmpty;
        this.type = type;
        this.extra = extra;
    }

    /**
     * Must read in exactly the order writeToParcel writes: five strings, the flag as a string,
     * type as an int, extra, then UserInfo. Any mismatch shifts every later value.
     */
    public HintMessage(Parcel in) {
        this.senderId = in.readString();
        this.senderName = in.readString();
        this.receiverId = in.readString();
        this.receiverName = in.readString();
        this.hongbaoId = in.readString();
        // The flag travels as text; parseBoolean turns anything other than "true" (ignoring case),
        // including null, into false.
        this.isEmpty = Boolean.parseBoolean(in.readString());
        this.type = in.readInt();
        this.extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Decodes the JSON written by encode; each key is read only when present, so absent keys keep
     * the field defaults.
     */
    public HintMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optString returns the value as text, so a numeric senderId such as 42 is stored as
            // "42".
            if (jsonObject.has("senderId")) {
                setSenderId(jsonObject.optString("senderId"));
            }
            if (jsonObject.has("senderName")) {
                setSenderName(jsonObject.optString("senderName"));
            }
            if (jsonObject.has("receiverId")) {
                setReceiverId(jsonObject.optString("receiverId"));
            }
            if (jsonObject.has("receiverName")) {
                setReceiverName(jsonObject.optString("receiverName"));
            }
            if (jsonObject.has("hongbaoId")) {
                setHongbaoId(jsonObject.optString("hongbaoId"));
            }
            // getBoolean and getInt throw when a value can't be converted, and the catch then
            // skips every key after it. For example {"senderId":"a","type":"x","extra":"e"} keeps
            // senderId "a" but leaves type 0 and extra "".
            if (jsonObject.has("isEmpty")) {
                setEmpty(jsonObject.getBoolean("isEmpty"));
            }
            if (jsonObject.has("type")) {
                setType(jsonObject.getInt("type"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            // Only logs, keeping whatever fields were set before the failure; text that is not a
            // JSON object leaves every field at its default.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public static HintMessage obtain(String senderId, String senderName, String receiverId, String receiverName, String hongbaoId, boolean isEmpty, int type, String extra) {
        return new HintMessage(senderId, senderName, receiverId, receiverName, hongbaoId, isEmpty, type, extra);
    }

    @Override
    public byte[] encode() {
        // All eight keys are written, so the byte[] constructor can restore every field.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("senderId", getSenderId());
            jsonObject.put("senderName", getSenderName());
            jsonObject.put("receiverId", getReceiverId());
            jsonObject.put("receiverName", getReceiverName());
            jsonObject.put("hongbaoId", getHongbaoId());
            jsonObject.put("isEmpty", isEmpty());
            jsonObject.put("type", getType());
            jsonObject.put("extra", getExtra());
        } catch (Exception e) {
            // A failing put is only logged, and serialization still goes ahead with the keys added
            // so far.
            Log.e("HintMessage", e.getMessage());
        }
        try {
            // UTF-8 matches the charset the byte[] constructor decodes with.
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
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with the Parcel constructor; a new field must go at the same
        // position in both.
        dest.writeString(senderId);
        dest.writeString(senderName);
        dest.writeString(receiverId);
        dest.writeString(receiverName);
        dest.writeString(hongbaoId);
        // Written as text so the Parcel constructor's parseBoolean can restore it.
        dest.writeString(String.valueOf(isEmpty));
        dest.writeInt(type);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<HintMessage> CREATOR = new Parcelable.Creator<HintMessage>() {
        @Override
        public HintMessage createFromParcel(Parcel source) {
            return new HintMessage(source);
        }

        @Override
        public HintMessage[] newArray(int size) {
            return new HintMessage[size];
        }
    };


    public String getSenderId() {
        return senderId;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(String receiverId) {
        this.receiverId = receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getHongbaoId() {
        return hongbaoId;
    }

    public void setHongbaoId(String hongbaoId) {
        this.hongbaoId = hongbaoId;
    }

    /**
     * The item provider uses this to decide whether to add the clause saying the envelope was
     * fully claimed.
     */
    public boolean isEmpty() {
        return isEmpty;
    }

    public void setEmpty(boolean empty) {
        isEmpty = empty;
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
}
