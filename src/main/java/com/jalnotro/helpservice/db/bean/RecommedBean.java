/*
 * Describes one draggable recommendation tile: a type, a sort position, a display name, two int
 * values (jumbUrl and bgImgSrc) and a draggable flag. The tile is stored through Sugar ORM,
 * exposes its flag to the drag flow layout through IDraggable, and can be sent as a Parcelable or
 * with Java serialization. The parcel carries the six fields in declaration order but not the row
 * id.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.heaven7.android.dragflowlayout.IDraggable;
import com.orm.SugarRecord;

import java.io.Serializable;

public class RecommedBean extends SugarRecord implements IDraggable, Parcelable, Serializable {
    private int typeId;
    private int sortId;
    /**
     * Starts as an empty string, so the no-argument constructor never leaves the name null.
     */
    private String showName = "";
    private int jumbUrl;
    private int bgImgSrc;
    /**
     * Package-private and true by default, so a tile can be dragged unless the constructor or
     * setDraggable turns this off.
     */
    boolean draggable = true;


    public RecommedBean() {
        super();
    }

    /**
     * Fills every field; the row id is assigned only when Sugar ORM saves the tile.
     */
    public RecommedBean(int typeId, int sortId, String showName, int jumbUrl, int bgImgSrc, boolean draggable) {
        this.typeId = typeId;
        this.sortId = sortId;
        this.showName = showName;
        this.jumbUrl = jumbUrl;
        this.bgImgSrc = bgImgSrc;
        this.draggable = draggable;
    }

    /**
     * Must read in writeToParcel's order: int, int, string, int, int, byte. A mismatch shifts
     * every later field.
     */
    protected RecommedBean(Parcel in) {
        typeId = in.readInt();
        sortId = in.readInt();
        showName = in.readString();
        jumbUrl = in.readInt();
        bgImgSrc = in.readInt();
        // The flag is one byte: it is written as 1 for true and 0 for false, and any non-zero byte
        // reads as true.
        draggable = in.readByte() != 0;
    }

    public static final Creator<RecommedBean> CREATOR = new Creator<RecommedBean>() {
        @Override
        public RecommedBean createFromParcel(Parcel in) {
            return new RecommedBean(in);
        }

        @Override
        public RecommedBean[] newArray(int size) {
            return new RecommedBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(typeId);
        dest.writeInt(sortId);
        dest.writeString(showName);
        dest.writeInt(jumbUrl);
        dest.writeInt(bgImgSrc);
        dest.writeByte((byte) (draggable ? 1 : 0));
    }

    @Override
    public String toString() {
        // Slash-joined id and fields; for example, id 8, type 2, sort 1, name Deals, values 3 and
        // 4, draggable false gives 8/2/1/Deals/3/4/false.
        return getId() + "/"
                + getTypeId() + "/"
                + getSortId() + "/"
                + getShowName() + "/"
                + getJumbUrl() + "/"
                + getBgImgSrc() + "/"
                + isDraggable();
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public int getJumbUrl() {
        return jumbUrl;
    }

    public void setJumbUrl(int jumbUrl) {
        this.jumbUrl = jumbUrl;
    }

    public int getBgImgSrc() {
        return bgImgSrc;
    }

    public void setBgImgSrc(int bgImgSrc) {
        this.bgImgSrc = bgImgSrc;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    @Override
    public boolean isDraggable() {
        return draggable;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
