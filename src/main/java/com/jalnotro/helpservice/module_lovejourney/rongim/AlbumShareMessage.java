/*
 * Defines the album-share message that the Rong IM SDK sends and stores, registered under the tag
 * "LJ:shareAlbumMsg" as counted and persisted. It carries nine strings in two forms. For the wire,
 * encode writes them as JSON bytes and the byte[] constructor reads them back. For passing between
 * Android components, writeToParcel writes a Parcel and the Parcel constructor reads it through
 * CREATOR. JSON keys must match between encode and the byte[] constructor, and Parcel order
 * between writeToParcel and the Parcel constructor; obtain is the factory for an outgoing message.
 */
package com.jalnotro.helpservice.module_lovejourney.rongim;

import android.os.Parcel;

import com.jalnotro.helpservice.module_lovejourney.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义IM相册分享消息
 */

@MessageTag(value = "LJ:shareAlbumMsg",flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class AlbumShareMessage extends MessageContent {

    private static final String TAG = "AlbumShareMessage";


    /**
     * 分享的URL
     */
    private String url;
    private String userId;
    private String token;
    private String albumId;
    private String coupleRelationId;

    /**
     * 分享的标题
     */
    private String userName; //被分享的用户名
    private String albumName; //被分享的相册名称
    private String albumBackgroundUrl; //相册背景URL
    private String extra;//扩展字段


    /**
     * No-argument constructor; every field stays null until set.
     */
    public AlbumShareMessage() {

    }


    public AlbumShareMessage(String url, String userId, String token, String albumId, String coupleRelationId, String userName, String albumName, String albumBackgroundUrl, String extra) {
        this.url = url;
        this.userId = userId;
        this.token = token;
        this.albumId = albumId;
        this.coupleRelationId = coupleRelationId;
        this.userName = userName;
        this.albumName = albumName;
        this.albumBackgroundUrl = albumBackgroundUrl;
        this.extra = extra;
    }

    /**
     * Logs each argument before building the message; the token is shown as "***" unless it is
     * null, so its value is not written to the log here.
     */
    public static AlbumShareMessage obtain(String url, String userId, String token, String albumId, String coupleRelationId, String userName, String albumName, String albumBackgroundUrl, String extra) {
        LogUtil.d(TAG, "--url--=" + url);
        LogUtil.d(TAG, "--userId--=" + userId);
        LogUtil.d(TAG, "--token--=" + (token == null ? null : "***"));
        LogUtil.d(TAG, "--albumId--=" + albumId);
        LogUtil.d(TAG, "--coupleRelationId--=" + coupleRelationId);
        LogUtil.d(TAG, "--userName--=" + userName);
        LogUtil.d(TAG, "--albumName--=" + albumName);
        LogUtil.d(TAG, "--coverUrl--=" + albumBackgroundUrl);
        LogUtil.d(TAG, "--extra--=" + extra);
        return new AlbumShareMessage(url, userId, token, albumId, coupleRelationId, userName, albumName, albumBackgroundUrl, extra);
    }


    /**
     * Rebuilds a message from bytes produced by encode. A key missing from the JSON leaves its
     * field null. If the text is not valid JSON, the JSONException is caught and printed, and
     * since parsing fails before any setter runs, all fields stay null.
     */
    public AlbumShareMessage(byte[] data) {

        String jsonStr = null;

        try {
            // Must match the charset encode writes with.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("url"))
                setUrl(jsonObj.optString("url"));

            if (jsonObj.has("userId"))
                setUserId(jsonObj.optString("userId"));

            if (jsonObj.has("token"))
                setToken(jsonObj.optString("token"));

            if (jsonObj.has("albumId"))
                setAlbumId(jsonObj.optString("albumId"));

            if (jsonObj.has("coupleRelationId"))
                setCoupleRelationId(jsonObj.optString("coupleRelationId"));

            if (jsonObj.has("albumName"))
                setAlbumName(jsonObj.optString("albumName"));

            if (jsonObj.has("albumBackgroundUrl"))
                setAlbumBackgroundUrl(jsonObj.optString("albumBackgroundUrl"));

            if (jsonObj.has("userName"))
                setUserName(jsonObj.optString("userName"));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<AlbumShareMessage> CREATOR = new Creator<AlbumShareMessage>() {
        @Override
        public AlbumShareMessage createFromParcel(Parcel parcel) {
            return new AlbumShareMessage(parcel);
        }

        @Override
        public AlbumShareMessage[] newArray(int size) {
            return new AlbumShareMessage[size];
        }
    };


    /**
     * Serialises the fields to UTF-8 JSON under the keys the byte[] constructor reads. org.json's
     * put removes the key when the value is null, so a null field is left out and, through the
     * has() checks, comes back null after decoding. Returns null only if UTF-8 encoding throws.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("url", getUrl());
            jsonObj.put("userId", getUserId());
            jsonObj.put("token", getToken());
            jsonObj.put("albumId", getAlbumId());
            jsonObj.put("coupleRelationId", getCoupleRelationId());
            jsonObj.put("userName", getUserName());
            jsonObj.put("albumName", getAlbumName());
            jsonObj.put("albumBackgroundUrl", getAlbumBackgroundUrl());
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
     * Writes the nine strings in fixed order, then the UserInfo held by MessageContent; the Parcel
     * constructor must read in exactly this order or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(url);
        parcel.writeString(userId);
        parcel.writeString(token);
        parcel.writeString(albumId);
        parcel.writeString(coupleRelationId);
        parcel.writeString(userName);
        parcel.writeString(albumName);
        parcel.writeString(albumBackgroundUrl);
        parcel.writeString(extra);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
    }

    /**
     * Reads fields in the order writeToParcel wrote them, ending with the UserInfo.
     */
    public AlbumShareMessage(Parcel in) {
        url = in.readString();
        userId = in.readString();
        token = in.readString();
        albumId = in.readString();
        coupleRelationId = in.readString();
        userName = in.readString();
        albumName = in.readString();
        albumBackgroundUrl = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }


    /**
     * 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getCoupleRelationId() {
        return coupleRelationId;
    }

    public void setCoupleRelationId(String coupleRelationId) {
        this.coupleRelationId = coupleRelationId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumBackgroundUrl() {
        return albumBackgroundUrl;
    }

    public void setAlbumBackgroundUrl(String albumBackgroundUrl) {
        this.albumBackgroundUrl = albumBackgroundUrl;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

}
