// Stand-in for io.rong.message.LocationMessage of the RongCloud IMLib 2.x SDK: a shared location
// ("RC:LBSMsg") with latitude, longitude, place name (poi) and map snapshot URI, encoded as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:LBSMsg", flag = MessageTag.ISCOUNTED)
public class LocationMessage extends MessageContent {
    private double lat;
    private double lng;
    private String poi;
    private Uri imgUri;
    private String extra;

    protected LocationMessage() { }

    public LocationMessage(double lat, double lng, String poi, Uri imgUri) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
        this.imgUri = imgUri;
    }

    public static LocationMessage obtain(double lat, double lng, String poi, Uri imgUri) {
        return new LocationMessage(lat, lng, poi, imgUri);
    }

    public LocationMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        if (o == null) return;
        lat = o.optDouble("latitude");
        lng = o.optDouble("longitude");
        poi = o.optString("poi", null);
        imgUri = Uris.of(o.optString("imgUri", null));
        extra = o.optString("extra", null);
        setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("latitude", lat);
            o.put("longitude", lng);
            o.putOpt("poi", poi);
            o.putOpt("imgUri", Uris.str(imgUri));
            o.putOpt("extra", extra);
            o.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLng() { return lng; }
    public void setLng(double lng) { this.lng = lng; }
    public String getPoi() { return poi; }
    public void setPoi(String poi) { this.poi = poi; }
    public Uri getImgUri() { return imgUri; }
    public void setImgUri(Uri imgUri) { this.imgUri = imgUri; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, extra);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
        ParcelUtils.writeToParcel(dest, poi);
        ParcelUtils.writeToParcel(dest, imgUri);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public LocationMessage(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
        lat = in.readDouble();
        lng = in.readDouble();
        poi = ParcelUtils.readFromParcel(in);
        imgUri = ParcelUtils.readFromParcel(in, Uri.class);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<LocationMessage> CREATOR = new Creator<LocationMessage>() {
        @Override
        public LocationMessage createFromParcel(Parcel source) { return new LocationMessage(source); }
        @Override
        public LocationMessage[] newArray(int size) { return new LocationMessage[size]; }
    };
}
