/*
 * Defines a custom chat message for group notices, carrying an image URL, content, title, notice
 * id and extra text. It travels two ways. One is a UTF-8 JSON body: encode writes it and the
 * byte[] constructor reads it back under the same five keys. The other is an Android Parcel:
 * writeToParcel and the Parcel constructor, used through CREATOR, keep the five strings in a fixed
 * order and then the sender's user info. The MessageTag annotation registers the type under the
 * object name "ZF:groupAffiche" with the counted flag.
 */
package com.jalnotro.helpservice.module_chat.view.view.notice;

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
 * 群公告
 */
@MessageTag(value = "ZF:groupAffiche", flag = MessageTag.ISCOUNTED)
public class NoticeMessage extends MessageContent {
    private static final String TAG = "GroupMessage";
    /**
     * Every field starts as an empty string, so a key missing from the JSON body decodes to ""
     * rather than null.
     */
    private String imageURL = "";
    private String content = "";
    private String title = "";
    private String afficheId = "";
    private String extra = "";

    public NoticeMessage() {
    }

    /**
     * Decodes the body produced by encode. Each key is copied only if present, so absent keys keep
     * their "" defaults. A malformed body is logged and leaves the message partly filled instead
     * of throwing.
     */
    public NoticeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("imageURL")) {
                // optString turns a non-string JSON value, such as a number, into its string form.
                imageURL = jsonObj.optString("imageURL");
                setImageURL(imageURL);
            }

            if (jsonObj.has("content")) {
                content = jsonObj.optString("content");
                setContent(content);
            }

            if (jsonObj.has("title")) {
                title = jsonObj.optString("title");
                setTitle(title);
            }

            if (jsonObj.has("afficheId")) {
                afficheId = jsonObj.optString("afficheId");
                setAfficheId(afficheId);
            }

            if (jsonObj.has("extra")) {
                extra = jsonObj.optString("extra");
                setExtra(extra);
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    public NoticeMessage(String imageURL, String content, String title, String afficheId, String extra) {
        this.imageURL = imageURL;
        this.content = content;
        this.title = title;
        this.afficheId = afficheId;
        this.extra = extra;
    }

    /**
     * Static factory with the same argument order as the five-argument constructor, the usual way
     * to create an outgoing notice.
     */
    public static NoticeMessage obtain(String imageURL, String content, String title, String afficheId, String extra) {
        return new NoticeMessage(imageURL, content, title, afficheId, extra);
    }

    @Override
    public byte[] encode() {
        JSONObject json = new JSONObject();
        try {
            json.put("imageURL", getImageURL());
            json.put("content", getContent());
            json.put("title", getTitle());
            json.put("afficheId", getAfficheId());
            json.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            // 将你自定义的 JSONObject 对象转换成 byte[]。
            return json.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imageURL);
        dest.writeString(this.content);
        dest.writeString(this.title);
        dest.writeString(this.afficheId);
        dest.writeString(this.extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Lets Android rebuild the message from a Parcel by delegating to the Parcel constructor.
     */
    public static final Parcelable.Creator<NoticeMessage> CREATOR = new Parcelable.Creator<NoticeMessage>() {
        @Override
        public NoticeMessage createFromParcel(Parcel source) {
            return new NoticeMessage(source);
        }

        @Override
        public NoticeMessage[] newArray(int size) {
            return new NoticeMessage[size];
        }
    };

    /**
     * Reads the values back in the same order writeToParcel wrote them, and restores the user info
     * last.
     */
    public NoticeMessage(Parcel dest) {
        this.imageURL = dest.readString();
        this.content = dest.readString();
        this.title = dest.readString();
        this.afficheId = dest.readString();
        this.extra = dest.readString();
        setUserInfo(ParcelUtils.readFromParcel(dest, UserInfo.class));
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String imageURL) {
        this.imageURL = imageURL;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAfficheId() {
        return afficheId;
    }

    public void setAfficheId(String afficheId) {
        this.afficheId = afficheId;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
