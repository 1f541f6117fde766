/*
 * Chat user or group that is both a Sugar table row and a Parcelable. Sugar uses the empty
 * constructor, and the five-argument constructor builds a chosen friend or group. The Parcel
 * constructor rebuilds one sent between screens. writeToParcel and the Parcel constructor copy all
 * nineteen String fields in one fixed order, so the two must change together.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.orm.SugarRecord;

/**
 * A user or group as the chat screens show it: kept by Sugar as a cache keyed by the user id
 * (the Sugar id), and handed between screens as a Parcelable.
 */
public class User extends SugarRecord implements Parcelable {
    public String headImg;
    public String userId;
    public String nickName;
    public String noteName;
    public String greetings;
    public String showGiftDialog;
    public String backdropType;
    public String originalImg;
    public String effectDate;
    public String effectOrLose;
    public String vipType;
    public String loseDate;
    public String vipLevel;
    /**
     * sign and userNo are private with only getters, so they get values only through Sugar loading
     * or the parcel.
     */
    private String sign;
    /**
     * A public field, read through getmConversationType, which keeps the lowercase m in its name.
     */
    public String mConversationType;
    private String userNo;
    public String sex;
    public String age;
    public String currActiveLevel;

    /**
     * Sugar needs this constructor to build the rows it loads; every field starts null.
     */
    public User() {
    }

    /**
     * A chosen friend or group: id, avatar, name, note name and the conversation type
     * ("private", "group" or a ConversationType name).
     */
    public User(String userId, String headImg, String nickName, String noteName, String mConversationType) {
        // Only these five fields are set. The VIP data, sex, age, sign and the others stay null
        // until Sugar or a parcel fills them.
        this.userId = userId;
        this.headImg = headImg;
        this.nickName = nickName;
        this.noteName = noteName;
        this.mConversationType = mConversationType;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNoteName() {
        return noteName;
    }

    public String getGreetings() {
        return greetings;
    }

    public void setGreetings(String greetings) {
        this.greetings = greetings;
    }

    public void setBackdropType(String backdropType) {
        this.backdropType = backdropType;
    }

    public void setOriginalImg(String originalImg) {
        this.originalImg = originalImg;
    }

    public String getEffectOrLose() {
        return effectOrLose;
    }

    public String getVipType() {
        return vipType;
    }

    public String getLoseDate() {
        return loseDate;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public String getSign() {
        return sign;
    }

    public String getmConversationType() {
        return mConversationType;
    }

    public String getUserNo() {
        return userNo;
    }

    public String getSex() {
        return sex;
    }

    public String getAge() {
        return age;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All nineteen fields are Strings written in one fixed order. The Parcel constructor reads
        // them in exactly this order, so a new field goes at the same place in both, or every
        // later value shifts by one.
        dest.writeString(this.headImg);
        dest.writeString(this.userId);
        dest.writeString(this.nickName);
        dest.writeString(this.noteName);
        dest.writeString(this.greetings);
        dest.writeString(this.showGiftDialog);
        dest.writeString(this.backdropType);
        dest.writeString(this.originalImg);
        dest.writeString(this.effectDate);
        dest.writeString(this.effectOrLose);
        dest.writeString(this.vipType);
        dest.writeString(this.loseDate);
        dest.writeString(this.vipLevel);
        dest.writeString(this.sign);
        dest.writeString(this.mConversationType);
        dest.writeString(this.userNo);
        dest.writeString(this.sex);
        dest.writeString(this.age);
        dest.writeString(this.currActiveLevel);
    }

    /**
     * Reads back, field for field, what writeToParcel wrote.
     */
    protected User(Parcel in) {
        this.headImg = in.readString();
        this.userId = in.readString();
        this.nickName = in.readString();
        this.noteName = in.readString();
        this.greetings = in.readString();
        this.showGiftDialog = in.readString();
        this.backdropType = in.readString();
        this.originalImg = in.readString();
        this.effectDate = in.readString();
        this.effectOrLose = in.readString();
        this.vipType = in.readString();
        this.loseDate = in.readString();
        this.vipLevel = in.readString();
        this.sign = in.readString();
        this.mConversationType = in.readString();
        this.userNo = in.readString();
        this.sex = in.readString();
        this.age = in.readString();
        this.currActiveLevel = in.readString();
    }

    /**
     * Android finds this public static CREATOR by name when it rebuilds a User from a parcel.
     */
    public static final Creator<User> CREATOR = new Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
