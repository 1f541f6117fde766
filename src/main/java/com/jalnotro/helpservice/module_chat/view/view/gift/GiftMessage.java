/*
 * Carries a gift chat message under the tag ZF:giftMsg, flagged ISCOUNTED and ISPERSISTED. It
 * keeps ten string fields and moves them in two ways. encode and the byte-array constructor turn
 * them into and out of a UTF-8 JSON object. writeToParcel and the Parcel constructor copy them,
 * followed by the sender's user info, through a Parcel. The JSON form does not carry the user
 * info.
 */
package com.jalnotro.helpservice.module_chat.view.view.gift;

import android.os.Parcel;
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
 * 自定义消息内容
 */
@MessageTag(value = "ZF:giftMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftMessage extends NotificationMessage {
    private static final String TAG = "GiftMessage";
    /**
     * All ten values are kept as strings, counts and cost included, and pass unchanged through
     * both the JSON and the Parcel forms.
     */
    private String giftsNo;//礼物编码
    private String giftsNum;//礼物个数
    private String costType;
    private String cost;
    private String giftsName;//礼物名称
    private String receiveUserId;//礼物赠与人Id
    private String receiveUserName;//礼物赠与人昵称
    private String iconPath;//图标地址
    private String dynamicGiftsPath;//动态图片地址
    private String extra;//可自行扩展参数

    /**
     * Rebuilds instances through the Parcel constructor, whose read order has to match
     * writeToParcel.
     */
    public static final Creator<GiftMessage> CREATOR = new Creator<GiftMessage>() {
        @Override
        public GiftMessage createFromParcel(Parcel source) {
            return new GiftMessage(source);
        }

        @Override
        public GiftMessage[] newArray(int size) {
            return new GiftMessage[size];
        }
    };

    /**
     * Leaves every field null.
     */
    public GiftMessage() {
        super();
    }

    public GiftMessage(String giftsNo, String giftsNum, String costType,
                       String cost, String giftsName, String receiveUserId, String receiveUserName,
                       String iconPath, String dynamicGiftsPath, String extra) {
        this.giftsNo = giftsNo;
        this.giftsNum = giftsNum;
        this.costType = costType;
        this.cost = cost;
        this.giftsName = giftsName;
        this.receiveUserId = receiveUserId;
        this.receiveUserName = receiveUserName;
        this.iconPath = iconPath;
        this.dynamicGiftsPath = dynamicGiftsPath;
        this.extra = extra;
    }

    /**
     * Same as the ten-argument constructor with the arguments in the same order; since all are
     * strings, swapping two of them is not caught by the compiler.
     */
    public static GiftMessage obtain(String giftsNo, String giftsNum, String costType,
                                     String cost, String giftsName, String receiveUserId, String receiveUserName,
                                     String iconPath, String dynamicGiftsPath, String extra) {
        GiftMessage giftMessage = new GiftMessage(giftsNo, giftsNum, costType, cost, giftsName,
                receiveUserId, receiveUserName, iconPath, dynamicGiftsPath, extra);

        return giftMessage;
    }

    @Override
    public byte[] encode() {
        // Android's JSONObject.put removes the key when the value is null, so a null field is
        // absent from the payload and stays null after decoding.
        JSONObject jsonObj = new JSONObject();

        // A failure while filling the object is only logged; encoding goes on with whatever keys
        // were already added.
        try {
            jsonObj.put("giftsNo", getGiftsNo());
            jsonObj.put("giftsNum", getGiftsNum());
            jsonObj.put("costType", getCostType());
            jsonObj.put("cost", getCost());
            jsonObj.put("giftsName", getGiftsName());
            jsonObj.put("receiveUserId", getReceiveUserId());
            jsonObj.put("receiveUserName", getReceiveUserName());
            jsonObj.put("iconPath", getIconPath());
            jsonObj.put("dynamicGiftsPath", getDynamicGiftsPath());
            jsonObj.put("extra", getExtra());

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the branch returning null is
            // not reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes the bytes produced by encode. Only keys present in the JSON are applied, so missing
     * keys leave their fields null. Malformed JSON is logged and leaves every field null, because
     * parsing fails before any setter runs.
     */
    public GiftMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // optString converts whatever value it finds to text, so a number sent for giftsNum,
            // for example 3, is stored as "3".
            if (jsonObj.has("giftsNo"))
                setGiftsNo(jsonObj.optString("giftsNo"));
            if (jsonObj.has("giftsNum"))
                setGiftsNum(jsonObj.optString("giftsNum"));
            if (jsonObj.has("costType"))
                setCostType(jsonObj.optString("costType"));
            if (jsonObj.has("cost"))
                setCost(jsonObj.optString("cost"));
            if (jsonObj.has("giftsName"))
                setGiftsName(jsonObj.optString("giftsName"));
            if (jsonObj.has("receiveUserId"))
                setReceiveUserId(jsonObj.optString("receiveUserId"));
            if (jsonObj.has("receiveUserName"))
                setReceiveUserName(jsonObj.optString("receiveUserName"));
            if (jsonObj.has("iconPath"))
                setIconPath(jsonObj.optString("iconPath"));
            if (jsonObj.has("dynamicGiftsPath"))
                setDynamicGiftsPath(jsonObj.optString("dynamicGiftsPath"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Writes the ten fields in declaration order and then the user info; the Parcel constructor
     * reads in exactly this order, and any change to one side shifts values into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(giftsNo);
        dest.writeString(giftsNum);
        dest.writeString(costType);
        dest.writeString(cost);
        dest.writeString(giftsName);
        dest.writeString(receiveUserId);
        dest.writeString(receiveUserName);
        dest.writeString(iconPath);
        dest.writeString(dynamicGiftsPath);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public GiftMessage(Parcel in) {
        giftsNo = in.readString();
        giftsNum = in.readString();
        costType = in.readString();
        cost = in.readString();
        giftsName = in.readString();
        receiveUserId = in.readString();
        receiveUserName = in.readString();
        iconPath = in.readString();
        dynamicGiftsPath = in.readString();
        extra = in.readString();
        // The user info is read last, matching its position after the ten strings in
        // writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    public String getGiftsNo() {
        return giftsNo;
    }

    public void setGiftsNo(String giftsNo) {
        this.giftsNo = giftsNo;
    }

    public String getGiftsNum() {
        return giftsNum;
    }

    public void setGiftsNum(String giftsNum) {
        this.giftsNum = giftsNum;
    }

    public String getCostType() {
        return costType;
    }

    public void setCostType(String costType) {
        this.costType = costType;
    }

    public String getCost() {
        return cost;
    }

    public void setCost(String cost) {
        this.cost = cost;
    }

    public String getGiftsName() {
        return giftsName;
    }

    public void setGiftsName(String giftsName) {
        this.giftsName = giftsName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getReceiveUserId() {
        return receiveUserId;
    }

    public void setReceiveUserId(String receiveUserId) {
        this.receiveUserId = receiveUserId;
    }

    public String getReceiveUserName() {
        return receiveUserName;
    }

    public void setReceiveUserName(String receiveUserName) {
        this.receiveUserName = receiveUserName;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getDynamicGiftsPath() {
        return dynamicGiftsPath;
    }

    public void setDynamicGiftsPath(String dynamicGiftsPath) {
        this.dynamicGiftsPath = dynamicGiftsPath;
    }

    /**
     * No file descriptors are written into the Parcel, so 0 is returned.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
