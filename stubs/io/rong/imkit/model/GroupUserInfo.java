// Stand-in for io.rong.imkit.model.GroupUserInfo of the RongCloud IMKit 2.x SDK: a member's nickname inside
// one group, as handed out by the app's GroupUserInfoProvider.
package io.rong.imkit.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupUserInfo implements Parcelable {
    private String groupId;
    private String userId;
    private String nickname;

    public GroupUserInfo(String groupId, String userId, String nickname) {
        this.groupId = groupId;
        this.userId = userId;
        this.nickname = nickname;
    }

    public String getGroupId() { return groupId; }
    public void setGroupId(String groupId) { this.groupId = groupId; }
    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupId);
        dest.writeString(userId);
        dest.writeString(nickname);
    }

    public static final Creator<GroupUserInfo> CREATOR = new Creator<GroupUserInfo>() {
        @Override
        public GroupUserInfo createFromParcel(Parcel in) { return new GroupUserInfo(in.readString(), in.readString(), in.readString()); }
        @Override
        public GroupUserInfo[] newArray(int size) { return new GroupUserInfo[size]; }
    };
}
