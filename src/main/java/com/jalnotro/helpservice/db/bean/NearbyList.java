/*
 * Groups NearbyBean tiles under one category: a type id, a type name, a typeHite string, an owning
 * user id and the list of tiles. It extends SugarRecord and is both Parcelable and Serializable.
 * When parceled, the list is written item by item through NearbyBean.writeToParcel and rebuilt
 * with NearbyBean.CREATOR, so the parcel formats of the two classes must stay in step.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

import java.io.Serializable;
import java.util.List;

public class NearbyList extends SugarRecord implements Parcelable, Serializable {
    private int typeId;
    private String typeName, typeHite, userId;
    /**
     * Holds the tiles that belong to this category; it may be null if never set.
     */
    private List<NearbyBean> recommedBeans;

    public NearbyList() {
        super();
    }

    /**
     * Does not set userId; callers that need it must call setUserId afterwards.
     */
    public NearbyList(int typeId, String typeName, String typeHite, List<NearbyBean> recommedBeans) {
        this.typeId = typeId;
        this.typeName = typeName;
        this.typeHite = typeHite;
        this.recommedBeans = recommedBeans;
    }

    /**
     * Reads in the same order that writeToParcel writes: the int, three strings, then the typed
     * list. A null list written by writeTypedList comes back as null.
     */
    protected NearbyList(Parcel in) {
        typeId = in.readInt();
        typeName = in.readString();
        typeHite = in.readString();
        userId = in.readString();
        recommedBeans = in.createTypedArrayList(NearbyBean.CREATOR);
    }

    public static final Creator<NearbyList> CREATOR = new Creator<NearbyList>() {
        @Override
        public NearbyList createFromParcel(Parcel in) {
            return new NearbyList(in);
        }

        @Override
        public NearbyList[] newArray(int size) {
            return new NearbyList[size];
        }
    };

    @Override
    public String toString() {
        // Ends with the list's own toString, so each tile appears in NearbyBean's slash format;
        // for example, 1/3/Food/tip/u1/[7/3/1/Tea/10/20/true].
        return getId() + "/"
                + getTypeId() + "/"
                + getTypeName() + "/"
                + getTypeHite() + "/"
                + getUserId() + "/"
                + getRecommedBeans();
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getTypeHite() {
        return typeHite;
    }

    public void setTypeHite(String typeHite) {
        this.typeHite = typeHite;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller affect this
     * object.
     */
    public List<NearbyBean> getRecommedBeans() {
        return recommedBeans;
    }

    public void setRecommedBeans(List<NearbyBean> recommedBeans) {
        this.recommedBeans = recommedBeans;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeString(typeName);
        dest.writeString(typeHite);
        dest.writeString(userId);
        // Each tile is written with its own writeToParcel, so the tiles' row ids are not carried
        // across.
        dest.writeTypedList(recommedBeans);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
