// Stand-in for io.rong.message.DestructionCmdMessage of the RongCloud IMLib 2.x SDK: a command
// ("RC:BurnMsg", not stored) naming the UIds of burn-after-reading messages that have been read.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

@MessageTag(value = "RC:BurnMsg", flag = MessageTag.NONE)
public class DestructionCmdMessage extends MessageContent {
    private final List<String> burnMessageUIds = new ArrayList<>();

    public DestructionCmdMessage() { }

    public DestructionCmdMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        JSONArray a = o == null ? null : o.optJSONArray("msgUIds");
        if (a != null) for (int i = 0; i < a.length(); i++) burnMessageUIds.add(a.optString(i));
    }

    public void addBurnMessageUId(String uid) { burnMessageUIds.add(uid); }

    public List<String> getBurnMessageUIds() { return burnMessageUIds; }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.put("msgUIds", new JSONArray(burnMessageUIds));
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeStringList(burnMessageUIds); }

    public static final Creator<DestructionCmdMessage> CREATOR = new Creator<DestructionCmdMessage>() {
        @Override
        public DestructionCmdMessage createFromParcel(Parcel in) {
            DestructionCmdMessage m = new DestructionCmdMessage();
            m.burnMessageUIds.addAll(in.createStringArrayList());
            return m;
        }
        @Override
        public DestructionCmdMessage[] newArray(int size) { return new DestructionCmdMessage[size]; }
    };
}
