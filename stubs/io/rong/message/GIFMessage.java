// Stand-in for io.rong.message.GIFMessage of the RongCloud IMLib 2.x SDK: an animated GIF message
// ("RC:GIFMsg") with local / remote URI, size in bytes and pixel dimensions, encoded as JSON.
package io.rong.message;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

@MessageTag(value = "RC:GIFMsg", flag = MessageTag.ISCOUNTED)
public class GIFMessage extends MediaMessageContent {
    private long gifDataSize;
    private int width;
    private int height;

    public GIFMessage() { }

    public static GIFMessage obtain(Uri localUri) {
        GIFMessage m = new GIFMessage();
        m.setLocalPath(localUri);
        if (localUri != null && localUri.getPath() != null) {
            File f = new File(localUri.getPath());
            if (f.exists()) {
                m.gifDataSize = f.length();
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(f.getPath(), opts);
                m.width = opts.outWidth;
                m.height = opts.outHeight;
            }
        }
        return m;
    }

    public GIFMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        if (o == null) return;
        setMediaUrl(Uris.of(o.optString("remoteUrl", null)));
        setLocalPath(Uris.of(o.optString("localPath", null)));
        gifDataSize = o.optLong("gifDataSize");
        width = o.optInt("width");
        height = o.optInt("height");
        setName(o.optString("name", null));
        setExtra(o.optString("extra", null));
        setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("remoteUrl", Uris.str(getMediaUrl()));
            o.putOpt("localPath", Uris.str(getLocalPath()));
            o.put("gifDataSize", gifDataSize);
            o.put("width", width);
            o.put("height", height);
            o.putOpt("name", getName());
            o.putOpt("extra", getExtra());
            o.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    public Uri getRemoteUri() { return getMediaUrl(); }
    public void setRemoteUri(Uri uri) { setMediaUrl(uri); }
    public Uri getLocalUri() { return getLocalPath(); }
    public long getGifDataSize() { return gifDataSize; }
    public void setGifDataSize(long gifDataSize) { this.gifDataSize = gifDataSize; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getExtra());
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getLocalPath());
        ParcelUtils.writeToParcel(dest, getMediaUrl());
        dest.writeLong(gifDataSize);
        dest.writeInt(width);
        dest.writeInt(height);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public GIFMessage(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setLocalPath(ParcelUtils.readFromParcel(in, Uri.class));
        setMediaUrl(ParcelUtils.readFromParcel(in, Uri.class));
        gifDataSize = in.readLong();
        width = in.readInt();
        height = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<GIFMessage> CREATOR = new Creator<GIFMessage>() {
        @Override
        public GIFMessage createFromParcel(Parcel source) { return new GIFMessage(source); }
        @Override
        public GIFMessage[] newArray(int size) { return new GIFMessage[size]; }
    };
}
