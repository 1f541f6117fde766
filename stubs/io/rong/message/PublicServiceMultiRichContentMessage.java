// Stand-in for io.rong.message.PublicServiceMultiRichContentMessage of the RongCloud IMLib 2.x SDK: a
// public-service account message carrying several articles ("RC:PSMultiImgTxtMsg"), encoded as JSON.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

@MessageTag(value = "RC:PSMultiImgTxtMsg", flag = MessageTag.ISCOUNTED)
public class PublicServiceMultiRichContentMessage extends MessageContent {
    private ArrayList<RichContentItem> richContentItems = new ArrayList<>();

    public PublicServiceMultiRichContentMessage(ArrayList<RichContentItem> items) {
        if (items != null) richContentItems = items;
    }

    public PublicServiceMultiRichContentMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        if (o == null) return;
        JSONArray a = o.optJSONArray("articles");
        if (a != null) for (int i = 0; i < a.length(); i++) {
            if (a.optJSONObject(i) != null) richContentItems.add(new RichContentItem(a.optJSONObject(i)));
        }
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            JSONArray a = new JSONArray();
            for (RichContentItem item : richContentItems) a.put(item.toJson());
            o.put("articles", a);
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    public ArrayList<RichContentItem> getMessages() { return richContentItems; }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeTypedList(richContentItems); }

    public static final Creator<PublicServiceMultiRichContentMessage> CREATOR = new Creator<PublicServiceMultiRichContentMessage>() {
        @Override
        public PublicServiceMultiRichContentMessage createFromParcel(Parcel in) {
            return new PublicServiceMultiRichContentMessage(in.createTypedArrayList(RichContentItem.CREATOR));
        }
        @Override
        public PublicServiceMultiRichContentMessage[] newArray(int size) { return new PublicServiceMultiRichContentMessage[size]; }
    };
}
