/*
 * Keeps a city name, its Baidu code and a save time as a SugarRecord row, and also lets that data
 * pass between components as a Parcelable.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.orm.SugarRecord;

public class CityNameBean extends SugarRecord implements Parcelable {

    private String codeByBaidu;
    private String cityName;
    private long saveTime;
    
    public String getCodeByBaidu() {
        return codeByBaidu;
    }

    public void setCodeByBaidu(String codeByBaidu) {
        this.codeByBaidu = codeByBaidu;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order codeByBaidu, cityName, saveTime must match the read order in the Parcel
        // constructor; reordering one side alone would put values into the wrong fields.
        dest.writeString(this.codeByBaidu);
        dest.writeString(this.cityName);
        dest.writeLong(this.saveTime);
    }

    @Override
    public String toString() {
        // Joins the SugarRecord id and the three fields with slashes, in the order id, code, name,
        // save time.
        return getId() + "/" + getCodeByBaidu() + "/" + getCityName() + "/" + getSaveTime();
    }

    public CityNameBean() {
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; the record id is not among
     * them.
     */
    protected CityNameBean(Parcel in) {
        this.codeByBaidu = in.readString();
        this.cityName = in.readString();
        this.saveTime = in.readLong();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<CityNameBean> CREATOR = new Parcelable.Creator<CityNameBean>() {
        @Override
        public CityNameBean createFromParcel(Parcel source) {
            return new CityNameBean(source);
        }

        @Override
        public CityNameBean[] newArray(int size) {
            return new CityNameBean[size];
        }
    };
}
