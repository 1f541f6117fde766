/*
 * Defines a custom instant-message content for the IM library that carries three text fields,
 * content, userName and extra. These move in two ways: as UTF-8 JSON bytes through encode and the
 * byte-array constructor, and as an Android Parcel through writeToParcel, CREATOR and the Parcel
 * constructor. The parcel form also carries the inherited user info, while the JSON form carries
 * only the three text fields.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The tag name is the type key the IM library uses to match an incoming payload to this class.
 */
@MessageTag(value = "LJ:bindMsg", flag = 3)
public class BindApplyMessage extends MessageContent {
    private static final String TAG = "BindApplyMessage";
    /**
     * The defaults are empty strings, so a JSON payload missing a key leaves that field as empty
     * text rather than null.
     */
    private String content = "";
    private String userName = "";
    private String extra = "";


    public static final Creator<BindApplyMessage> CREATOR = new Creator<BindApplyMessage>() {
        @Override
        public BindApplyMessage createFromParcel(Parcel source) {
            return new BindApplyMessage(source);
        }

        @Override
        public BindApplyMessage[] newArray(int size) {
            return new BindApplyMessage[size];
        }
    };

    public BindApplyMessage() {
    }

    /**
     * Reads in the exact order writeToParcel writes: content, userName, extra, then user info.
     * Changing one side without the other shifts every field.
     */
    public BindApplyMessage(Parcel in) {
        setContent(in.readString());
        setUserName(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public BindApplyMessage(String content, String userName, String extra) {
        this.content = content;
        this.userName = userName;
        this.extra = extra;
    }

    public BindApplyMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // A malformed payload is caught and printed, leaving every field at its empty-string
        // default. Only a key that is present replaces its default.
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("userName")) {
                setUserName(jsonObj.optString("userName"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    public static BindApplyMessage obtain(String content, String userName, String extra) {
        BindApplyMessage model = new BindApplyMessage(content, userName, extra);
        return model;
    }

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
        try {
            // Returns null only if UTF-8 is reported unsupported. A failed JSON put is printed,
            // and the bytes of whatever was put so far are still returned.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getContent());
        parcel.writeString(getUserName());
        parcel.writeString(getExtra());
        ParcelUtils.writeToParcel(parcel, getUserInfo());

    }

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
