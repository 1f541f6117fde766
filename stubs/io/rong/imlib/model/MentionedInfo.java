// Stand-in for io.rong.imlib.model.MentionedInfo of the RongCloud IMLib 2.x SDK: who a message @-mentions.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MentionedInfo implements Parcelable {
    public enum MentionedType {
        NONE(0), ALL(1), PART(2);
        private final int value;
        MentionedType(int value) { this.value = value; }
        public int getValue() { return value; }
        public static MentionedType valueOf(int value) {
            for (MentionedType t : values()) if (t.value == value) return t;
            return NONE;
        }
    }

    private MentionedType type;
    private List<String> userIdList;
    private String mentionedContent;

    public MentionedInfo() { }

    public MentionedInfo(MentionedType type, List<String> userIdList, String mentionedContent) {
        this.type = type;
        this.userIdList = userIdList;
        this.mentionedContent = mentionedContent;
    }

    public MentionedType getType() { return type; }
    public void setType(MentionedType type) { this.type = type; }
    public List<String> getMentionedUserIdList() { return userIdList; }
    public void setMentionedUserIdList(List<String> userIdList) { this.userIdList = userIdList; }
    public String getMentionedContent() { return mentionedContent; }
    public void setMentionedContent(String mentionedContent) { this.mentionedContent = mentionedContent; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type == null ? 0 : type.getValue());
        dest.writeStringList(userIdList);
        dest.writeString(mentionedContent);
    }

    public static final Creator<MentionedInfo> CREATOR = new Creator<MentionedInfo>() {
        @Override
        public MentionedInfo createFromParcel(Parcel in) {
            MentionedType t = MentionedType.valueOf(in.readInt());
            ArrayList<String> ids = in.createStringArrayList();
            return new MentionedInfo(t, ids, in.readString());
        }
        @Override
        public MentionedInfo[] newArray(int size) { return new MentionedInfo[size]; }
    };
}
