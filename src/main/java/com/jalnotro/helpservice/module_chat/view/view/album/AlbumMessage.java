/*
 * Defines the custom album message content sent through the Rong IM library, holding album name,
 * album ID, first record ID, cover URL, photo count and extra text, all as strings. encode turns
 * outgoing content into a UTF-8 JSON object, and the byte-array constructor parses incoming bytes
 * back using the same six keys. Between Android components the six fields and the sender's
 * UserInfo are written to and read from a Parcel in one fixed order, and CREATOR rebuilds
 * instances from it. obtain is a factory over the six-argument constructor.
 */
package com.jalnotro.helpservice.module_chat.view.view.album;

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
 * The tag value is the object name under which this content is sent and matched on receipt, so
 * sender and receiver need the same string.
 */
@MessageTag(value = "ZF:albumMsg", flag = 3)
public class AlbumMessage extends MessageContent {

    /**
     * 日志标志
     */
    private static final String TAG = "AlbumMessage";

    /**
     * 相册名称
     */
    private String albumName;

    /**
     * 相册ID
     */
    private String albumId;

    /**
     * 相册中的第一张照片,为空则说明为空白相册
     */
    private String recordId;

    /**
     * 相册中的第一张照片Url,用来作为封面
     */
    private String coverUrl;

    /**
     * 相册中的一共有多少张照片,数量多少
     */
    private String recordPhotoNum;

    /**
     * 额外数据
     */
    private String extra;

    public AlbumMessage() {

    }

    public AlbumMessage(String albumName, String albumId, String recordId, String coverUrl, String recordPhotoNum, String extra) {
        this.albumName = albumName;
        this.albumId = albumId;
        this.recordId = recordId;
        this.coverUrl = coverUrl;
        this.recordPhotoNum = recordPhotoNum;
        this.extra = extra;
    }

    public static AlbumMessage obtain(
            String albumName, String albumId,
            String recordId, String coverUrl,
            String recordPhotoNum, String extra) {
        return new AlbumMessage(albumName, albumId, recordId, coverUrl, recordPhotoNum, extra);
    }

    /**
     * @Description 构建接收消息
     */
    public AlbumMessage(byte[] data) {
        // Each field stays null unless its key is present. For example, bytes of
        // {"albumName":"Trip","albumId":"7"} set only those two fields and leave recordId null,
        // which the item provider treats as an empty album.
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("albumName")) {
                this.setAlbumName(jsonObj.optString("albumName"));
            }
            if (jsonObj.has("albumId")) {
                this.setAlbumId(jsonObj.optString("albumId"));
            }
            if (jsonObj.has("recordId")) {
                this.setRecordId(jsonObj.optString("recordId"));
            }
            if (jsonObj.has("coverUrl")) {
                this.setCoverUrl(jsonObj.optString("coverUrl"));
            }
            if (jsonObj.has("recordPhotoNum")) {
                this.setRecordPhotoNum(jsonObj.optString("recordPhotoNum"));
            }
            if (jsonObj.has("extra")) {
                this.setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            // Malformed JSON text is logged rather than thrown, so the message is created with
            // every field still null.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }

    }

    /**
     * @Description 构建发送消息, 将类中的字段按照一定格式编码
     */
    @Override
    public byte[] encode() {
        // org.json's put removes a key when given a null value, so any unset field is left out of
        // the JSON, and decoding then leaves it null again.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("albumName", getAlbumName());
            jsonObj.put("albumId", getAlbumId());
            jsonObj.put("recordId", getRecordId());
            jsonObj.put("coverUrl", getCoverUrl());
            jsonObj.put("recordPhotoNum", getRecordPhotoNum());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            // The bytes use the same UTF-8 charset the byte-array constructor decodes with, so
            // non-ASCII album names round-trip unchanged.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * This constructor reads in exactly the order writeToParcel writes: six strings, then
     * UserInfo. Adding a field means changing both methods at the same position.
     */
    public AlbumMessage(Parcel in) {
        this.albumName = in.readString();
        this.albumId = in.readString();
        this.recordId = in.readString();
        this.coverUrl = in.readString();
        this.recordPhotoNum = in.readString();
        this.extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.albumName);
        dest.writeString(this.albumId);
        dest.writeString(this.recordId);
        dest.writeString(this.coverUrl);
        dest.writeString(this.recordPhotoNum);
        dest.writeString(this.extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }


    /**
     * CREATOR is the Parcelable hook the platform calls to rebuild instances through the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AlbumMessage> CREATOR = new Parcelable.Creator<AlbumMessage>() {

        @Override
        public AlbumMessage createFromParcel(Parcel source) {
            return new AlbumMessage(source);
        }

        @Override
        public AlbumMessage[] newArray(int size) {
            return new AlbumMessage[size];
        }
    };


    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    /**
     * The count is kept as a string and is neither parsed nor checked here.
     */
    public String getRecordPhotoNum() {
        return recordPhotoNum;
    }

    public void setRecordPhotoNum(String recordPhotoNum) {
        this.recordPhotoNum = recordPhotoNum;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel carries no file descriptors.
        return 0;
    }
}
