/*
 * Stores one picture string as a Sugar ORM record and lets it pass between Android components as a
 * Parcelable. The parcel holds only the picture, so the row id from getId is not carried across.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class BootPageBean extends SugarRecord implements Parcelable {
    public String picture;

    /**
     * Empty constructor, which Sugar ORM needs so it can build records that it loads from the
     * table.
     */
    public BootPageBean() {
    }

    protected BootPageBean(Parcel in) {
        picture = in.readString();
    }

    public static final Creator<BootPageBean> CREATOR = new Creator<BootPageBean>() {
        @Override
        public BootPageBean createFromParcel(Parcel in) {
            return new BootPageBean(in);
        }

        @Override
        public BootPageBean[] newArray(int size) {
            return new BootPageBean[size];
        }
    };

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(picture);
    }

    @Override
    public String toString() {
        // Formats as id/picture; for example, row 4 with picture a.png gives 4/a.png.
        return getId() + "/"
                + getPicture();
    }
}
