// Stand-in for io.rong.message.ImageMessage of the RongCloud IMLib 2.x SDK: an image message ("RC:ImgMsg")
// with thumbnail, local and remote URIs, encoded as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:ImgMsg", flag = MessageTag.ISCOUNTED)
public class ImageMessage extends MediaMessageContent {
    private Uri thumUri;
    private boolean isFull;
    private String base64;

    public ImageMessage() { }

    private ImageMessage(Uri thumUri, Uri localUri, boolean original) {
        this.thumUri = thumUri;
        setLocalPath(localUri);
        this.isFull = original;
    }

    public static ImageMessage obtain(Uri thumUri, Uri localUri) { return new ImageMessage(thumUri, localUri, false); }

    public static ImageMessage obtain(Uri thumUri, Uri localUri, boolean isFull) { return new ImageMessage(thumUri, localUri, isFull); }

    public ImageMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        if (o == null) return;
        setMediaUrl(Uris.of(o.optString("imageUri", null)));
        setLocalPath(Uris.of(o.optString("localPath", null)));
        thumUri = Uris.of(o.optString("thumUri", null));
        isFull = o.optBoolean("full");
        base64 = o.optString("content", null);
        setName(o.optString("name", null));
        setExtra(o.optString("extra", null));
        setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("imageUri", Uris.str(getMediaUrl()));
            o.putOpt("localPath", Uris.str(getLocalPath()));
            o.putOpt("thumUri", Uris.str(thumUri));
            o.put("full", isFull);
            o.putOpt("content", base64);
            o.putOpt("name", getName());
            o.putOpt("extra", getExtra());
            o.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    public Uri getThumUri() { return thumUri; }
    public void setThumUri(Uri thumUri) { this.thumUri = thumUri; }
    public Uri getLocalUri() { return getLocalPath(); }
    public void setLocalUri(Uri localUri) { setLocalPath(localUri); }
    public Uri getRemoteUri() { return getMediaUrl(); }
    public void setRemoteUri(Uri remoteUri) { setMediaUrl(remoteUri); }
    /** The thumbnail as base64 JPEG, as made when the image is sent. */
    public String getBase64() { return base64; }
    public void setBase64(String base64) { this.base64 = base64; }
    public boolean isFull() { return isFull; }
    public void setIsFull(boolean full) { isFull = full; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        ParcelUtils.writeToParcel(dest, thumUri);
        dest.writeInt(isFull ? 1 : 0);
        ParcelUtils.writeToParcel(dest, base64);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public ImageMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        thumUri = ParcelUtils.readFromParcel(in, Uri.class);
        isFull = in.readInt() == 1;
        base64 = ParcelUtils.readFromParcel(in);
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<ImageMessage> CREATOR = new Creator<ImageMessage>() {
        @Override
        public ImageMessage createFromParcel(Parcel source) { return new ImageMessage(source); }
        @Override
        public ImageMessage[] newArray(int size) { return new ImageMessage[size]; }
    };
}
