/*
 * Carries an image reply in a Rong IM message: the reply text, an extra string, the name of the
 * user replied to, a timestamp, the image's remote URL and its thumbnail width and height. encode
 * turns these seven fields into UTF-8 JSON and the byte-array constructor reads them back by the
 * same keys. writeToParcel and the Parcel constructor move the same fields in one fixed order,
 * followed by the sender's UserInfo. The class keeps its own content field, and its getContent and
 * setContent override TextMessage's and use that field.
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
 * 融云图片回复消息
 * <p>
 */
@MessageTag(value = "CR:imageMsg", flag = 3)
public class ReplyImageMessage extends TextMessage {


    /**
     * 回复内容
     */
    private String content;
    /**
     * 消息携带数据用于扩展
     */
    private String extra;
    /**
     * 回复对象名称
     */
    private String replyUserName;
    /**
     * 回复内容时间
     */
    private long replyContentDate;
    /**
     * 回复图片远程Url
     */
    private String remoteUrl;
    /**
     * 回复图片宽度
     */
    private int thumbnailWidth;
    /**
     * 回复图片高度
     */
    private int thumbnailHeight;

    /**
     * Stores all seven values as given; nothing is checked, so null strings and zero or negative
     * sizes are kept as they are.
     */
    public ReplyImageMessage(String content, String extra, String replyUserName, long replyContentDate, String remoteUrl, int thumbnailWidth, int thumbnailHeight) {
        this.replyUserName = replyUserName;
        this.replyContentDate = replyContentDate;
        this.remoteUrl = remoteUrl;
        this.content = content;
        this.extra = extra;
        this.thumbnailWidth = thumbnailWidth;
        this.thumbnailHeight = thumbnailHeight;
    }


    @Override
    public byte[] encode() {
        // Android's JSONObject.put removes the key when the value is null, so a null field is left
        // out of the JSON and decodes back to null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());
            jsonObj.put("replyUserName", getReplyUserName());
            jsonObj.put("replyContentDate", getReplyContentDate());
            jsonObj.put("remoteUrl", getRemoteUrl());
            jsonObj.put("thumbnailWidth", getThumbnailWidth());
            jsonObj.put("thumbnailHeight", getThumbnailHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // UTF-8 bytes match the decoding done in the byte-array constructor.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * Decodes the JSON written by encode; data must not be null, since new String throws on a null
     * array. Each key is read only if present, so a missing key leaves its field at null or 0;
     * e.g. {"remoteUrl":"a.png"} sets only remoteUrl, with width and height 0.
     */
    public ReplyImageMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
            if (jsonObject.has("replyUserName")) {
                setReplyUserName(jsonObject.optString("replyUserName"));
            }
            if (jsonObject.has("replyContentDate")) {
                setReplyContentDate(jsonObject.optLong("replyContentDate"));
            }
            if (jsonObject.has("remoteUrl")) {
                setRemoteUrl(jsonObject.optString("remoteUrl"));
            }
            if (jsonObject.has("thumbnailWidth")) {
                // optInt returns 0 for a value that is not a number, so a bad size reads as 0
                // instead of stopping the decode.
                setThumbnailWidth(jsonObject.optInt("thumbnailWidth"));
            }
            if (jsonObject.has("thumbnailHeight")) {
                setThumbnailHeight(jsonObject.optInt("thumbnailHeight"));
            }
        } catch (JSONException e) {
            // Text that is not a JSON object ends up here, leaving every field at its default.
            e.printStackTrace();
        }
    }


    /**
     * 读取实现此方法。
     *
     * @param in 实现了Parcelable的类库，会将消息reload进内存。
     */
    public ReplyImageMessage(Parcel in) {
        // The read order must match writeToParcel field by field, with UserInfo last; Parcel
        // values carry no names, so a mismatch shifts every later value.
        content = in.readString();
        extra = in.readString();
        replyUserName = in.readString();
        replyContentDate = in.readLong();
        remoteUrl = in.readString();
        thumbnailWidth = in.readInt();
        thumbnailHeight = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 创建。
     */
    public static final Creator<ReplyImageMessage> CREATOR = new Creator<ReplyImageMessage>() {

        @Override
        public ReplyImageMessage createFromParcel(Parcel source) {
            // Android calls this to rebuild the message from a Parcel through the Parcel
            // constructor.
            return new ReplyImageMessage(source);
        }

        @Override
        public ReplyImageMessage[] newArray(int size) {
            return new ReplyImageMessage[size];
        }
    };

    @Override
    public int describeContents() { return 0; }

    /**
     * 将消息属性写入 Parcel。
     *
     * @param dest 写入信息的 Parcel。
     * @param flags 怎样写 Parcelable 对象的附加信息，这里有PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(extra);
        dest.writeString(replyUserName);
        dest.writeLong(replyContentDate);
        dest.writeString(remoteUrl);
        dest.writeInt(thumbnailWidth);
        dest.writeInt(thumbnailHeight);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    /**
     * Gives the same result as calling the seven-argument constructor.
     */
    public static ReplyImageMessage obtainMessage(String content, String extra, String replyUserName, long replyContentDate, String remoteUrl, int thumbnailWidth, int thumbnailHeight) {
        return new ReplyImageMessage(content,extra,replyUserName,replyContentDate,remoteUrl,thumbnailWidth,thumbnailHeight);
    }

    /**
     * Overrides TextMessage's accessor and returns this class's own content field.
     */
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

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public void setRemoteUrl(String remoteUrl) {
        this.remoteUrl = remoteUrl;
    }

    public int getThumbnailWidth() {
        return thumbnailWidth;
    }

    public void setThumbnailWidth(int thumbnailWidth) {
        this.thumbnailWidth = thumbnailWidth;
    }

    public int getThumbnailHeight() {
        return thumbnailHeight;
    }

    public void setThumbnailHeight(int thumbnailHeight) {
        this.thumbnailHeight = thumbnailHeight;
    }
}
