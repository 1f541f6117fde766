// Stand-in for io.rong.message.VoiceMessage of the RongCloud IMLib 2.x SDK: a voice clip message
// ("RC:VcMsg") with the clip's URI and duration in seconds, encoded as JSON.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:VcMsg", flag = MessageTag.ISCOUNTED)
public class VoiceMessage extends MessageContent {
    private Uri uri;
    private int duration;
    private String extra;

    public VoiceMessage(Uri uri, int duration) {
        this.uri = uri;
        this.duration = duration;
    }

    public static VoiceMessage obtain(Uri uri, int duration) { return new VoiceMessage(uri, duration); }

    public VoiceMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        if (o == null) return;
        uri = Uris.of(o.optString("uri", null));
        duration = o.optInt("duration");
        extra = o.optString("extra", null);
        setUserInfo(parseJsonToUserInfo(o.optJSONObject("user")));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            // This stub sends only the clip's URI, under "uri"; the SDK's VoiceMessage sends the
            // recorded audio itself, Base64-encoded, under "content".
            o.putOpt("uri", Uris.str(uri));
            o.put("duration", duration);
            o.putOpt("extra", extra);
            o.putOpt("user", getJSONUserInfo());
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    public Uri getUri() { return uri; }
    public void setUri(Uri uri) { this.uri = uri; }
    public int getDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, extra);
        ParcelUtils.writeToParcel(dest, uri);
        dest.writeInt(duration);
        ParcelUtils.writeToParcel(dest, getUserInfo());
    }

    public VoiceMessage(Parcel in) {
        extra = ParcelUtils.readFromParcel(in);
        uri = ParcelUtils.readFromParcel(in, Uri.class);
        duration = in.readInt();
        setUserInfo(ParcelUtils.readFromParcel(in, UserInfo.class));
    }

    public static final Creator<VoiceMessage> CREATOR = new Creator<VoiceMessage>() {
        @Override
        public VoiceMessage createFromParcel(Parcel source) { return new VoiceMessage(source); }
        @Override
        public VoiceMessage[] newArray(int size) { return new VoiceMessage[size]; }
    };
}
