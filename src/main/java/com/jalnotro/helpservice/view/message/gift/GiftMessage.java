/*
 * Defines a chat message that carries one gift as six string fields. The fields move in two ways:
 * as a UTF-8 JSON object through encode and the byte-array constructor, and through a Parcel via
 * writeToParcel and the Parcel constructor. The MessageTag registers the type name and marks each
 * such message as counted and persisted. The four paths must stay in step, so a new field needs a
 * key in encode and the JSON constructor, and the same position in writeToParcel and the Parcel
 * constructor.
 */
package com.jalnotro.helpservice.view.message.gift;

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
 * 礼物
 */
@MessageTag(value = "ZF:giftMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class GiftMessage extends MessageContent {

    /**
     * Log tag used when a JSON put or a JSON parse fails.
     */
    private static final String TAG = "GiftMessage";

    /**
     * Every field is a string, including the count and cost, so numbers travel as text such as "1"
     * or "10" and are never parsed or checked here.
     */
    private String giftsNo;
    private String giftsNum;
    private String costType;
    private String cost;
    private String giftsName;
    private String extra;       // 扩展信息


    /**
     * Leaves every field null until the setters or another constructor fill them.
     */
    public GiftMessage() {
    }

    public GiftMessage(String giftsNo, String giftsNum, String costType, String cost, String giftsName, String extra) {
        this.giftsNo = giftsNo;
        this.giftsNum = giftsNum;
        this.costType = costType;
        this.cost = cost;
        this.giftsName = giftsName;
        this.extra = extra;
    }

    /**
     * Forwards its arguments to the six-argument constructor in the same order.
     */
    public static GiftMessage obtain(String giftsNo, String giftsNum, String costType, String cost, String giftsName, String extra) {
        return new GiftMessage(giftsNo, giftsNum, costType, cost, giftsName, extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();

        // A failing put is logged and the remaining puts are skipped, so the payload then holds
        // only the keys written before the failure.
        try {
            jsonObject.put("giftsNo", getGiftsNo());
            jsonObject.put("giftsNum", getGiftsNum());
            jsonObject.put("costType", getCostType());
            jsonObject.put("cost", getCost());
            jsonObject.put("giftsName", getGiftsName());
            jsonObject.put("extra", getExtra());

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        // The JSON text is returned as UTF-8 bytes; null is returned only when that charset is
        // reported unsupported.
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Does the reverse of encode. Any key absent from the JSON leaves its field null, so a partial
     * payload still yields an object with the keys it did carry.
     */
    public GiftMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("giftsNo"))
                setGiftsNo(jsonObject.optString("giftsNo"));

            if (jsonObject.has("giftsNum"))
                setGiftsNum(jsonObject.optString("giftsNum"));

            if (jsonObject.has("costType"))
                setCostType(jsonObject.optString("costType"));

            if (jsonObject.has("cost"))
                setCost(jsonObject.optString("cost"));

            if (jsonObject.has("giftsName"))
                setGiftsName(jsonObject.optString("giftsName"));


            if (jsonObject.has("extra"))
                setExtra(jsonObject.optString("extra"));

        } catch (JSONException e) {
            // Malformed JSON is logged and swallowed, leaving whichever fields were set before the
            // error and null for the rest.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * Reads the six strings in exactly the order writeToParcel writes them, then the sender's
     * UserInfo last. Any change in order would shift every later field.
     */
    public GiftMessage(Parcel in) {
        giftsNo = in.readString();
        giftsNum = in.readString();
        costType = in.readString();
        cost = in.readString();
        giftsName = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    /**
     * Lets the framework rebuild instances from a Parcel through the Parcel constructor, and
     * allocate typed arrays of them.
     */
    public static final Parcelable.Creator<GiftMessage> CREATOR = new Parcelable.Creator<GiftMessage>() {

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
     * 写入到 Parcel 中，构造函数 GiftMessage(Parcel in) 。
     *
     * @param dest  写入的 Parcel
     * @param flags 写入时的附加参数
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract with GiftMessage(Parcel): the six strings first, then
        // UserInfo.
        dest.writeString(giftsNo);
        dest.writeString(giftsNum);
        dest.writeString(costType);
        dest.writeString(cost);
        dest.writeString(giftsName);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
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

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

}
