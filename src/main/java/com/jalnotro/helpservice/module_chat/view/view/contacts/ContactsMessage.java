/*
 * Defines a custom RongCloud message that carries a recommended user's id, name, sign, avatar URL,
 * user number, the sender's nickname and a reserved extra string. The message is encoded two ways.
 * encode and the byte[] constructor map the seven strings to and from a UTF-8 JSON object for
 * sending. writeToParcel and the Parcel constructor move the same seven strings, followed by the
 * sender's UserInfo, through an Android Parcel. The display side reads userId, name, headImg,
 * userNo and senderNickName, so all of them must survive both encodings.
 */
package com.jalnotro.helpservice.module_chat.view.view.contacts;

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
 * The tag value is the type name that both sides of a conversation must share. The flags count the
 * message toward unread totals and keep it in stored history.
 */
@MessageTag(value = "ZF:userInfoMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ContactsMessage extends MessageContent {
    private static final String TAG = ContactsMessage.class.getSimpleName();

    /**
     * Required by Parcelable. It rebuilds instances through the Parcel constructor.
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

    /**
     * 用户userId
     **/
    private String userId = "";

    /**
     * 名字
     **/
    private String name = "";

    /**
     * 签名
     **/
    private String sign = "";

    /**
     * 头像
     **/
    private String headImg = "";

    /**
     * 用户no
     **/
    private String userNo = "";
    /**
     * 发送方的昵称
     **/
    private String senderNickName = "";
    /**
     * 预留
     **/
    private String extra = "";


    /**
     * All seven fields keep their empty-string defaults.
     */
    public ContactsMessage() {
    }

    /**
     * Same as the seven-argument constructor. Arguments are stored as given, null included, and
     * the argument order must match the field order.
     */
    public static ContactsMessage obtain(String userId, String name, String sign, String headImg, String userNo, String senderNickName, String extra) {

        ContactsMessage model = new ContactsMessage(userId, name, sign, headImg, userNo, senderNickName, extra);
        return model;
    }

    /**
     * Stores the arguments unchanged. A null here replaces the empty-string default with null.
     */
    public ContactsMessage(String userId, String name, String sign, String headImg, String userNo, String senderNickName, String extra) {

        this.userId = userId;
        this.name = name;
        this.sign = sign;
        this.headImg = headImg;
        this.userNo = userNo;
        this.senderNickName = senderNickName;
        this.extra = extra;

    }

    /**
     * Reverses encode. A field is overwritten only when its key is present, so a missing key keeps
     * the empty-string default. A present key with a non-string value, such as a number, is stored
     * as its text form.
     */
    public ContactsMessage(byte[] data) {
        String jsonStr = null;

        try {
            // UTF-8 is a charset every Java runtime must support, so this catch is not expected to
            // run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // The whole text is parsed before any setter runs. If parsing fails, the error is
            // logged and all seven fields keep their defaults.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("userId")) {
                setUserId(jsonObj.optString("userId"));
            }

            if (jsonObj.has("name")) {
                setName(jsonObj.optString("name"));
            }

            if (jsonObj.has("sign")) {
                setSign(jsonObj.optString("sign"));
            }

            if (jsonObj.has("headImg")) {
                setHeadImg(jsonObj.optString("headImg"));
            }

            if (jsonObj.has("userNo")) {
                setUserNo(jsonObj.optString("userNo"));
            }

            // senderNickName is read separately from UserInfo. The summary text uses this field,
            // not the attached UserInfo.
            if (jsonObj.has("senderNickName")) {
                setSenderNickName(jsonObj.optString("senderNickName"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {

        // All seven keys are written, empty ones included, so a decoder finds every key that this
        // sender set.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("userId", getUserId());
            jsonObj.put("name", getName());
            jsonObj.put("sign", getSign());
            jsonObj.put("headImg", getHeadImg());
            jsonObj.put("userNo", getUserNo());
            jsonObj.put("senderNickName", getSenderNickName());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            // The JSON text becomes UTF-8 bytes. For example, userId "u1" with name "Ann" gives an
            // object holding those pairs beside the other five keys.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding were unavailable.
        return null;
    }

    /**
     * Reads in exactly the order writeToParcel writes: userId, name, sign, headImg, userNo,
     * senderNickName, extra, then UserInfo. Adding or reordering a field requires the same change
     * in both methods.
     */
    public ContactsMessage(Parcel in) {
        setUserId(in.readString());
        setName(in.readString());
        setSign(in.readString());
        setHeadImg(in.readString());
        setUserNo(in.readString());
        setSenderNickName(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Writes the seven strings in field order and then the inherited UserInfo, which ParcelUtils
     * handles so the constructor can restore it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getUserId());
        dest.writeString(getName());
        dest.writeString(getSign());
        dest.writeString(getHeadImg());
        dest.writeString(getUserNo());
        dest.writeString(getSenderNickName());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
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

    public String getUserNo() {
        return userNo;
    }

    public void setUserNo(String userNo) {
        this.userNo = userNo;
    }

    public String getSenderNickName() {
        return senderNickName;
    }

    public void setSenderNickName(String senderNickName) {
        this.senderNickName = senderNickName;
    }

    /**
     * The parcel holds no file descriptors, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
