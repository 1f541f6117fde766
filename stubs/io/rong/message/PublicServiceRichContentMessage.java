// Stand-in for io.rong.message.PublicServiceRichContentMessage of the RongCloud IMLib 2.x SDK: a
// public-service account message carrying one article ("RC:PSImgTxtMsg"), encoded as JSON.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:PSImgTxtMsg", flag = MessageTag.ISCOUNTED)
public class PublicServiceRichContentMessage extends MessageContent {
    private RichContentItem richContentItem;

    public PublicServiceRichContentMessage(RichContentItem item) { this.richContentItem = item; }

    public PublicServiceRichContentMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        if (o == null) return;
        JSONArray a = o.optJSONArray("articles");
        if (a != null && a.length() > 0 && a.optJSONObject(0) != null) richContentItem = new RichContentItem(a.optJSONObject(0));
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            JSONArray a = new JSONArray();
            if (richContentItem != null) a.put(richContentItem.toJson());
            o.put("articles", a);
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    public RichContentItem getMessage() { return richContentItem; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeParcelable(richContentItem, flags); }

    public static final Creator<PublicServiceRichContentMessage> CREATOR = new Creator<PublicServiceRichContentMessage>() {
        @Override
        public PublicServiceRichContentMessage createFromParcel(Parcel in) {
            return new PublicServiceRichContentMessage((RichContentItem) in.readParcelable(RichContentItem.class.getClassLoader()));
        }
        @Override
        public PublicServiceRichContentMessage[] newArray(int size) { return new PublicServiceRichContentMessage[size]; }
    };
}
