/*
 * City entry passed between picker screens as a Parcelable, not stored by any ORM. writeToParcel
 * and the Parcel constructor move its six fields in one shared order, with hot sent as a byte. hot
 * has a setter but no getter here, so it travels through the parcel yet is read only inside this
 * class.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A city of the city picker, handed between the picker screens as a Parcelable.
 */
public class CityListBean implements Parcelable {
    private String cityName;
    private String levelType;
    private String cityCode;
    private boolean hot;
    private String cityPYFirst;
    private String id;

    public CityListBean() {
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getLevelType() {
        return levelType;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    public String getCityPYFirst() {
        return cityPYFirst;
    }

    public void setCityPYFirst(String cityPYFirst) {
        this.cityPYFirst = cityPYFirst;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match CityListBean(Parcel) exactly: cityName, levelType, cityCode, hot,
        // cityPYFirst, id. Changing one side alone will scramble the fields.
        dest.writeString(this.cityName);
        dest.writeString(this.levelType);
        dest.writeString(this.cityCode);
        // true is written as 1 and false as 0; the reader turns any nonzero byte back into true.
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
        dest.writeString(this.cityPYFirst);
        dest.writeString(this.id);
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them. A mismatch would silently put
     * strings into the wrong fields.
     */
    protected CityListBean(Parcel in) {
        this.cityName = in.readString();
        this.levelType = in.readString();
        this.cityCode = in.readString();
        this.hot = in.readByte() != 0;
        this.cityPYFirst = in.readString();
        this.id = in.readString();
    }

    /**
     * Android looks up this public static CREATOR by name to rebuild a CityListBean from a parcel.
     */
    public static final Creator<CityListBean> CREATOR = new Creator<CityListBean>() {
        @Override
        public CityListBean createFromParcel(Parcel source) {
            return new CityListBean(source);
        }

        @Override
        public CityListBean[] newArray(int size) {
            return new CityListBean[size];
        }
    };
}
