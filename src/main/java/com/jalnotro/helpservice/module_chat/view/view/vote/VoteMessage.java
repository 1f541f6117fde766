/*
 * A chat message content type that carries a vote: an identifier, a title, up to three option
 * strings and a spare extra string. encode writes the six fields as a UTF-8 JSON object, and the
 * byte[] constructor reads them back, setting only the keys it finds. writeToParcel and the Parcel
 * constructor move the same six strings plus the attached user info, in one fixed order that both
 * sides must share. The MessageTag annotation registers the type under its tag string, with the
 * flags marking it as counted and persisted.
 */
package com.jalnotro.helpservice.module_chat.view.view.vote;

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
 * 投票消息
 */
@MessageTag(value = "ZF:voteMsg", flag = MessageTag.ISCOUNTED |
        MessageTag.ISPERSISTED)
public class VoteMessage extends MessageContent {

    /**
     * Log tag used when encode or the byte[] constructor hits an error.
     */
    private final static String TAG = "VoteMessage";



    private String voteNo;//投票唯一标识
    private String voteTitle;//投票标题
    private String option1;//选项1
    private String option2;//选项2
    private String option3;//选项3

    /**
     * Carried unchanged through JSON and Parcel; no code in this class reads it for any other
     * purpose.
     */
    private String extra;//预留扩展


    /**
     * Leaves every field null; the byte[] and Parcel constructors fill fields themselves instead
     * of chaining here.
     */
    public VoteMessage() {

    }

    public VoteMessage(String voteNo, String voteTitle, String option1, String option2,String option3,String extra) {
        this.voteNo = voteNo;
        this.voteTitle = voteTitle;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.extra = extra;
    }


    /**
     * Static factory with the same argument order as the six-argument constructor.
     */
    public static VoteMessage obtain(String voteNo, String voteTitle, String option1, String option2,String option3,String extra) {
        return new VoteMessage(voteNo, voteTitle, option1, option2,option3,extra);
    }

    /**
     * org.json drops a key when put is given a null value, so a null field is left out of the JSON
     * and stays null after decoding.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.put("voteNo", getVoteNo());
            jsonObj.put("voteTitle", getVoteTitle());
            jsonObj.put("option1", getOption1());
            jsonObj.put("option2", getOption2());
            jsonObj.put("option3", getOption3());
            jsonObj.put("extra", getExtra());
        } catch (Exception e) {
            // A failed put is only logged, and whatever keys were already added are still encoded
            // below.
            Log.e(TAG, e.getMessage());
        }

        try {
            // UTF-8 is a charset every Java platform must support, so the null return below is not
            // reached in practice.
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * If the JSON fails to parse, the error is only logged and every field stays null, so the
     * object is still built.
     */
    public VoteMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            // Each key is copied only when present, so a missing key leaves its field null;
            // optString turns a non-string value into its text form.
            if (jsonObj.has("voteNo")) {
                setVoteNo(jsonObj.optString("voteNo"));
            }
            if (jsonObj.has("voteTitle")) {
                setVoteTitle(jsonObj.optString("voteTitle"));
            }
            if (jsonObj.has("option1")) {
                setOption1(jsonObj.optString("option1"));
            }
            if (jsonObj.has("option2")) {
                setOption2(jsonObj.optString("option2"));
            }
            if (jsonObj.has("option3")) {
                setOption3(jsonObj.optString("option3"));
            }
            if (jsonObj.has("extra")) {
                setExtra(jsonObj.optString("extra"));
            }

        } catch (JSONException e) {
            RLog.e(TAG, "JSONException " + e.getMessage());
        }
    }

    /**
     * Must read in exactly the order writeToParcel writes: the six strings first, then the user
     * info.
     */
    public VoteMessage(Parcel in) {
        voteNo = in.readString();
        voteTitle = in.readString();
        option1 = in.readString();
        option2 = in.readString();
        option3 = in.readString();
        extra = in.readString();

        // Reads the sender's user info written last by writeToParcel and attaches it to this
        // message.
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));//消息中存储的用户信息
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so no special content flags apply.
        return 0;
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest  The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back; reordering either
        // side mixes up the fields.
        dest.writeString(voteNo);
        dest.writeString(voteTitle);
        dest.writeString(option1);
        dest.writeString(option2);
        dest.writeString(option3);
        dest.writeString(extra);

        //写入消息中携带的用户信息
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    /**
     * Parcelable requires this creator to rebuild the message from a parcel, which it does through
     * the Parcel constructor.
     */
    public static final Parcelable.Creator<VoteMessage> CREATOR = new Parcelable.Creator<VoteMessage>() {

        @Override
        public VoteMessage createFromParcel(Parcel source) {
            return new VoteMessage(source);
        }

        @Override
        public VoteMessage[] newArray(int size) {
            return new VoteMessage[size];
        }
    };


    public String getVoteNo() {
        return voteNo;
    }

    public void setVoteNo(String voteNo) {
        this.voteNo = voteNo;
    }

    public String getVoteTitle() {
        return voteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        this.voteTitle = voteTitle;
    }

    public String getOption1() {
        return option1;
    }

    public void setOption1(String option1) {
        this.option1 = option1;
    }

    public String getOption2() {
        return option2;
    }

    public void setOption2(String option2) {
        this.option2 = option2;
    }

    public String getOption3() {
        return option3;
    }

    public void setOption3(String option3) {
        this.option3 = option3;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
