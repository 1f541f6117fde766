/*
 * Defines a custom RongCloud message that carries a total, a collect id, a title and a reserved
 * extra string. It has two encodings. encode and the byte[] constructor turn it into and out of a
 * UTF-8 JSON object for sending. writeToParcel and the Parcel constructor turn it into and out of
 * an Android Parcel, where the four strings are followed by the sender's UserInfo. Each pair must
 * agree on the field set, and the Parcel pair also on field order.
 */
package com.jalnotro.helpservice.module_chat.view.view.collectmoney;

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
 * The tag value is the type name that both sides of a conversation must share. The flags make the
 * message count toward unread totals and be kept in stored history.
 */
@MessageTag(value = "ZF:moneyCollectMsg", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class CollectMoneyMessage extends MessageContent {
    private static final String TAG = CollectMoneyMessage.class.getSimpleName();

    /**
     * Required by Parcelable. It rebuilds instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<CollectMoneyMessage> CREATOR = new Parcelable.Creator<CollectMoneyMessage>() {

        @Override
        public CollectMoneyMessage createFromParcel(Parcel source) {
            return new CollectMoneyMessage(source);
        }

        @Override
        public CollectMoneyMessage[] newArray(int size) {
            return new CollectMoneyMessage[size];
        }
    };

    /**
     * 总额
     **/
    private String totalAccount = "";
    /**
     * 收款id
     **/
    private String collectId = "";
    /**
     * 标题
     **/
    private String title = "";
    /**
     * 预留
     **/
    private String extra = "";

    /**
     * Every field keeps its empty-string default.
     */
    public CollectMoneyMessage() {
    }

    /**
     * Same as the four-argument constructor. Arguments are stored as given, null included.
     */
    public static CollectMoneyMessage obtain(String totalAccount, String collectId, String title, String extra) {

        CollectMoneyMessage model = new CollectMoneyMessage(totalAccount, collectId, title, extra);
        return model;
    }

    public CollectMoneyMessage(String totalAccount, String collectId, String title, String extra) {

        this.totalAccount = totalAccount;
        this.collectId = collectId;
        this.title = title;
        this.extra = extra;

    }

    /**
     * Reverses encode. A key overwrites its field only when it is present, so a missing key leaves
     * the empty-string default. optString stores a non-string value, such as a number, as its text
     * form.
     */
    public CollectMoneyMessage(byte[] data) {
        String jsonStr = null;

        try {
            // UTF-8 is a charset every Java runtime must support, so this catch is not expected to
            // run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            // The whole text is parsed before any setter runs, so if parsing fails the error is
            // logged and all four fields keep their defaults.
            JSONObject jsonObj = new JSONObject(jsonStr);

            if (jsonObj.has("totalAccount")) {
                setTotalAccount(jsonObj.optString("totalAccount"));
            }

            if (jsonObj.has("collectId")) {
                setCollectId(jsonObj.optString("collectId"));
            }

            if (jsonObj.has("title")) {
                setTitle(jsonObj.optString("title"));
            }

            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }
        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public byte[] encode() {

        // All four keys are written, empty values included, so a decoder always finds every key
        // set by this sender.
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("totalAccount", getTotalAccount());
            jsonObj.put("collectId", getCollectId());
            jsonObj.put("title", getTitle());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        try {
            // The JSON text becomes UTF-8 bytes. For example, total "10", id "c1", title "t" and
            // extra "" produce an object with those four key/value pairs.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Reached only if UTF-8 encoding were unavailable.
        return null;
    }

    /**
     * Reads in exactly the order writeToParcel writes: totalAccount, collectId, title, extra, then
     * UserInfo. Any change to one method must be matched in the other.
     */
    public CollectMoneyMessage(Parcel in) {
        setTotalAccount(in.readString());
        setCollectId(in.readString());
        setTitle(in.readString());
        setExtra(in.readString());
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    /**
     * Writes the four strings and then the inherited UserInfo. ParcelUtils handles the UserInfo
     * object so the constructor can read it back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getTotalAccount());
        dest.writeString(getCollectId());
        dest.writeString(getTitle());
        dest.writeString(getExtra());
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public String getTotalAccount() {
        return totalAccount;
    }

    public void setTotalAccount(String totalAccount) {
        this.totalAccount = totalAccount;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * The parcel holds no file descriptors, so no special content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }


}
