/*
 * Holds a reply to a voice call as a chat message content, with text, an extra string, the
 * replier's name and the reply time in epoch form. It is registered with the "CR:voiceMsg" tag as
 * a counted, persisted message. Two separate formats carry it: a UTF-8 JSON byte array through
 * encode and the byte[] constructor, and a Parcel through writeToParcel, CREATOR and the Parcel
 * constructor. Only the Parcel form also carries the sender's UserInfo.
 */
package com.jalnotro.helpservice.module_chat.view.view.reply;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 通话 消息
 */
@MessageTag(value = "CR:voiceMsg", flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class ReplyVoiceMessage extends TextMessage {

    /**
     * 消息内容
     */
    private String content;

    /**
     * 扩展信息
     */
    private String extra;

    /**
     * 回复人姓名
     */
    private String replyUserName;

    /**
     * 回复时间
     */
    private long replyContentDate;


    /**
     * 构造函数
     *
     * @param content
     * @param extra
     * @param replyUserName
     * @param replyContentDate
     */
    public ReplyVoiceMessage(String content, String extra, String replyUserName, long replyContentDate) {
        // The fields are stored as given; none of them is checked for null.
        this.replyUserName = replyUserName;
        this.replyContentDate = replyContentDate;
        this.content = content;
        this.extra = extra;
    }

    /**
     * Factory that just calls the four-argument constructor.
     */
    public static ReplyVoiceMessage obtainMessage(String content, String extra, String replyUserName, long replyContentDate) {
        ReplyVoiceMessage text = new ReplyVoiceMessage(content, extra, replyUserName, replyContentDate);
        return text;
    }


    /**
     * Rebuilds a message from bytes produced by encode, decoding them as UTF-8 JSON.
     */
    public ReplyVoiceMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // A missing key leaves its field at the default, so content, extra and replyUserName
            // stay null and replyContentDate stays 0.
            if (jsonObj.has("content")) {
                setContent(jsonObj.optString("content"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
            if (jsonObj.has("replyUserName")){
                setReplyUserName(jsonObj.optString("replyUserName"));
            }
            if (jsonObj.has("replyContentDate")){
                setReplyContentDate(jsonObj.optLong("replyContentDate"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 描述了包含在 Parcelable 对象排列信息中的特殊对象的类型。
     *
     * @return 一个标志位，表明Parcelable对象特殊对象类型集合的排列。
     */
    public int describeContents() {
        return 0;
    }

    /**
     * 将类的数据写入外部提供的 Parcel 中。
     *
     * @param dest  对象被写入的 Parcel。
     * @param flags 对象如何被写入的附加标志。
     */
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly: content,
        // extra, replyUserName, replyContentDate, then UserInfo.
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(replyUserName);
        dest.writeLong(replyContentDate);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor.
     */
    public static final Creator<ReplyVoiceMessage> CREATOR = new Creator<ReplyVoiceMessage>() {

        @Override
        public ReplyVoiceMessage createFromParcel(Parcel source) {
            return new ReplyVoiceMessage(source);
        }

        @Override
        public ReplyVoiceMessage[] newArray(int size) {
            return new ReplyVoiceMessage[size];
        }
    };

    public ReplyVoiceMessage(Parcel in) {

        content = in.readString();
        extra = in.readString();
        replyUserName = in.readString();
        replyContentDate = in.readLong();
        // Reads the UserInfo that writeToParcel appended last.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Serialises the four fields as JSON in UTF-8. UserInfo is not included.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // org.json's put with a null value removes the key, so null fields are left out and
            // read back as null by the byte[] constructor.
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());
            jsonObj.put("replyUserName", getReplyUserName());
            jsonObj.put("replyContentDate", getReplyContentDate());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if the UTF-8 encoding is unavailable.
        return null;
    }


    public String getContent() {
        return content;
    }


    public void setContent(String content) {
        this.content = content;
    }


    public String getExtra() {
        return extra;
    }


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



}
