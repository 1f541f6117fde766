/*
 * Defines a custom chat message that carries an image reference, a mood text, an address and an
 * extra string, registered with the chat library under the type tag "ZF:checkinMsg". The fields
 * travel in two ways. The encode method and the byte-array constructor turn them into and out of a
 * UTF-8 JSON object for sending. The writeToParcel method and the Parcel constructor copy them,
 * plus the sender's user info, across Android parcels. Each pair must agree on keys or field order
 * for a message to survive the round trip.
 */
package com.jalnotro.helpservice.module_chat.view.view.checkin;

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

@MessageTag(value = "ZF:checkinMsg", flag = 3)
public class CheckInMessage extends MessageContent {
    private static final String TAG = "CheckInMessage";
    /**
     * 签到图片
     */
    private String signImg;
    /**
     * 发表内容
     */
    private String moodContent;
    /**
     * 签到地址
     */
    private String signAddr;

    private String extra;

    public CheckInMessage() {
    }

    public CheckInMessage(String signImg,String moodContent,String signAddr,String extra) {
        this.signImg=signImg;
        this.moodContent=moodContent;
        this.signAddr=signAddr;
        this.extra=extra;
    }

    /**
     * Static factory that only forwards to the four-argument constructor.
     */
    public static CheckInMessage obtain(String signImg,String moodContent,String signAddr,String extra) {
        return new CheckInMessage(signImg,moodContent,signAddr,extra);
    }

    @Override
    public byte[] encode() {
        // Each value goes in under a key named like its field; the platform JSONObject drops the
        // key when the value is null, so unset fields are simply absent from the payload.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("signImg", getSignImg());
            jsonObj.put("moodContent", getMoodContent());
            jsonObj.put("signAddr", getSignAddr());
            jsonObj.put("extra",getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        String signGroup = jsonObj.toString();
        try {
            // The byte-array constructor decodes with the same charset, so both sides must stay on
            // UTF-8.
            return signGroup.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Decoding constructor used for received payloads; only keys present in the JSON are applied,
     * so a missing key leaves its field null, matching the keys that encode drops for null values.
     */
    public CheckInMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("signImg"))
                setSignImg(jsonObj.optString("signImg"));
            if (jsonObj.has("moodContent"))
                setMoodContent(jsonObj.optString("moodContent"));
            if (jsonObj.has("signAddr"))
                setSignAddr(jsonObj.optString("signAddr"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
        } catch (JSONException e) {
            // Invalid JSON is only logged, leaving every field null rather than failing
            // construction.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Required by Parcelable so Android can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<CheckInMessage> CREATOR = new Parcelable.Creator<CheckInMessage>() {
        @Override
        public CheckInMessage createFromParcel(Parcel source) {
            return new CheckInMessage(source);
        }
        @Override
        public CheckInMessage[] newArray(int size) {
            return new CheckInMessage[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes: the four strings, then the user info;
     * reordering either side shifts every value.
     */
    public CheckInMessage(Parcel in) {
        signImg = in.readString();
        moodContent = in.readString();
        signAddr = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.signImg);
        parcel.writeString(this.moodContent);
        parcel.writeString(this.signAddr);
        parcel.writeString(this.extra);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public String getSignImg() {
        return signImg;
    }

    public void setSignImg(String signImg) {
        this.signImg = signImg;
    }

    public String getMoodContent() {
        return moodContent;
    }

    public void setMoodContent(String moodContent) {
        this.moodContent = moodContent;
    }

    public String getSignAddr() {
        return signAddr;
    }

    public void setSignAddr(String signAddr) {
        this.signAddr = signAddr;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
