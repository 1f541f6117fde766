// Stand-in for io.rong.message.RichContentItem of the RongCloud IMLib 2.x SDK: one article (title, digest,
// image URL, URL) of a public-service rich content message.
package io.rong.message;

import android.os.Parcel;
import android.os.Parcelable;

import io.rong.common.ParcelUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RichContentItem implements Parcelable {
    private String title;
    private String digest;
    private String imageUrl;
    private String url;

    public RichContentItem() { }

    RichContentItem(JSONObject o) {
        title = o.optString("title", null);
        digest = o.optString("digest", null);
        imageUrl = o.optString("picurl", null);
        url = o.optString("url", null);
    }

    JSONObject toJson() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("title", title);
            o.putOpt("digest", digest);
            o.putOpt("picurl", imageUrl);
            o.putOpt("url", url);
        } catch (JSONException ignored) {
        }
        return o;
    }

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getDigest() { return digest; }
    public void setDigest(String digest) { this.digest = digest; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, digest);
        ParcelUtils.writeToParcel(dest, imageUrl);
        ParcelUtils.writeToParcel(dest, url);
    }

    public static final Creator<RichContentItem> CREATOR = new Creator<RichContentItem>() {
        @Override
        public RichContentItem createFromParcel(Parcel in) {
            RichContentItem i = new RichContentItem();
            i.title = ParcelUtils.readFromParcel(in);
            i.digest = ParcelUtils.readFromParcel(in);
            i.imageUrl = ParcelUtils.readFromParcel(in);
            i.url = ParcelUtils.readFromParcel(in);
            return i;
        }
        @Override
        public RichContentItem[] newArray(int size) { return new RichContentItem[size]; }
    };
}
