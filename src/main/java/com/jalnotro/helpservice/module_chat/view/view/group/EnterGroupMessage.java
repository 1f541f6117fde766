/*
 * Defines a custom chat message, registered under the tag "ZF:enterGroupMsg" with flag 16, that
 * carries four strings: head image, group alias, file URL and extra. It moves between three forms:
 * JSON bytes for the wire (encode and the byte-array constructor), a Parcel for passing between
 * components (writeToParcel, the Parcel constructor and CREATOR), and plain objects built through
 * obtain. The Parcel form also carries the sender's user info after the four strings, while the
 * JSON form holds only the four strings.
 */
package com.jalnotro.helpservice.module_chat.view.view.group;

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

@MessageTag(value = "ZF:enterGroupMsg",
        flag = 16)
public class EnterGroupMessage extends MessageContent {
    private static final String TAG = "EnterGroupMessage";
    /**
     * Every field starts as an empty string, so keys missing from incoming JSON leave these
     * defaults in place.
     */
    private String headImg = "";
    private String groupAlias = "";
    private String fileURL = "";
    private String extra = "";


    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getGroupAlias() {
        return groupAlias;
    }

    public void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    public String getFileURL() {
        return fileURL;
    }

    public void setFileURL(String fileURL) {
        this.fileURL = fileURL;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public EnterGroupMessage() {
    }

    /**
     * 构造函数。
     *
     * @param in 通过 Parcel 传递序列化的数据。
     */
    public EnterGroupMessage(Parcel in) {
        // Reads in exactly the order writeToParcel writes: head image, alias, file URL, extra,
        // then user info; changing either side alone shifts every field.
        setHeadImg(in.readString());
        setGroupAlias(in.readString());
        setFileURL(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Stores the values as given, with no null check; obtain delegates here.
     */
    public EnterGroupMessage(String headImg, String groupAlias, String fileURL, String extra) {
        this.headImg = headImg;
        this.groupAlias = groupAlias;
        this.fileURL = fileURL;
        this.extra = extra;
    }

    /**
     * 构造函数。
     *
     * @param data 消息内容数据字节数组。
     */
    public EnterGroupMessage(byte[] data) {
        String jsonStr = null;
        // UTF-8 is always supported by Java, so this catch does not fire in practice.
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            // Malformed JSON lands in the catch below and is only logged, leaving all four fields
            // at their defaults.
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is checked first, so an absent key keeps the default instead of being
            // overwritten.
            if (jsonObj.has("headImg")) {
                setHeadImg(jsonObj.optString("headImg"));
            }

            if (jsonObj.has("groupAlias")) {
                setGroupAlias(jsonObj.optString("groupAlias"));
            }

            if (jsonObj.has("fileURL")) {
                setFileURL(jsonObj.optString("fileURL"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * 初始化消息。
     *
     * @return EnterGroupMessage 消息。
     */
    public static EnterGroupMessage obtain(String headImg, String groupAlias, String fileURL, String extra) {
        return new EnterGroupMessage(headImg, groupAlias, fileURL, extra);
    }

    /**
     * 将该消息编码成字节数组以便于发送到服务器。
     *
     * @return 消息内容字节数组。
     */
    @Override
    public byte[] encode() {
        // All four keys are written every time, even when empty; user info is not part of the
        // JSON.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("headImg", getHeadImg());
            jsonObj.put("groupAlias", getGroupAlias());
            jsonObj.put("fileURL", getFileURL());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if the UTF-8 conversion throws, which it does not for UTF-8.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * 将该消息序列化成 Parcel。
     *
     * @param dest  Parcel。
     * @param flags 序列化的参数。
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay in step with the Parcel constructor, with user info last.
        dest.writeString(getHeadImg());
        dest.writeString(getGroupAlias());
        dest.writeString(getFileURL());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * 读取接口，目的是要从 Parcel 中构造一个实现了 Parcelable 的类的实例处理。
     * 此过程要严格按照 writeToParcel 所写入的内容读取。
     */
    public static final Parcelable.Creator<EnterGroupMessage> CREATOR = new Creator<EnterGroupMessage>() {

        @Override
        public EnterGroupMessage createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, so the read order is defined in one place.
            return new EnterGroupMessage(source);
        }

        @Override
        public EnterGroupMessage[] newArray(int size) {
            return new EnterGroupMessage[size];
        }
    };
}
