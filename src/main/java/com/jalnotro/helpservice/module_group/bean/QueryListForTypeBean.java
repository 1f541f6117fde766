/*
 * Holds a list of classification rows, each with an id, a name and an image. The rows are
 * Parcelable so a single row can travel in an Intent extra. It is rebuilt on the other side
 * through CREATOR and the Parcel constructor.
 */
package com.jalnotro.helpservice.module_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The group classifications under one parent type (the same shape as GroupTypeListBean).
 */
public class QueryListForTypeBean {

    public List<RowsBean> rows;

    /**
     * Passed between the classify screens in Intents.
     */
    public static class RowsBean implements Parcelable {
        public String typeId;
        public String typeName;
        public String typeImg;

        /**
         * Keeps a no-argument constructor alongside the Parcel one, so rows can still be created
         * empty and filled field by field.
         */
        public RowsBean() {
        }

        /**
         * Reads the strings in exactly the order writeToParcel writes them. Reordering one side
         * without the other would shift values, for example putting the name into typeId.
         */
        protected RowsBean(Parcel in) {
            typeId = in.readString();
            typeName = in.readString();
            typeImg = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(typeId);
            dest.writeString(typeName);
            dest.writeString(typeImg);
        }

        @Override
        public int describeContents() {
            // Returns 0 because the row holds only strings and no file descriptors.
            return 0;
        }

        /**
         * Parcelable requires this static CREATOR; without it the row cannot be read back out of
         * an Intent.
         */
        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
