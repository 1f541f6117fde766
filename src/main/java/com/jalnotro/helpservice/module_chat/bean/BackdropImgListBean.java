/*
 * Holds a list of backdrop image rows. Each row is a Sugar ORM record that Android can also pass
 * between components as a Parcelable. A row carries five strings: a backdrop type, original and
 * thumbnail image URLs, a target id and a target type. The Parcel constructor and writeToParcel
 * must stay in step, because a Parcel is read back in the same order it was written.
 */
package com.jalnotro.helpservice.module_chat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

import java.util.List;

public class BackdropImgListBean{

    /**
     * Stays null until something assigns the list.
     */
    public List<RowsBean> rows;

    public static class RowsBean extends SugarRecord implements Parcelable {
        /**
         * Lets Android rebuild rows from a Parcel; newArray only allocates an empty array of the
         * requested size.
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
        /**
         * 设置朋友圈相册背景id
         */
        public String backdropType;
        /**
         * 原图相册url
         */
        public String originalImg;
        /**
         * 目标id
         */
        public String targetId;
        /**
         * 缩略图url
         */
        public String thumbnailImg;
        /**
         * 目标类型
         */
        public String targetType;

        /**
         * Reads the five strings in exactly the order writeToParcel writes them. The SugarRecord
         * id is not written to the parcel, so this constructor does not restore it.
         */
        protected RowsBean(Parcel in) {
            backdropType = in.readString();
            originalImg = in.readString();
            targetId = in.readString();
            thumbnailImg = in.readString();
            targetType = in.readString();
        }

        public RowsBean() {

        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(backdropType);
            dest.writeString(originalImg);
            dest.writeString(targetId);
            dest.writeString(thumbnailImg);
            dest.writeString(targetType);
        }

        @Override
        public String toString() {
            // Joins the record id and the five fields with slashes. For example, id 3 with
            // backdropType "1" and the other fields null gives "3/1/null/null/null/null".
            return getId()+"/"+getBackdropType()+"/"+getOriginalImg()+"/"+getTargetId()+"/"+getThumbnailImg()+"/"+getTargetType();
        }

        public String getBackdropType() {
            return backdropType;
        }

        public void setBackdropType(String backdropType) {
            this.backdropType = backdropType;
        }

        public String getOriginalImg() {
            return originalImg;
        }

        public void setOriginalImg(String originalImg) {
            this.originalImg = originalImg;
        }

        public String getTargetId() {
            return targetId;
        }

        public void setTargetId(String targetId) {
            this.targetId = targetId;
        }

        public String getThumbnailImg() {
            return thumbnailImg;
        }

        public void setThumbnailImg(String thumbnailImg) {
            this.thumbnailImg = thumbnailImg;
        }

        public String getTargetType() {
            return targetType;
        }

        public void setTargetType(String targetType) {
            this.targetType = targetType;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
