// Stand-in for io.rong.imlib.location.message.RealTimeLocationStartMessage of the RongCloud IMLib 2.x SDK:
// the notice that someone started sharing their location in real time ("RC:RLStart"), encoded as JSON.
package io.rong.imlib.location.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.Charset;

@MessageTag(value = "RC:RLStart", flag = MessageTag.ISCOUNTED)
public class RealTimeLocationStartMessage extends MessageContent {
    private String content;
    private String extra;

    public RealTimeLocationStartMessage(String content) { this.content = content; }

    public static RealTimeLocationStartMessage obtain(String content) { return new RealTimeLocationStartMessage(content); }

    public RealTimeLocationStartMessage(byte[] data) {
        try {
            JSONObject o = new JSONObject(new String(data, Charset.forName("UTF-8")));
            content = o.optString("content", null);
            extra = o.optString("extra", null);
        } catch (JSONException ignored) {
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("content", content);
            o.putOpt("extra", extra);
        } catch (JSONException ignored) {
        }
        return o.toString().getBytes(Charset.forName("UTF-8"));
    }

    public String getContent() { return content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, extra);
    }

    public static final Creator<RealTimeLocationStartMessage> CREATOR = new Creator<RealTimeLocationStartMessage>() {
        @Override
        public RealTimeLocationStartMessage createFromParcel(Parcel in) {
            RealTimeLocationStartMessage m = new RealTimeLocationStartMessage(ParcelUtils.readFromParcel(in));
            m.extra = ParcelUtils.readFromParcel(in);
            return m;
        }
        @Override
        public RealTimeLocationStartMessage[] newArray(int size) { return new RealTimeLocationStartMessage[size]; }
    };
}
