/*
 * Area record that is both a Sugar table row and a Parcelable. Sugar stores the fields.
 * writeToParcel and the Parcel constructor copy the same seventeen fields in one fixed order, so
 * the bean can pass through an Intent or Bundle. The coordinate helpers parse lat and lon on every
 * call and fall back to 0, so a bad or missing string never throws.
 */
package com.jalnotro.helpservice.db.bean;

import android.os.Parcel;
import android.os.Parcelable;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.orm.SugarRecord;
import com.orm.dsl.Column;

/**
 * An area (district, town or located point) as the area lists answer it; kept by Sugar as the
 * history of chosen areas. lat and lon are decimal degrees as text.
 */
public class AreaBean extends SugarRecord implements Parcelable {
    private String lat;
    private String lon;
    private String cityCode;
    private String cityName;
    /** select is an SQL keyword, so the column is named IS_SELECT. */
    @Column(name = "IS_SELECT")
    private boolean select;
    private String uid;
    private String named;
    private String showName;
    private String parentId;
    private String name;
    private String provincesName;
    private String first;
    private String levelType;
    private String addrStr;
    /**
     * A primitive long, so it reads 0 until setSaveTime is called.
     */
    private long saveTime;
    private String poiName;
    private String provincesCode;

    /**
     * Sugar builds loaded rows through this no-argument constructor, so it has to stay. All fields
     * start null, false or 0.
     */
    public AreaBean() {
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNamed() {
        return named;
    }

    public void setNamed(String named) {
        this.named = named;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvincesName() {
        return provincesName;
    }

    public void setProvincesName(String provincesName) {
        this.provincesName = provincesName;
    }

    public void setFirst(String first) {
        this.first = first;
    }

    public void setLevelType(String levelType) {
        this.levelType = levelType;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setProvincesCode(String provincesCode) {
        this.provincesCode = provincesCode;
    }

    /** Latitude as a number; 0 when lat is unset or not a number. */
    public double getLatDouble() {
        // Parses on every call with no caching, so a new lat takes effect at once.
        return toDouble(lat);
    }

    /** Longitude as a number; 0 when lon is unset or not a number. */
    public double getLonDouble() {
        return toDouble(lon);
    }

    /** The point of lat and lon for map searches. */
    public LatLonPoint getLatLonPoint() {
        // Built fresh from the parsed values. An unset or unparsable coordinate becomes 0, so a
        // missing point comes out as (0, 0) rather than an error.
        return new LatLonPoint(getLatDouble(), getLonDouble());
    }

    /** The point of lat and lon for the map. */
    public LatLng getLatLng() {
        // Same parsing as getLatLonPoint, so both point types agree for the same lat and lon.
        return new LatLng(getLatDouble(), getLonDouble());
    }

    /**
     * Returns 0 for null. Otherwise it trims and parses: "12.5" gives 12.5, while "" or "abc"
     * throws NumberFormatException and gives 0. Double.parseDouble also accepts "NaN" and
     * "Infinity", which pass through unchanged.
     */
    private static double toDouble(String value) {
        try {
            return value == null ? 0 : Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        // The parcel holds no file descriptors, so there are no content flags to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in AreaBean(Parcel) exactly. A new field
        // has to be added at the same position in both, or every later field will be read into the
        // wrong place.
        dest.writeString(this.lat);
        dest.writeString(this.lon);
        dest.writeString(this.cityCode);
        dest.writeString(this.cityName);
        // The boolean travels as one byte, 1 for true and 0 for false; the reader treats any
        // nonzero byte as true.
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeString(this.uid);
        dest.writeString(this.named);
        dest.writeString(this.showName);
        dest.writeString(this.parentId);
        dest.writeString(this.name);
        dest.writeString(this.provincesName);
        dest.writeString(this.first);
        dest.writeString(this.levelType);
        dest.writeString(this.addrStr);
        // saveTime is a long, written with writeLong and read with readLong. Using a different
        // width on either side would shift every field after it.
        dest.writeLong(this.saveTime);
        dest.writeString(this.poiName);
        dest.writeString(this.provincesCode);
    }

    /**
     * Rebuilds the bean in exactly the order writeToParcel wrote it. Only CREATOR and subclasses
     * can reach this constructor.
     */
    protected AreaBean(Parcel in) {
        this.lat = in.readString();
        this.lon = in.readString();
        this.cityCode = in.readString();
        this.cityName = in.readString();
        this.select = in.readByte() != 0;
        this.uid = in.readString();
        this.named = in.readString();
        this.showName = in.readString();
        this.parentId = in.readString();
        this.name = in.readString();
        this.provincesName = in.readString();
        this.first = in.readString();
        this.levelType = in.readString();
        this.addrStr = in.readString();
        this.saveTime = in.readLong();
        this.poiName = in.readString();
        this.provincesCode = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR when unparceling, so it must stay public,
     * static and named exactly so.
     */
    public static final Creator<AreaBean> CREATOR = new Creator<AreaBean>() {
        @Override
        public AreaBean createFromParcel(Parcel source) {
            return new AreaBean(source);
        }

        @Override
        public AreaBean[] newArray(int size) {
            // Only allocates the array; every slot starts null.
            return new AreaBean[size];
        }
    };
}
