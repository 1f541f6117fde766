/*
 * Persists a group alias paired with a user id as a Sugar ORM record and makes the pair
 * Parcelable. The parcel holds the alias and then the user id, and the row id is not part of it.
 * The parcel constructor and writeToParcel must keep the same field order.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class GroupAliasBean extends SugarRecord implements Parcelable {
    public String groupAlias;
    public String userId;


    /**
     * Reads groupAlias and then userId; if this order stops matching writeToParcel, the two values
     * come back swapped.
     */
    protected GroupAliasBean(Parcel in) {
        groupAlias = in.readString();
        userId = in.readString();
    }

    /**
     * Empty constructor for Sugar ORM loading; both fields start as null.
     */
    public GroupAliasBean() {
    }

    public static final Creator<GroupAliasBean> CREATOR = new Creator<GroupAliasBean>() {
        @Override
        public GroupAliasBean createFromParcel(Parcel in) {
            return new GroupAliasBean(in);
        }

        @Override
        public GroupAliasBean[] newArray(int size) {
            return new GroupAliasBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(groupAlias);
        dest.writeString(userId);
    }

    @Override
    public String toString() {
        // Renders id/alias/userId; for example, row 2 with alias teamA and user u9 gives
        // 2/teamA/u9.
        return getId() + "/"
                + getGroupAlias() + "/"
                + getUserId();
    }

    public String getGroupAlias() {
        return groupAlias;
    }

    public void setGroupAlias(String groupAlias) {
        this.groupAlias = groupAlias;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
