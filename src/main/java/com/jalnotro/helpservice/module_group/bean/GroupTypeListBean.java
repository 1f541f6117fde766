/*
 * Holds one group type, with its id, name and image, and implements Android's Parcelable so it can
 * be written to and rebuilt from a Parcel. writeToParcel writes the three strings in the order
 * typeId, typeName, typeImg, and the Parcel constructor reads them back in that same order.
 * CREATOR is the hook that rebuilds instances and arrays. The public constructor sets all three
 * fields from its arguments.
 */
package com.jalnotro.helpservice.module_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupTypeListBean implements Parcelable {
    /**
     * typeId : typeId
     * typeName : typeName
     */
    public String typeId = "";
    public String typeName = "";
    public String typeImg = "";

    /**
     * Reads fields in the order writeToParcel wrote them; swapping any two would put one field's
     * value into another, e.g. the name into typeId.
     */
    protected GroupTypeListBean(Parcel in) {
        typeId = in.readString();
        typeName = in.readString();
        typeImg = in.readString();
    }

    public GroupTypeListBean(String typeId, String typeName, String typeImg) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeImg = typeImg;
    }

    /**
     * Parcelable needs this public static CREATOR field to rebuild objects; each call goes through
     * the Parcel constructor above.
     */
    public static final Creator<GroupTypeListBean> CREATOR = new Creator<GroupTypeListBean>() {
        @Override
        public GroupTypeListBean createFromParcel(Parcel in) {
            return new GroupTypeListBean(in);
        }

        @Override
        public GroupTypeListBean[] newArray(int size) {
            return new GroupTypeListBean[size];
        }
    };

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeImg() {
        return typeImg;
    }

    public void setTypeImg(String typeImg) {
        this.typeImg = typeImg;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no special objects such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(typeId);
        parcel.writeString(typeName);
        parcel.writeString(typeImg);
    }
}
