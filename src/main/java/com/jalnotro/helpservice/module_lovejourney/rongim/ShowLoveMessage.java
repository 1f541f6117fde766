/*
 * Defines the show-love message, registered as "LJ:showLoveMsg" and counted and persisted by the
 * Rong IM SDK. It carries six strings: an image path, two user names, two day values kept as text,
 * and an extra field. encode and the byte[] constructor move them as UTF-8 JSON with matching
 * keys. writeToParcel, CREATOR and the Parcel constructor move them as a Parcel in one fixed
 * order, and obtain builds an outgoing instance.
 */
package com.jalnotro.helpservice.module_lovejourney.rongim;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义IM秀恩爱消息
 */

@MessageTag(value = "LJ:showLoveMsg",flag = MessageTag.ISCOUNTED|MessageTag.ISPERSISTED)
public class ShowLoveMessage extends MessageContent {
    /**
     * Fields have no initialiser, so any value never set, or absent from received JSON, is null.
     */
    private String manUserName;
    private String womenUserName;
    /**
     * Day counts are held as strings and passed through unparsed.
     */
    private String loveDay;
    private String challengeDay;
    private String imagePath;//分享路径
    private String extra;//扩展字段


    /**
     * Parameter order starts with imagePath, unlike the field declarations; obtain follows this
     * order.
     */
    public ShowLoveMessage(String imagePath, String manUserName, String womenUserName, String loveDay,  String challengeDay, String extra) {
        this.imagePath = imagePath;
        this.manUserName = manUserName;
        this.womenUserName = womenUserName;
        this.loveDay = loveDay;
        this.challengeDay = challengeDay;
        this.extra = extra;
    }


    /**
     * Parses bytes from encode. A missing key leaves its field null, and malformed JSON is caught
     * and printed with all fields left null.
     */
    public ShowLoveMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            if (jsonObj.has("imagePath"))
                setImagePath(jsonObj.optString("imagePath"));

            if (jsonObj.has("manUserName"))
                setManUserName(jsonObj.optString("manUserName"));

            if (jsonObj.has("womenUserName"))
                setWomenUserName(jsonObj.optString("womenUserName"));

            if (jsonObj.has("loveDay"))
                setLoveDay(jsonObj.optString("loveDay"));

            if (jsonObj.has("challengeDay"))
                setChallengeDay(jsonObj.optString("challengeDay"));

            if (jsonObj.has("extra"))
                setExtra(jsonObj.optString("extra"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Android rebuilds instances from a Parcel through this, delegating to the Parcel constructor.
     */
    public static final Creator<ShowLoveMessage> CREATOR = new Creator<ShowLoveMessage>() {
        @Override
        public ShowLoveMessage createFromParcel(Parcel parcel) {
            return new ShowLoveMessage(parcel);
        }

        @Override
        public ShowLoveMessage[] newArray(int size) {
            return new ShowLoveMessage[size];
        }
    };


    /**
     * Writes the six fields as JSON; put drops a null field's key, so that field comes back null
     * after decoding. Returns null only if UTF-8 encoding throws.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("imagePath", getImagePath());
            jsonObj.put("manUserName", getManUserName());
            jsonObj.put("womenUserName", getWomenUserName());
            jsonObj.put("loveDay", getLoveDay());
            jsonObj.put("challengeDay", getChallengeDay());
            jsonObj.put("extra", getExtra());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String jsonStr = jsonObj.toString();

        try {
            return jsonStr.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }


    /**
     * Order: imagePath, manUserName, womenUserName, loveDay, challengeDay, extra, then the
     * UserInfo from MessageContent; the Parcel constructor must read in the same order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imagePath);
        parcel.writeString(manUserName);
        parcel.writeString(womenUserName);
        parcel.writeString(loveDay);
        parcel.writeString(challengeDay);
        parcel.writeString(extra);
        ParcelUtils.writeToParcel(parcel, this.getUserInfo());
    }

    /**
     * Mirrors writeToParcel's order exactly; any shift would load one field's value into another.
     */
    public ShowLoveMessage(Parcel in) {
        imagePath = in.readString();
        manUserName = in.readString();
        womenUserName = in.readString();
        loveDay = in.readString();
        challengeDay = in.readString();
        extra = in.readString();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));

    }


    /**
     * 0: no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getManUserName() {
        return manUserName;
    }

    public void setManUserName(String manUserName) {
        this.manUserName = manUserName;
    }

    public String getWomenUserName() {
        return womenUserName;
    }

    public void setWomenUserName(String womenUserName) {
        this.womenUserName = womenUserName;
    }

    public String getLoveDay() {
        return loveDay;
    }

    public void setLoveDay(String loveDay) {
        this.loveDay = loveDay;
    }

    public String getChallengeDay() {
        return challengeDay;
    }

    public void setChallengeDay(String challengeDay) {
        this.challengeDay = challengeDay;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * Factory taking arguments in the constructor's order, imagePath first.
     */
    public static ShowLoveMessage obtain(String imagePath, String manUserName, String womenUserName, String loveDay,  String challengeDay, String extra) {
        return new ShowLoveMessage(imagePath, manUserName, womenUserName, loveDay, challengeDay, extra);
    }
}
