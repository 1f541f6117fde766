/*
 * Defines a text message that carries a reply's own content and extra, plus a quoted user name, a
 * timestamp, a video URL, a thumbnail URL and the thumbnail width and height. For sending, encode
 * writes the eight values as a UTF-8 JSON object, and the byte-array constructor reads them back
 * by key. For Android IPC, writeToParcel and the Parcel constructor copy the same eight values and
 * then the user info, in a fixed order that both must keep. The class redeclares content and extra
 * and overrides their accessors, so TextMessage code that uses the getters sees these fields.
 */
package com.jalnotro.helpservice.module_chat.view.view.reply;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * "CR:videoMsg" is the type name the messaging library uses to match incoming data to this class.
 * The flags mark the message as stored and counted.
 */
@MessageTag(value = "CR:videoMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReplyVideoMessage extends TextMessage {

    /**
     * These fields hide TextMessage's own content and extra; only the overridden accessors below
     * connect them.
     */
    private String content;
    private String extra;
    private String replyUserName;
    private long replyContentDate;
    private String videoURL;
    private String thumbnailURL;
    /**
     * Width and height stay 0 when they are missing from decoded JSON or were never set.
     */
    private int thumbnailWidth;
    private int thumbnailHeight;

    public ReplyVideoMessage(String content, String extra, String replyUserName, long replyContentDate, String videoURL, String thumbnailURL, int thumbnailWidth, int thumbnailHeight) {
        this.content = content;
        this.extra = extra;
        this.replyUserName = replyUserName;
        this.replyContentDate = replyContentDate;
        this.videoURL = videoURL;
        this.thumbnailURL = thumbnailURL;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
    }

    public static ReplyVideoMessage obtainMessage(String content, String extra, String replyUserName, long replyContentDate, String videoURL, String thumbnailURL, int thumbnailWidth, int thumbnailHeight) {
        return new ReplyVideoMessage(content, extra, replyUserName, replyContentDate, videoURL, thumbnailURL, thumbnailWidth, thumbnailHeight);
    }

    /**
     * Decodes the JSON from encode. A missing key leaves its field at the default (null or 0), and
     * malformed JSON is caught, leaving all fields at their defaults.
     */
    public ReplyVideoMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

            if (jsonObj.has("replyUserName")) {
                setReplyUserName(jsonObj.optString("replyUserName"));
            }

            if (jsonObj.has("replyContentDate")) {
                setReplyContentDate(jsonObj.optLong("replyContentDate"));
            }

            if (jsonObj.has("videoURL")) {
                setVideoURL(jsonObj.optString("videoURL"));
            }

            if (jsonObj.has("thumbnailURL")) {
                setThumbnailURL(jsonObj.optString("thumbnailURL"));
            }

            if (jsonObj.has("thumbnailWidth")) {
                // optInt converts a numeric string, so "320" gives 320. A value that cannot be
                // read as a number gives 0.
                setThumbnailWidth(jsonObj.optInt("thumbnailWidth"));
            }

            if (jsonObj.has("thumbnailHeight")) {
                setThumbnailHeight(jsonObj.optInt("thumbnailHeight"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes, from content through thumbnailHeight and
     * then user info. A change on one side must be mirrored on the other, or every later value
     * shifts.
     */
    public ReplyVideoMessage(Parcel in) {
        content = in.readString();
        extra = in.readString();
        replyUserName = in.readString();
        replyContentDate = in.readLong();
        videoURL = in.readString();
        thumbnailURL = in.readString();
        thumbnailWidth = in.readInt();
        thumbnailHeight = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Android's JSONObject.put removes the key when the value is null. A null string field is
        // therefore left out and decodes back to null, while the long and int fields are always
        // written.
        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("content", this.getContent());
            jsonObj.put("extra", this.getExtra());
            jsonObj.put("replyUserName", this.getReplyUserName());
            jsonObj.put("replyContentDate", this.getReplyContentDate());
            jsonObj.put("videoURL", this.getVideoURL());
            jsonObj.put("thumbnailURL", this.getThumbnailURL());
            jsonObj.put("thumbnailWidth", this.getThumbnailWidth());
            jsonObj.put("thumbnailHeight", this.getThumbnailHeight());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // This is reached only if UTF-8 encoding throws; callers then get null instead of bytes.
        return null;
    }

    /**
     * Android calls this creator to rebuild the message from a Parcel, using the Parcel
     * constructor above.
     */
    public static final Parcelable.Creator<ReplyVideoMessage> CREATOR = new Parcelable.Creator<ReplyVideoMessage>() {

        @Override
        public ReplyVideoMessage createFromParcel(Parcel source) {
            return new ReplyVideoMessage(source);
        }

        @Override
        public ReplyVideoMessage[] newArray(int size) {
            return new ReplyVideoMessage[size];
        }
    };

    /**
     * The write order here is the contract read by the Parcel constructor; user info goes last
     * through ParcelUtils.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(replyUserName);
        dest.writeLong(replyContentDate);
        dest.writeString(videoURL);
        dest.writeString(thumbnailURL);
        dest.writeInt(thumbnailWidth);
        dest.writeInt(thumbnailHeight);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
    }

    /**
     * This overrides TextMessage's getter, so superclass and library code calling it read this
     * class's field.
     */
    @Override
    public String getContent() {
        return content;
    }

    @Override
    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public String getExtra() {
        return extra;
    }

    @Override
    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getReplyUserName() {
        return replyUserName;
    }

    public void setReplyUserName(String replyUserName) {
        this.replyUserName = replyUserName;
    }

    public long getReplyContentDate() {
        return replyContentDate;
    }

    public void setReplyContentDate(long replyContentDate) {
        this.replyContentDate = replyContentDate;
    }

    public String getVideoURL() {
        return videoURL;
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    public String getThumbnailURL() {
        return thumbnailURL;
    }

    public void setThumbnailURL(String thumbnailURL) {
        this.thumbnailURL = thumbnailURL;
    }

    /**
     * Returns 0 when no width was given or decoded.
     */
    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    /**
     * Returns 0 when no height was given or decoded.
     */
    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }
}
