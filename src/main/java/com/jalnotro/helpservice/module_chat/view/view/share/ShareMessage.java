/*
 * Carries a shared item as a chat card: six string fields plus the sender's user info, registered
 * with the Rong IM library under the tag ZF:shareMsg as a message that is stored and counted as
 * unread. The item travels in two forms. encode writes it as UTF-8 JSON and the byte[] constructor
 * reads that JSON back by the same keys. writeToParcel and the Parcel constructor move it between
 * Android components in a fixed field order. Each pair must change together, or data is lost or
 * lands in the wrong field.
 */
package com.jalnotro.helpservice.module_chat.view.view.share;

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
 * A shared item (post, video, news, novel, lawyer, house, ...) sent into a chat as a card.
 * shareType names the kind of item (see ShareUtils), detailId the item to open.
 */
@MessageTag(value = "ZF:shareMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class ShareMessage extends MessageContent {
    /**
     * Log tag for JSON errors in encode and the byte[] constructor.
     */
    private static final String TAG = "ShareMessage";
    /**
     * Every field starts as an empty string, so a message decoded from JSON that lacks a key keeps
     * "" rather than null.
     */
    private String imageURL = "";//封面图
    private String content = "";//内容
    private String title = "";//标题
    private String detailId = "";//详情id，用于跳转
    private String shareType = "";//分享类型
    private String extra = "";//附加信息

    /**
     * Leaves all six fields as "" and no user info attached.
     */
    public ShareMessage() {
    }

    /**
     * Stores the arguments as given, nulls included; JSONObject.put drops a key whose value is
     * null, so such a field comes back as "" after an encode and decode.
     */
    public ShareMessage(String imageURL, String content, String title, String detailId, String shareType, String extra) {
        this.imageURL = imageURL;
        this.content = content;
        this.title = title;
        this.detailId = detailId;
        this.shareType = shareType;
        this.extra = extra;
    }

    /**
     * Same result as the six-argument constructor, in static-factory form.
     */
    public static ShareMessage obtain(String imageURL, String content, String title, String detailId, String shareType, String extra) {
        return new ShareMessage(imageURL, content, title, detailId, shareType, extra);
    }

    /**
     * The fields as JSON (UTF-8); the byte[] constructor reads the same keys back.
     */
    @Override
    public byte[] encode() {
        // A JSONException while filling keys is only logged, and the partly filled object is still
        // encoded.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("imageURL", getImageURL());
            jsonObj.put("content", getContent());
            jsonObj.put("title", getTitle());
            jsonObj.put("detailId", getDetailId());
            jsonObj.put("shareType", getShareType());
            jsonObj.put("extra", getExtra());
            // The user key is written only when sender info is attached to the message.
            if (getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            // UTF-8 matches the charset the byte[] constructor decodes with.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Rebuilds a message from encode's bytes. Each key is applied only if present, so absent keys
     * keep the "" default. A JSONException ends reading at that key, is logged, and keeps the
     * fields set before it.
     */
    public ShareMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("imageURL"))
                setImageURL(jsonObj.optString("imageURL"));
            if (jsonObj.has("content"))
                setContent(jsonObj.optString("content"));
            if (jsonObj.has("title"))
                setTitle(jsonObj.optString("title"));
            if (jsonObj.has("detailId"))
                setDetailId(jsonObj.optString("detailId"));
            if (jsonObj.has("shareType"))
                setShareType(jsonObj.optString("shareType"));
            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));
            // The user value must be a JSON object; otherwise getJSONObject throws and the user
            // info stays unset.
            if (jsonObj.has("user"))
                setUserInfo(parseJsonToUserInfo(jsonObj.getJSONObject("user")));
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Writes in the order the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The six strings come first and the UserInfo last. A new field has to go in at the same
        // position here and in the Parcel constructor.
        ParcelUtils.writeToParcel(dest, imageURL);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, detailId);
        ParcelUtils.writeToParcel(dest, shareType);
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * The field initializers run first, but each one is overwritten by the value read, in
     * writeToParcel's order.
     */
    public ShareMessage(Parcel in) {
        imageURL = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        title = ParcelUtils.readFromParcel(in);
        detailId = ParcelUtils.readFromParcel(in);
        shareType = ParcelUtils.readFromParcel(in);
        extra = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds a ShareMessage
     * from a Parcel.
     */
    public static final Creator<ShareMessage> CREATOR = new Creator<ShareMessage>() {
        @Override
        public ShareMessage createFromParcel(Parcel source) {
            return new ShareMessage(source);
        }

        @Override
        public ShareMessage[] newArray(int size) {
            return new ShareMessage[size];
        }
    };

    @Override
    public int describeContents() {
        // 0: the parcel holds no file descriptors.
        return 0;
    }

    public String getImageURL() {
        return imageURL;
    }

    /**
     * The setters also serve the byte[] constructor and store whatever they are given, null
     * included.
     */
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

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
