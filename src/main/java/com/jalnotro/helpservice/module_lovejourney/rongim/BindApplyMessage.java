/*
 * Defines the bind-request message, registered as "LJ:bindMsg" and counted and persisted by the
 * Rong IM SDK. It holds three strings and moves them in two forms: as UTF-8 JSON through encode
 * and the byte[] constructor, and as a Parcel through writeToParcel, the Parcel constructor and
 * CREATOR. JSON keys and Parcel order must match on both sides.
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
 * 自定义IM绑定申请消息
 */

@MessageTag(value = "LJ:bindMsg",flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class BindApplyMessage extends MessageContent {

    private static final String TAG = "BindApplyMessage";

    /**
     * Fields start as empty strings, so a key absent from received JSON leaves "" rather than
     * null.
     */
    private String content = "";// 文本消息
    private String userName = "";
    private String extra = "";// 附加属性


    public BindApplyMessage() {

    }

    /**
     * Reads content, userName, extra, then UserInfo, the order writeToParcel writes them.
     */
    public BindApplyMessage(Parcel in) {
        content = in.readString();
        userName = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Stores arguments as given; passing null replaces the empty-string default with null.
     */
    public BindApplyMessage(String content, String userName, String extra) {
        this.content = content;
        this.userName = userName;
        this.extra = extra;
    }

    /**
     * Parses bytes from encode; on malformed JSON the exception is printed and all fields keep
     * their empty defaults.
     */
    public BindApplyMessage(byte[] data) {

        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));

            if (jsonObj.has("userName"))
                setUserName(jsonObj.optString("userName"));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Factory that forwards to the three-argument constructor.
     */
    public static BindApplyMessage obtain( String content, String userName,String extra) {
        return new BindApplyMessage(content,userName, extra);
    }


    /**
     * Writes the three fields as JSON under the keys the byte[] constructor checks. A null field
     * is dropped by put, so it decodes back to "". Returns null only if UTF-8 encoding throws.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("content", getContent());
            jsonObj.put("userName", getUserName());
            jsonObj.put("extra", getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = jsonObj.toString();

        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * The order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(content);
        parcel.writeString(userName);
        parcel.writeString(extra);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
    }

    public static final Creator<BindApplyMessage> CREATOR = new Creator<BindApplyMessage>() {
        @Override
        public BindApplyMessage createFromParcel(Parcel parcel) {
            return new BindApplyMessage(parcel);
        }

        @Override
        public BindApplyMessage[] newArray(int size) {
            return new BindApplyMessage[size];
        }
    };

    /**
     * 0: no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
