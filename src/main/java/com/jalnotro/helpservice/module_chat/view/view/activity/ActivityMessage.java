/*
 * Custom Rong message content registered under the "ZF:activityMsg" tag and flagged as counted and
 * persisted. It carries eight string fields plus the sender's UserInfo in two encodings. encode
 * and the byte[] constructor exchange a UTF-8 JSON object, while writeToParcel, the Parcel
 * constructor and CREATOR move the message through a Parcel. Each pair must agree, the JSON pair
 * by key names and the Parcel pair by order. obtain and the eight-argument constructor build an
 * outgoing message, and the no-argument constructor leaves every field as "".
 */
package com.jalnotro.helpservice.module_chat.view.view.activity;

import android.os.Parcel;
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
 * A group activity announced in the group chat. detailId is the activity id; time and address
 * are already formatted for display.
 */
@MessageTag(value = "ZF:activityMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ActivityMessage extends MessageContent {
    private static final String TAG = "ActivityMessage";
    /**
     * Field initializers run before every constructor body, so a message decoded from JSON that
     * lacks a key keeps "" for that field rather than null.
     */
    private String headImg = "";
    private String title = "";//标题
    private String content = "";//活动主题
    private String detailId = "";//活动id
    private String time = "";//活动时间
    private String address = "";//活动地点
    private String groupId = "";//群id
    private String extra = "";//附加信息

    public ActivityMessage() {
    }

    /**
     * Arguments are stored as given, so a null argument stays null until it is encoded.
     */
    public ActivityMessage(String headImg, String title, String content, String detailId, String time, String address, String groupId, String extra) {
        this.headImg = headImg;
        this.title = title;
        this.content = content;
        this.detailId = detailId;
        this.time = time;
        this.address = address;
        this.groupId = groupId;
        this.extra = extra;
    }

    public static ActivityMessage obtain(String headImg, String title, String content, String detailId, String time, String address, String groupId, String extra) {
        return new ActivityMessage(headImg, title, content, detailId, time, address, groupId, extra);
    }

    /**
     * The fields as JSON (UTF-8); the byte[] constructor reads the same keys back.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so a null field is left out of the
            // JSON and decodes back as "".
            jsonObj.put("headImg", getHeadImg());
            jsonObj.put("title", getTitle());
            jsonObj.put("content", getContent());
            jsonObj.put("detailId", getDetailId());
            jsonObj.put("time", getTime());
            jsonObj.put("address", getAddress());
            jsonObj.put("groupId", getGroupId());
            jsonObj.put("extra", getExtra());
            // The "user" key is written only when user info is attached.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            // A JSON error is only logged; encoding goes on with the keys that were already put.
            Log.e(TAG, e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    public ActivityMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // Each has check keeps the "" default when a key is absent. optString turns a present
            // non-string value into its text, so a numeric detailId of 42 becomes "42".
            if (jsonObj.has("headImg"))
                setHeadImg(jsonObj.optString("headImg"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("detailId"))
                setDetailId(jsonObj.optString("detailId"));
            if (jsonObj.has("time"))
                setTime(jsonObj.optString("time"));
            if (jsonObj.has("address"))
                setAddress(jsonObj.optString("address"));
            if (jsonObj.has("groupId"))
                setGroupId(jsonObj.optString("groupId"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            // On any JSON error the message keeps the values read so far, with "" for the rest.
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Writes in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here (headImg, title, content, detailId, time, address, groupId, extra, then
        // user info) is exactly the order the Parcel constructor reads. A new field must be added
        // at the same position in both.
        ParcelUtils.writeToParcel(dest, headImg);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, detailId);
        ParcelUtils.writeToParcel(dest, time);
        ParcelUtils.writeToParcel(dest, address);
        ParcelUtils.writeToParcel(dest, groupId);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public ActivityMessage(Parcel in) {
        headImg = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        detailId = ParcelUtils.readFromParcel(in);
        time = ParcelUtils.readFromParcel(in);
        address = ParcelUtils.readFromParcel(in);
        groupId = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        // User info is read last to match its position in writeToParcel.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Android uses CREATOR to rebuild the message from a Parcel, for example when it is passed in
     * an Intent.
     */
    public static final Creator<ActivityMessage> CREATOR = new Creator<ActivityMessage>() {
        @Override
        public ActivityMessage createFromParcel(Parcel source) {
            return new ActivityMessage(source);
        }

        @Override
        public ActivityMessage[] newArray(int size) {
            return new ActivityMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
