/*
 * A chat message content type, registered with the IM SDK under the "ZF:linkMsg" tag, that carries
 * a link URL, a display text and an extra string. It is serialized in two ways. encode() writes
 * the three strings as a UTF-8 JSON object, and the byte[] constructor reads that object back
 * under the same keys. writeToParcel and the Parcel constructor copy the same strings plus the
 * sender's user info, in a fixed order. The linkURL field is read and written through
 * getImageURL/setImageURL.
 */
package com.jalnotro.helpservice.module_chat.view.view.heyuan;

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
 * 合缘
 */
@MessageTag(value = "ZF:linkMsg", flag = 3)
public class HeYuanMessage extends MessageContent {
    /**
     * Empty defaults stay in place whenever a key is absent from decoded JSON or the no-argument
     * constructor is used.
     */
    private String linkURL = ""; // 链接URL

    private String content = "";// 链接名称

    private String extra = "";  // 附加字段

    private static final String TAG = "linkMessage";

    /**
     * Parcel uses this to rebuild instances through the Parcel constructor below.
     */
    public static final Creator<HeYuanMessage> CREATOR = new Creator<HeYuanMessage>() {
        @Override
        public HeYuanMessage createFromParcel(Parcel source) {
            return new HeYuanMessage(source);
        }

        @Override
        public HeYuanMessage[] newArray(int size) {
            return new HeYuanMessage[size];
        }
    };

    public HeYuanMessage() {
    }

    public HeYuanMessage(String linkURL, String content, String extra) {
        this.linkURL = linkURL;
        this.content = content;
        this.extra = extra;
    }

    /**
     * 通过序列化的信息加载 linkMessage 对象（由 encode()生成）
     * @param data 序列化的信息
     */
    public HeYuanMessage(byte[] data) {
        // UTF-8 is a standard charset on every Java platform, so the catch here is not expected to
        // run.
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // If the text is not valid JSON, construction throws, the error is logged and all three
        // fields keep their empty defaults.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Each field is set only when its key is present, so a payload with just "content"
            // leaves linkURL and extra as "".
            if (jsonObject.has("linkURL")) {
                setImageURL(jsonObject.optString("linkURL"));
            }
            if (jsonObject.has("content")) {
                setContent(jsonObject.optString("content"));
            }
            if (jsonObject.has("extra")) {
                setExtra(jsonObject.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * The name argument becomes the message's content field.
     */
    public static HeYuanMessage obtain(String linkURL, String name, final String extra) {
        return new HeYuanMessage(linkURL, name, extra);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // The keys here must match those read by the byte[] constructor; org.json drops a key
            // whose value is null, so a null field decodes back as "".
            jsonObj.put("linkURL", getImageURL());
            jsonObj.put("content", getContent());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads linkURL, content, extra and then user info in exactly the order writeToParcel writes
     * them; changing one side without the other shifts every value.
     */
    public HeYuanMessage(Parcel in) {
        linkURL = in.readString();
        content = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkURL);
        dest.writeString(content);
        dest.writeString(extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Returns linkURL; the decoder, encoder and item provider all reach the link through this
     * pair.
     */
    public String getImageURL() {
        return linkURL;
    }

    public void setImageURL(String imageURL) {
        this.linkURL = imageURL;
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
}
