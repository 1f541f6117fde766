// Stand-in for io.rong.imlib.model.Message of the RongCloud IMLib 2.x SDK: one message of a conversation
// (its content plus id, direction, sender, times, send / receive status, extra and UId), as kept on this
// device by the stand-in's message store.
package io.rong.imlib.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Message implements Parcelable {

    public enum MessageDirection {
        SEND(1), RECEIVE(2);
        private final int value;
        MessageDirection(int value) { this.value = value; }
        public int getValue() { return value; }
        public static MessageDirection setValue(int code) { return code == 2 ? RECEIVE : SEND; }
    }

    public enum SentStatus {
        SENDING(10), FAILED(20), SENT(30), RECEIVED(40), READ(50), DESTROYED(60), CANCELED(70);
        private final int value;
        SentStatus(int value) { this.value = value; }
        public int getValue() { return value; }
        public static SentStatus setValue(int code) {
            for (SentStatus s : values()) if (s.value == code) return s;
            return SENT;
        }
    }

    /** Bit flags of a received message: read, listened (voice), downloaded, retrieved. */
    public static class ReceivedStatus {
        private static final int READ = 1, LISTENED = 2, DOWNLOADED = 4, RETRIEVED = 8, MULTIPLE = 16;
        private int flag;

        public ReceivedStatus(int flag) { this.flag = flag; }

        public int getFlag() { return flag; }
        public boolean isRead() { return (flag & READ) != 0; }
        public void setRead() { flag |= READ; }
        public boolean isListened() { return (flag & LISTENED) != 0; }
        public void setListened() { flag |= LISTENED; }
        public boolean isDownload() { return (flag & DOWNLOADED) != 0; }
        public void setDownload() { flag |= DOWNLOADED; }
        public boolean isRetrieved() { return (flag & RETRIEVED) != 0; }
        public void setRetrieved() { flag |= RETRIEVED; }
        public boolean isMultipleReceive() { return (flag & MULTIPLE) != 0; }
        public void setMultipleReceive() { flag |= MULTIPLE; }
    }

    private Conversation.ConversationType conversationType;
    private String targetId;
    private int messageId;
    private MessageDirection messageDirection;
    private String senderUserId;
    private ReceivedStatus receivedStatus;
    private SentStatus sentStatus;
    private long receivedTime;
    private long sentTime;
    private long readTime;
    private String objectName;
    private MessageContent content;
    private String extra;
    private String UId;

    public Message() { }

    public Message(Message other) { copyFrom(other); }

    protected void copyFrom(Message o) {
        conversationType = o.conversationType;
        targetId = o.targetId;
        messageId = o.messageId;
        messageDirection = o.messageDirection;
        senderUserId = o.senderUserId;
        receivedStatus = o.receivedStatus == null ? null : new ReceivedStatus(o.receivedStatus.getFlag());
        sentStatus = o.sentStatus;
        receivedTime = o.receivedTime;
        sentTime = o.sentTime;
        readTime = o.readTime;
        objectName = o.objectName;
        content = o.content;
        extra = o.extra;
        UId = o.UId;
    }

    public static Message obtain(String targetId, Conversation.ConversationType type, MessageContent content) {
        Message m = new Message();
        m.targetId = targetId;
        m.conversationType = type;
        m.content = content;
        return m;
    }

    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType conversationType) { this.conversationType = conversationType; }
    public String getTargetId() { return targetId; }
    public void setTargetId(String targetId) { this.targetId = targetId; }
    public int getMessageId() { return messageId; }
    public void setMessageId(int messageId) { this.messageId = messageId; }
    public MessageDirection getMessageDirection() { return messageDirection; }
    public void setMessageDirection(MessageDirection messageDirection) { this.messageDirection = messageDirection; }
    public String getSenderUserId() { return senderUserId; }
    public void setSenderUserId(String senderUserId) { this.senderUserId = senderUserId; }
    public ReceivedStatus getReceivedStatus() { return receivedStatus; }
    public void setReceivedStatus(ReceivedStatus receivedStatus) { this.receivedStatus = receivedStatus; }
    public SentStatus getSentStatus() { return sentStatus; }
    public void setSentStatus(SentStatus sentStatus) { this.sentStatus = sentStatus; }
    public long getReceivedTime() { return receivedTime; }
    public void setReceivedTime(long receivedTime) { this.receivedTime = receivedTime; }
    public long getSentTime() { return sentTime; }
    public void setSentTime(long sentTime) { this.sentTime = sentTime; }
    public long getReadTime() { return readTime; }
    public void setReadTime(long readTime) { this.readTime = readTime; }
    public String getObjectName() { return objectName; }
    public void setObjectName(String objectName) { this.objectName = objectName; }
    public MessageContent getContent() { return content; }
    public void setContent(MessageContent content) { this.content = content; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public String getUId() { return UId; }
    public void setUId(String UId) { this.UId = UId; }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(conversationType == null ? -1 : conversationType.getValue());
        dest.writeString(targetId);
        dest.writeInt(messageId);
        dest.writeInt(messageDirection == null ? 0 : messageDirection.getValue());
        dest.writeString(senderUserId);
        dest.writeInt(receivedStatus == null ? 0 : receivedStatus.getFlag());
        dest.writeInt(sentStatus == null ? -1 : sentStatus.getValue());
        dest.writeLong(receivedTime);
        dest.writeLong(sentTime);
        dest.writeLong(readTime);
        dest.writeString(objectName);
        dest.writeParcelable(content, flags);
        dest.writeString(extra);
        dest.writeString(UId);
    }

    protected Message(Parcel in) {
        int t = in.readInt();
        conversationType = t < 0 ? null : Conversation.ConversationType.setValue(t);
        targetId = in.readString();
        messageId = in.readInt();
        int d = in.readInt();
        messageDirection = d == 0 ? null : MessageDirection.setValue(d);
        senderUserId = in.readString();
        receivedStatus = new ReceivedStatus(in.readInt());
        int s = in.readInt();
        sentStatus = s < 0 ? null : SentStatus.setValue(s);
        receivedTime = in.readLong();
        sentTime = in.readLong();
        readTime = in.readLong();
        objectName = in.readString();
        content = in.readParcelable(Message.class.getClassLoader());
        extra = in.readString();
        UId = in.readString();
    }

    public static final Creator<Message> CREATOR = new Creator<Message>() {
        @Override
        public Message createFromParcel(Parcel source) { return new Message(source); }
        @Override
        public Message[] newArray(int size) { return new Message[size]; }
    };
}
