/*
 * Stand-in for CityPicker (desmond) com.desmond.citypicker.bean.Options, which no registry serves.
 * The picker's settings, passed to the picker screen as a Parcelable extra; the context is not
 * parcelled and is set again on the receiving side.
 */
package com.desmond.citypicker.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

public class Options implements Parcelable {

    private transient Context context;
    private int maxHistory;
    private boolean useGpsCity;

    public Options(Context context) {
        this.context = context;
    }

    protected Options(Parcel in) {
        maxHistory = in.readInt();
        useGpsCity = in.readByte() != 0;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getMaxHistory() {
        return maxHistory;
    }

    public void setMaxHistory(int maxHistory) {
        this.maxHistory = maxHistory;
    }

    public boolean isUseGpsCity() {
        return useGpsCity;
    }

    public void setUseGpsCity(boolean useGpsCity) {
        this.useGpsCity = useGpsCity;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(maxHistory);
        dest.writeByte((byte) (useGpsCity ? 1 : 0));
    }

    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
