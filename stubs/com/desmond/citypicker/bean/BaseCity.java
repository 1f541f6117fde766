/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.bean.BaseCity, which no registry
 * serves. A city entry: name, id, pinyin initial, Baidu city code and the hot flag. Parcelable so
 * it and its subclasses travel in intents (subclasses extend the Parcel constructor and
 * writeToParcel).
 */
package com.desmond.citypicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class BaseCity implements Parcelable {

    protected String cityName;
    protected String id;
    protected String cityPYFirst;
    protected String codeByBaidu;
    protected boolean hot;

    public BaseCity() {
    }

    protected BaseCity(Parcel in) {
        cityName = in.readString();
        id = in.readString();
        cityPYFirst = in.readString();
        codeByBaidu = in.readString();
        hot = in.readByte() != 0;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCityPYFirst() {
        return cityPYFirst;
    }

    public void setCityPYFirst(String cityPYFirst) {
        this.cityPYFirst = cityPYFirst;
    }

    public String getCodeByBaidu() {
        return codeByBaidu;
    }

    public void setHot(boolean hot) {
        this.hot = hot;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cityName);
        dest.writeString(id);
        dest.writeString(cityPYFirst);
        dest.writeString(codeByBaidu);
        dest.writeByte((byte) (hot ? 1 : 0));
    }

    public static final Creator<BaseCity> CREATOR = new Creator<BaseCity>() {
        @Override
        public BaseCity createFromParcel(Parcel in) {
            return new BaseCity(in);
        }

        @Override
        public BaseCity[] newArray(int size) {
            return new BaseCity[size];
        }
    };
}
