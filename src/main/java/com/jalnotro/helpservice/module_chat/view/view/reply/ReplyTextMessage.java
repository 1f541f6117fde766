/*
 * Defines a text message that carries a reply's own content and extra, plus the quoted user name,
 * quoted timestamp and quoted text. For sending, encode writes the five values as a UTF-8 JSON
 * object, and the byte-array constructor reads them back by key. For Android IPC, writeToParcel
 * and the Parcel constructor copy the same five values and then the user info, in a fixed order
 * that both sides must keep. The class redeclares content and extra and overrides their accessors,
 * so TextMessage code that goes through the getters sees these fields.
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
 * "CR:textMsg" is the type name the messaging library uses to match incoming data to this class.
 * The flags mark the message as stored and counted.
 */
@MessageTag(value = "CR:textMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ReplyTextMessage extends TextMessage {

    /**
     * These fields hide TextMessage's own content and extra; only the overridden getters and
     * setters below link the two.
     */
    private String content;
    private String extra;
    private String replyUserName;
    private long replyContentDate;
    private String replyContentMsg;

    public ReplyTextMessage(String content, String extra, String replyUserName, long replyContentDate, String replyContentMsg) {
        this.replyUserName = replyUserName;
        this.replyContentDate = replyContentDate;
        this.replyContentMsg = replyContentMsg;
        this.content = content;
        this.extra = extra;
    }

    public static ReplyTextMessage obtainMessage(String content, String extra, String replyUserName, long replyContentDate, String replyContentMsg) {
        return new ReplyTextMessage(content, extra, replyUserName, replyContentDate, replyContentMsg);
    }

    /**
     * Decodes the JSON from encode. A missing key leaves its field at the default (null or 0), and
     * malformed JSON is caught, leaving every field at its default.
     */
    public ReplyTextMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("replyUserName")) {
                setReplyUserName(jsonObj.optString("replyUserName"));
            }

            if (jsonObj.has("replyContentDate")) {
                // optLong returns 0 when the value cannot be read as a number.
                setReplyContentDate(jsonObj.optLong("replyContentDate"));
            }

            if (jsonObj.has("replyContentMsg")) {
                setReplyContentMsg(jsonObj.optString("replyContentMsg"));
            }

            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: name, date, quoted text, content, extra,
     * then user info. Reordering either side shifts every later value.
     */
    public ReplyTextMessage(Parcel in) {
        replyUserName = in.readString();
        replyContentDate = in.readLong();
        replyContentMsg = in.readString();
        content = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // Android's JSONObject.put removes the key when the value is null. A null field is
        // therefore left out of the JSON and comes back as null when decoded.
        JSONObject jsonObj = new JSONObject();

        try {

            jsonObj.put("replyUserName", this.getReplyUserName());
            jsonObj.put("replyContentDate", this.getReplyContentDate());
            jsonObj.put("replyContentMsg", this.getReplyContentMsg());
            jsonObj.put("content", this.getContent());
            jsonObj.put("extra", this.getExtra());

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
    public static final Parcelable.Creator<ReplyTextMessage> CREATOR = new Parcelable.Creator<ReplyTextMessage>() {

        @Override
        public ReplyTextMessage createFromParcel(Parcel source) {
            return new ReplyTextMessage(source);
        }

        @Override
        public ReplyTextMessage[] newArray(int size) {
            return new ReplyTextMessage[size];
        }
    };

    /**
     * The order here is the contract read by the Parcel constructor. User info goes last through
     * ParcelUtils, which also reads it back there.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(replyUserName);
        dest.writeLong(replyContentDate);
        dest.writeString(replyContentMsg);
        dest.writeString(content);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, this.getUserInfo());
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

    public String getReplyContentMsg() {
        return replyContentMsg;
    }

    public void setReplyContentMsg(String replyContentMsg) {
        this.replyContentMsg = replyContentMsg;
    }

    /**
     * This overrides TextMessage's getter, so superclass and library code that calls it read this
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

    @Override
    public String toString() {
        // Lists the fields for logging and does not include the user info.
        return "ReplyTextMessage{" +
                "content='" + content + '\'' +
                ", extra='" + extra + '\'' +
                ", replyUserName='" + replyUserName + '\'' +
                ", replyContentDate=" + replyContentDate +
                ", replyContentMsg='" + replyContentMsg + '\'' +
                ", extra='" + extra + '\'' +
                '}';
    }
}
