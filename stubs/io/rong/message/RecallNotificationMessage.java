// Stand-in for io.rong.message.RecallNotificationMessage of the RongCloud IMLib 2.x SDK: the notice that
// replaces a recalled message ("RC:RcNtf"): who recalled it, when, the original type and text, and
// whether an admin did it; encoded as JSON.
package io.rong.message;

import android.os.Parcel;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "RC:RcNtf", flag = MessageTag.ISPERSISTED)
public class RecallNotificationMessage extends NotificationMessage {
    private String operatorId;
    private long recallTime;
    private String originalObjectName;
    private boolean isAdmin;
    private boolean isDelete;
    private String recallContent;
    private long recallActionTime;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
    }

    public RecallNotificationMessage(byte[] data) {
        JSONObject o = JsonCodec.parse(data);
        if (o == null) return;
        operatorId = o.optString("operatorId", null);
        recallTime = o.optLong("recallTime");
        originalObjectName = o.optString("originalObjectName", null);
        isAdmin = o.optBoolean("isAdmin");
        isDelete = o.optBoolean("isDelete");
        recallContent = o.optString("recallContent", null);
        recallActionTime = o.optLong("recallActionTime");
    }

    @Override
    public byte[] encode() {
        JSONObject o = new JSONObject();
        try {
            o.putOpt("operatorId", operatorId);
            o.put("recallTime", recallTime);
            o.putOpt("originalObjectName", originalObjectName);
            o.put("isAdmin", isAdmin);
            o.put("isDelete", isDelete);
            o.putOpt("recallContent", recallContent);
            o.put("recallActionTime", recallActionTime);
        } catch (JSONException ignored) {
        }
        return JsonCodec.bytes(o);
    }

    public String getOperatorId() { return operatorId; }
    public void setOperatorId(String operatorId) { this.operatorId = operatorId; }
    public long getRecallTime() { return recallTime; }
    public void setRecallTime(long recallTime) { this.recallTime = recallTime; }
    public String getOriginalObjectName() { return originalObjectName; }
    public void setOriginalObjectName(String originalObjectName) { this.originalObjectName = originalObjectName; }
    public boolean isAdmin() { return isAdmin; }
    public void setAdmin(boolean admin) { isAdmin = admin; }
    public boolean isDelete() { return isDelete; }
    public void setDelete(boolean delete) { isDelete = delete; }
    public String getRecallContent() { return recallContent; }
    public void setRecallContent(String recallContent) { this.recallContent = recallContent; }
    public long getRecallActionTime() { return recallActionTime; }
    public void setRecallActionTime(long recallActionTime) { this.recallActionTime = recallActionTime; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, operatorId);
        dest.writeLong(recallTime);
        ParcelUtils.writeToParcel(dest, originalObjectName);
        dest.writeInt(isAdmin ? 1 : 0);
        dest.writeInt(isDelete ? 1 : 0);
        ParcelUtils.writeToParcel(dest, recallContent);
        dest.writeLong(recallActionTime);
    }

    public RecallNotificationMessage(Parcel in) {
        operatorId = ParcelUtils.readFromParcel(in);
        recallTime = in.readLong();
        originalObjectName = ParcelUtils.readFromParcel(in);
        isAdmin = in.readInt() == 1;
        isDelete = in.readInt() == 1;
        recallContent = ParcelUtils.readFromParcel(in);
        recallActionTime = in.readLong();
    }

    public static final Creator<RecallNotificationMessage> CREATOR = new Creator<RecallNotificationMessage>() {
        @Override
        public RecallNotificationMessage createFromParcel(Parcel source) { return new RecallNotificationMessage(source); }
        @Override
        public RecallNotificationMessage[] newArray(int size) { return new RecallNotificationMessage[size]; }
    };
}
