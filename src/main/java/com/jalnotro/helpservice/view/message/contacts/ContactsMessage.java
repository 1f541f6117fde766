/*
 * Defines the contact card message content sent through RongIM, carrying a user id, name,
 * signature, avatar URL and extra string. encode turns these five fields into UTF-8 JSON, and the
 * byte[] constructor parses the same keys back, so the key names must stay identical on both
 * sides. A separate Parcel path writes the five strings followed by the attached UserInfo, and the
 * Parcel constructor reads them back in that exact order.
 */
package com.jalnotro.helpservice.view.message.contacts;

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
 * The tag string identifies this content type in sent payloads and must match on the sending and
 * receiving sides.
 */
@MessageTag(value = "ZF:userInfoMsg", flag = 3)
public class ContactsMessage extends MessageContent {
    private static final String TAG = "ContactsMessage";
    /**
     * Fields start as empty strings, so a decoded payload that lacks a key leaves that field empty
     * rather than null.
     */
    private String userId = "";
    private String name = "";
    private String sign = "";
    private String headImg = "";
    private String extra = "";

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<ContactsMessage> CREATOR = new Parcelable.Creator<ContactsMessage>() {
        @Override
        public ContactsMessage createFromParcel(Parcel source) {
            return new ContactsMessage(source);
        }

        @Override
        public ContactsMessage[] newArray(int size) {
            return new ContactsMessage[size];
        }
    };

    public ContactsMessage() {
    }
    /**
     * The read order must mirror writeToParcel: five strings first, then the UserInfo.
     */
    public ContactsMessage(Parcel in) {
        userId = in.readString();
        name = in.readString();
        sign = in.readString();
        headImg = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in,UserInfo.class));
    }
    public ContactsMessage(String userId, String name, String sign, String headImg,String extra) {
        this.userId = userId;
        this.name = name;
        this.sign = sign;
        this.headImg = headImg;
        this.extra = extra;
    }
    // 消息的构造方法读取消息内容，这个 byte[] 数组就是在 encode 中构造的数据。
    public ContactsMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject(jsonStr);
            // Each key is applied only when it is present. For example,
            // {"userId":"u1","name":"n1"} sets those two fields and leaves sign, headImg and extra
            // as empty strings.
            if (jsonObject.has("userId")) {
                setUserId(jsonObject.optString("userId"));
            }
            if (jsonObject.has("name")) {
                setName(jsonObject.optString("name"));
            }
            if (jsonObject.has("sign")) {
                setSign(jsonObject.optString("sign"));
            }
            if (jsonObject.has("headImg")) {
                setHeadImg(jsonObject.optString("headImg"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged, not thrown. The message keeps whatever fields were set
            // before the parse error, which may be none.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Arguments are stored unchanged, nulls included. encode then leaves out any null field,
     * because JSONObject.put with a null value removes the key.
     */
    public static ContactsMessage obtain(String userId, String name, String sign, String headImg, String extra) {
        return new ContactsMessage(userId, name, sign,headImg, extra);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Builds the payload that the byte[] constructor reads back.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("userId", getUserId());
            jsonObj.put("name", getName());
            jsonObj.put("sign", getSign());
            jsonObj.put("headImg", getHeadImg());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            // A failed put is only logged, and the partly filled object is still encoded below.
            Log.e(TAG, e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding is unavailable; the caller then gets null instead of
        // bytes.
        return null;
    }

    /**
     * 将消息内容写入 Parcel。
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        // The write order is the contract with the Parcel constructor, and the attached UserInfo
        // always goes last.
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(sign);
        dest.writeString(headImg);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest,getUserInfo());
    }



    public String getUserId() {
        return userId;
    }
    public void setUserId(String userId) {
        this.userId = userId;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getSign() {
        return sign;
    }
    public void setSign(String sign) {
        this.sign = sign;
    }
    public String getHeadImg() {
        return headImg;
    }
    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
