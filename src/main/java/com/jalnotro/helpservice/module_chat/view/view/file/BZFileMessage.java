/*
 * Defines a Rong IM media message for a shared file. It carries a file id, name, source fields,
 * suffix, validity time, size, local path, media URL and extra text. The same fields travel two
 * ways: encode and the byte[] constructor convert them to and from a UTF-8 JSON object, while
 * writeToParcel, the Parcel constructor and CREATOR pass them between Android components. The
 * MediaMessageContent base class holds the name and media URL, which are reached through its
 * accessors. The parcel form also carries the sender's UserInfo; the JSON form does not.
 */
package com.jalnotro.helpservice.module_chat.view.view.file;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.common.RLog;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.MediaMessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云文件聊天结构体
 */

@MessageTag(value = "ZF:fileMsg",flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class BZFileMessage extends MediaMessageContent {
    private static final String TAG = BZFileMessage.class.getSimpleName();
    private String fileId;
    private String fromName;
    private String fromSource;
    private String fromType;
    private String fileSuffix;
    /**
     * Both default to 0 when the message is built with the no-argument constructor or decoded from
     * JSON that lacks them.
     */
    private long validTime;
    private long size;
    private String realLocalPath;
    /**
     * Starts empty rather than null, so a message decoded from JSON without an extra key still
     * returns an empty string.
     */
    private String extra = "";

    /**
     * Factory that takes its arguments in the same order as the constructor.
     */
    public static BZFileMessage obtain(String fileId, String name, String fromName, String fromSource, String fromType, String fileSuffix, long validTime,long size,String realLocalPath, String mediaUrl,String extra) {
        return new BZFileMessage(fileId,name, fromName, fromSource, fromType, fileSuffix, validTime, size,realLocalPath, mediaUrl,extra);
    }

    public BZFileMessage(String fileId, String name, String fromName, String fromSource, String fromType, String fileSuffix, long validTime,long size, String realLocalPath, String mediaUrl, String extra) {
        this.fileId = fileId;
        setName(name);
        this.fromName = fromName;
        this.fromSource = fromSource;
        this.fromType = fromType;
        this.fileSuffix = fileSuffix;
        this.validTime = validTime;
        this.size = size;
        this.realLocalPath = realLocalPath;
        // The media URL string is parsed into a Uri and kept in the base class, as is the name
        // through setName.
        this.setMediaUrl(Uri.parse(mediaUrl));
        this.extra = extra;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing one side without
     * the other shifts every later field.
     */
    public BZFileMessage(Parcel in) {
        fileId = in.readString();
        setName(ParcelUtils.readFromParcel(in));
        fromName = in.readString();
        fromSource = in.readString();
        fromType = in.readString();
        fileSuffix = in.readString();
        validTime = in.readLong();
        size = in.readLong();
        realLocalPath = in.readString();
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public BZFileMessage() {
    }

    /**
     * Builds the message from received JSON content bytes. Each key is applied only if present, so
     * absent keys leave the defaults. A JSON parse error is logged, and any fields not yet set
     * keep their defaults.
     */
    public BZFileMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("fileId"))
                setFileId(jsonObj.optString("fileId"));
            if (jsonObj.has("name"))
                setName(jsonObj.optString("name"));
            if (jsonObj.has("fromName"))
                setFromName(jsonObj.optString("fromName"));

            if (jsonObj.has("fromSource"))
                setFromSource(jsonObj.optString("fromSource"));
            if (jsonObj.has("fromType"))
                setFromType(jsonObj.optString("fromType"));
            if (jsonObj.has("fileSuffix"))
                setFileSuffix(jsonObj.optString("fileSuffix"));
            if (jsonObj.has("validTime"))
                setValidTime(jsonObj.optLong("validTime"));

            if (jsonObj.has("size"))
                setSize(jsonObj.optLong("size"));

            if (jsonObj.has("realLocalPath"))
                setRealLocalPath(jsonObj.optString("realLocalPath"));

            if (jsonObj.has("mediaUrl")) {
                setMediaUrl(Uri.parse(jsonObj.optString("mediaUrl")));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Writes every field under the key the byte[] constructor reads. JSONObject.put drops a key
     * whose value is null, so unset string fields are left out and decode back to null.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("fileId", getFileId());
            jsonObj.put("name", getName());
            jsonObj.put("fromName", getFromName());
            jsonObj.put("fromSource", getFromSource());
            jsonObj.put("fromType", getFromType());
            jsonObj.put("fileSuffix", getFileSuffix());
            jsonObj.put("validTime", getValidTime());
            jsonObj.put("size", getSize());
            jsonObj.put("realLocalPath", getRealLocalPath());
            jsonObj.put("mediaUrl", getMediaUrl());
            jsonObj.put("extra", getExtra());

        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null is returned only if UTF-8 encoding is unavailable.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as read by BZFileMessage(Parcel)
        dest.writeString(fileId);
        ParcelUtils.writeToParcel(dest, getName());
        dest.writeString(fromName);
        dest.writeString(fromSource);
        dest.writeString(fromType);
        dest.writeString(fileSuffix);
        dest.writeLong(validTime);
        dest.writeLong(size);
        dest.writeString(realLocalPath);
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Required by Parcelable. It delegates to the Parcel constructor, so the field-order rule
     * there applies here too.
     */
    public final static Parcelable.Creator<BZFileMessage> CREATOR = new Parcelable.Creator<BZFileMessage>() {
        @Override
        public BZFileMessage createFromParcel(Parcel source) {
            return new BZFileMessage(source);
        }

        @Override
        public BZFileMessage[] newArray(int size) {
            return new BZFileMessage[size];
        }
    };

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Overrides the base class accessors to use this class's own extra field, which both the JSON
     * form and the parcel form read and write.
     */
    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }
    public String getFromName() {
        return fromName;
    }

    public void setFromName(String fromName) {
        this.fromName = fromName;
    }

    public String getFromSource() {
        return fromSource;
    }

    public void setFromSource(String fromSource) {
        this.fromSource = fromSource;
    }

    public String getFromType() {
        return fromType;
    }

    public void setFromType(String fromType) {
        this.fromType = fromType;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }


    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }


    public String getRealLocalPath() {
        return realLocalPath;
    }

    public void setRealLocalPath(String realLocalPath) {
        this.realLocalPath = realLocalPath;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }
}
