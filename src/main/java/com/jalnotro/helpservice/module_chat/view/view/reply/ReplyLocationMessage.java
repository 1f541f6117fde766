/*
 * Carries a location reply in a Rong IM message: the reply text, an extra string, the name of the
 * user replied to, a timestamp, a location text, and a latitude and longitude. encode writes these
 * seven fields as UTF-8 JSON and the byte-array constructor reads them back by the same keys.
 * writeToParcel and the Parcel constructor move them in one fixed order, followed by the sender's
 * UserInfo. As in the image reply, the class keeps its own content field, and its getContent and
 * setContent override TextMessage's.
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
 * 融云位置回复消息
 * <p>
 */
@MessageTag(value = "CR:locationMsg", flag = 3)
public class ReplyLocationMessage extends TextMessage {


    /**
     * 消息文本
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
     * 定位信息
     */
    private String replyLocationMsg;
    /**
     * replyLatitude
     */
    private double latitude;
    /**
     * replyLongitude
     */
    private double longitude;




    /**
     * Stores the values as given without checks.
     */
    public ReplyLocationMessage(String content, String extra, String replyUserName, long replyContentDate, String replyLocationMsg, double latitude, double longitude) {
        this.content = content;
        this.extra = extra;
        this.replyUserName = replyUserName;
        this.replyContentDate = replyContentDate;
        this.replyLocationMsg = replyLocationMsg;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Gives the same result as calling the seven-argument constructor.
     */
    public static ReplyLocationMessage obtainMessage(String content, String extra, String replyUserName, long replyContentDate, String replyLocationMsg, double latitude, double longitude) {
        return new ReplyLocationMessage(content, extra, replyUserName, replyContentDate, replyLocationMsg, latitude, longitude);
    }

    /**
     * 初始化函数。
     *
     * @param data 消息中发送我们约定和封装好的格式数据， 这里约定的是JSON对象格式。
     */
    public ReplyLocationMessage(byte[] data) {
        // data must not be null, since new String throws on a null array.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Keys are read in this order, and one JSONException skips all reads after it, so the
            // order decides which values survive a bad entry; a missing key leaves its field at
            // null or 0.
            if (jsonObject.has("replyUserName")) {
                setReplyUserName(jsonObject.optString("replyUserName"));
            }
            if (jsonObject.has("replyContentDate")) {
                setReplyContentDate(jsonObject.optLong("replyContentDate"));
            }
            if (jsonObject.has("replyLocationMsg")) {
                setReplyLocationMsg(jsonObject.optString("replyLocationMsg"));
            }
            if (jsonObject.has("latitude")) {
                // Unlike the optString and optLong reads, getDouble throws when the value cannot
                // be read as a number; e.g. "latitude":"north" stops decoding here, leaving
                // latitude, longitude, content and extra unset.
                setLatitude(jsonObject.getDouble("latitude"));
            }
            if (jsonObject.has("longitude")) {
                setLongitude(jsonObject.getDouble("longitude"));
            }
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * 读取实现此方法。
     *
     * @param in 实现了Parcelable的类库，会将消息reload进内存。
     */
    public ReplyLocationMessage(Parcel in) {
        // The read order must mirror writeToParcel exactly, with UserInfo last; Parcel values
        // carry no names, so a mismatch shifts every later value.
        content = in.readString();
        extra = in.readString();
        replyUserName = in.readString();
        replyContentDate = in.readLong();
        replyLocationMsg = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * 创建。
     */
    public static final Creator<ReplyLocationMessage> CREATOR = new Creator<ReplyLocationMessage>() {

        @Override
        public ReplyLocationMessage createFromParcel(Parcel source) {
            // Android calls this to rebuild the message from a Parcel through the Parcel
            // constructor.
            return new ReplyLocationMessage(source);
        }

        @Override
        public ReplyLocationMessage[] newArray(int size) {
            return new ReplyLocationMessage[size];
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
        dest.writeString(replyLocationMsg);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        ParcelUtils.writeToParcel(dest, getUserInfo());

    }

    /**
     * 将消息属性编码为 JSON 数据。
     *
     * @return 创建并返回消息内容的 json 格式数据
     */
    @Override
    public byte[] encode() {
        // A null string field is dropped, since Android's put removes a key given null. put also
        // throws for a NaN or infinite latitude or longitude, and the keys after it are then
        // skipped; e.g. a NaN latitude leaves longitude out of the JSON, which still gets
        // returned.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());
            jsonObj.put("replyUserName", getReplyUserName());
            jsonObj.put("replyContentDate", getReplyContentDate());
            jsonObj.put("replyLocationMsg", getReplyLocationMsg());
            jsonObj.put("latitude", getLatitude());
            jsonObj.put("longitude", getLongitude());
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

    public String getReplyLocationMsg() {
        return replyLocationMsg;
    }

    public void setReplyLocationMsg(String replyLocationMsg) {
        this.replyLocationMsg = replyLocationMsg;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
