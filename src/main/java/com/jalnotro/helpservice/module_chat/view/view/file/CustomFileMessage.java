/*
 * Defines a Rong IM file message that holds a file id, name, suffix, local path, remote URL, size,
 * validity time, source name, id and type, a pushDt string and extra text. encode and the byte[]
 * constructor convert it to and from UTF-8 JSON, using the keys localPath and remoteUrl for the
 * base class's local path and media URL. writeToParcel, the Parcel constructor and CREATOR carry
 * the same fields, plus the sender's UserInfo, across Android components in one fixed order.
 * toString reports the file and source fields in readable form.
 */
package com.jalnotro.helpservice.module_chat.view.view.file;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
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
 * 自定义文件消息
 */

@MessageTag(value = "ZF:fileMsg",flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class CustomFileMessage extends MediaMessageContent {
    private static final String TAG = CustomFileMessage.class.getSimpleName();
    /**
     * Starts empty, so a message decoded without an extra key returns an empty string rather than
     * null.
     */
    private String extra = "";
    private String fileId;// 文件ZFId
    private String fileSuffix;//文件后缀
    /*
      * 文件大小
      */
    private long size;
    /*
     * 文件的过期时间
     */
    private long validTime;
    /*
     * 来源企业的name
     */
    private String fromName;
    /*
     * 来源企业的id
     */
    private String fromSource;
    /*
     * 来源企业的类型
     */
    private String fromType;

    /**
     * Kept as an opaque string; it is only carried through the JSON form, the parcel form and
     * toString.
     */
    private String pushDt;

    /**
     * Reads in the exact order writeToParcel writes. The local path and media URL go through
     * ParcelUtils as Uris, and the name goes as a plain string.
     */
    public CustomFileMessage(Parcel in) {
        fileId = in.readString();
        setName(in.readString());
        fileSuffix = in.readString();
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        size = in.readLong();
        validTime = in.readLong();
        fromName = in.readString();
        fromSource = in.readString();
        fromType = in.readString();
        pushDt = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }

    public CustomFileMessage() {
    }

    /**
     * Decodes message bytes. Each key present in the JSON sets its field, and absent keys leave
     * the defaults, so size and validTime stay 0 and the local path stays unset. A JSON parse
     * error is logged, and the fields not yet read keep their defaults.
     */
    public CustomFileMessage(byte[] data) {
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
            if (jsonObj.has("fileSuffix"))
                setFileSuffix(jsonObj.optString("fileSuffix"));
            if (jsonObj.has("localPath"))
                setLocalPath(Uri.parse(jsonObj.optString("localPath")));
            if (jsonObj.has("remoteUrl"))
                setMediaUrl(Uri.parse(jsonObj.optString("remoteUrl")));
            if (jsonObj.has("size"))
                setSize(jsonObj.optLong("size"));
            if (jsonObj.has("validTime"))
                setValidTime(jsonObj.optLong("validTime"));
            if (jsonObj.has("fromName"))
                setFromName(jsonObj.optString("fromName"));
            if (jsonObj.has("fromSource"))
                setFromSource(jsonObj.optString("fromSource"));
            if (jsonObj.has("fromType"))
                setFromType(jsonObj.optString("fromType"));
            if (jsonObj.has("pushDt"))
                setPushDt(jsonObj.optString("pushDt"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public CustomFileMessage(String fileId, String name, String fileSuffix, String localPath, String remoteUrl, long size, long validTime, String fromName, String fromSource, String fromType, String pushDt, String extra) {
        this.fileId = fileId;
        setName(name);
        this.fileSuffix = fileSuffix;
        if (!TextUtils.isEmpty(localPath)) {
            setLocalPath(Uri.parse("file://" + localPath));
        }
        setMediaUrl(Uri.parse(remoteUrl));
        this.size = size;
        this.validTime = validTime;
        this.fromName = fromName;
        this.fromSource = fromSource;
        this.fromType = fromType;
        this.pushDt = pushDt;
        this.extra = extra;
    }

    /**
     * Factory that takes its arguments in the same order as the constructor.
     */
    public static CustomFileMessage obtain(String fileId, String name, String fileSuffix, String localPath, String remoteUrl, long size, long validTime, String fromName, String fromSource, String fromType, String pushDt, String extra) {
        return new CustomFileMessage(fileId, name, fileSuffix, localPath, remoteUrl, size, validTime, fromName, fromSource, fromType, pushDt, extra);
    }

    @Override
    public byte[] encode() {
        // Writes each field under the key the byte[] constructor reads back.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("fileId", getFileId());
            jsonObj.put("name", getName());
            jsonObj.put("fileSuffix", getFileSuffix());

            // The localPath key is written only when a local path exists, since the constructor
            // may leave it unset.
            if (getLocalPath() != null) {
                jsonObj.put("localPath", getLocalPath().toString());
            }
            // A media URL must be set. If it is null this line throws, the catch below logs the
            // error, and none of the later keys are written.
            jsonObj.put("remoteUrl", getMediaUrl().toString());

            jsonObj.put("size", getSize());
            jsonObj.put("validTime", getValidTime());
            jsonObj.put("fromName", getFromName());
            jsonObj.put("fromSource", getFromSource());
            jsonObj.put("fromType", getFromType());
            jsonObj.put("pushDt", getPushDt());

            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        // Null is returned only when UTF-8 encoding fails.
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor field for field. Adding or reordering
        // a field here needs the same change there.
        dest.writeString(fileId);
        dest.writeString(getName());
        dest.writeString(fileSuffix);
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        dest.writeLong(size);
        dest.writeLong(validTime);
        dest.writeString(fromName);
        dest.writeString(fromSource);
        dest.writeString(fromType);
        dest.writeString(pushDt);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public final static Parcelable.Creator<CustomFileMessage> CREATOR = new Parcelable.Creator<CustomFileMessage>() {
        @Override
        public CustomFileMessage createFromParcel(Parcel source) {
            return new CustomFileMessage(source);
        }

        @Override
        public CustomFileMessage[] newArray(int size) {
            return new CustomFileMessage[size];
        }
    };

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public long getValidTime() {
        return validTime;
    }

    public void setValidTime(long validTime) {
        this.validTime = validTime;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }

    public void setFileSuffix(String fileSuffix) {
        this.fileSuffix = fileSuffix;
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

    public String getPushDt() {
        return pushDt;
    }

    public void setPushDt(String pushDt) {
        this.pushDt = pushDt;
    }

    /**
     * Leaves out the name, local path, media URL and user info; only the fields declared in this
     * class are printed.
     */
    @Override
    public String toString() {
        return "CustomFileMessage{" +
                "fileId='" + fileId + '\'' +
                ", fileSuffix='" + fileSuffix + '\'' +
                ", validTime=" + validTime +
                ", size=" + size +
                ", extra='" + extra + '\'' +
                ", fromName='" + fromName + '\'' +
                ", fromSource='" + fromSource + '\'' +
                ", fromType='" + fromType + '\'' +
                ", pushDt='" + pushDt + '\'' +
                '}';
    }
}
