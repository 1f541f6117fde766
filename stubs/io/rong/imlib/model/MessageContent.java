// Stand-in for io.rong.imlib.model.MessageContent of the RongCloud IMLib 2.x SDK: the body of a message.
// Each subclass encodes itself to JSON bytes (encode) and is rebuilt from them through its byte[]
// constructor; it also travels in Parcels (Parcelable, with ParcelUtils).
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;
    private MentionedInfo mentionedInfo;
    private boolean destruct;
    private long destructTime;

    protected MessageContent() { }

    public MessageContent(byte[] data) { }

    public abstract byte[] encode();

    public UserInfo getUserInfo() { return userInfo; }
    public void setUserInfo(UserInfo info) { this.userInfo = info; }
    public MentionedInfo getMentionedInfo() { return mentionedInfo; }
    public void setMentionedInfo(MentionedInfo info) { this.mentionedInfo = info; }
    public boolean isDestruct() { return destruct; }
    public void setDestruct(boolean destruct) { this.destruct = destruct; }
    public long getDestructTime() { return destructTime; }
    public void setDestructTime(long destructTime) { this.destructTime = destructTime; }

    /** Words a search over stored messages matches against; null when the type has none. */
    public List<String> getSearchableWord() { return null; }

    /** The user info as the JSON object that encoders put under "user". */
    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("id", userInfo.getUserId());
            if (!TextUtils.isEmpty(userInfo.getName())) o.put("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) o.put("portrait", userInfo.getPortraitUri().toString());
            if (userInfo.getExtra() != null) o.put("extra", userInfo.getExtra());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public UserInfo parseJsonToUserInfo(JSONObject o) {
        if (o == null) return null;
        String id = o.optString("id");
        if (TextUtils.isEmpty(id)) return null;
        String portrait = o.optString("portrait");
        UserInfo info = new UserInfo(id, o.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        if (o.has("extra")) info.setExtra(o.optString("extra"));
        return info;
    }

    public JSONObject getJsonMentionInfo() {
        if (mentionedInfo == null) return null;
        JSONObject o = new JSONObject();
        try {
            o.put("type", mentionedInfo.getType() == null ? 0 : mentionedInfo.getType().getValue());
            if (mentionedInfo.getMentionedUserIdList() != null) {
                o.put("userIdList", new JSONArray(mentionedInfo.getMentionedUserIdList()));
            }
            if (mentionedInfo.getMentionedContent() != null) o.put("mentionedContent", mentionedInfo.getMentionedContent());
        } catch (JSONException ignored) {
        }
        return o;
    }

    public MentionedInfo parseJsonToMentionInfo(JSONObject o) {
        if (o == null) return null;
        List<String> ids = new ArrayList<>();
        JSONArray a = o.optJSONArray("userIdList");
        if (a != null) for (int i = 0; i < a.length(); i++) ids.add(a.optString(i));
        return new MentionedInfo(MentionedInfo.MentionedType.valueOf(o.optInt("type")), ids, o.optString("mentionedContent", null));
    }

    @Override
    public int describeContents() { return 0; }
}
