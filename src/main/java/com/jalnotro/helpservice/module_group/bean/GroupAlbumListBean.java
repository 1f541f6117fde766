/*
 * Holds a group's album list, whose rows can travel between screens as Parcelables. The protected
 * constructor reads exactly what writeToParcel wrote, and CREATOR rebuilds single rows or arrays
 * from a Parcel.
 */
package com.jalnotro.helpservice.module_group.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The albums of a group.
 */
public class GroupAlbumListBean {

    public List<RowsBean> rows;

    /**
     * Passed to the album screens in Intents.
     */
    public static class RowsBean implements Parcelable {
        public String albumId;
        public String title;
        public String coverPhoto;
        public int photoNum;

        /**
         * Public no-argument constructor for building a row without a Parcel.
         */
        public RowsBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them, so a change to one order must
         * be mirrored in the other or the fields swap.
         */
        protected RowsBean(Parcel in) {
            albumId = in.readString();
            title = in.readString();
            coverPhoto = in.readString();
            photoNum = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(albumId);
            dest.writeString(title);
            dest.writeString(coverPhoto);
            dest.writeInt(photoNum);
        }

        @Override
        public int describeContents() {
            // Zero means the row holds no file descriptors.
            return 0;
        }

        /**
         * Android finds this static field by name to unmarshal rows.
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

        public String getAlbumId() {
            return albumId;
        }

        public void setAlbumId(String albumId) {
            this.albumId = albumId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * coverPhoto is the one field here with a getter but no setter.
         */
        public String getCoverPhoto() {
            return coverPhoto;
        }

        public int getPhotoNum() {
            return photoNum;
        }

        public void setPhotoNum(int photoNum) {
            this.photoNum = photoNum;
        }
    }
}
