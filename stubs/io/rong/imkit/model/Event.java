// Stand-in for io.rong.imkit.model.Event of the RongCloud IMKit 2.x SDK: event objects posted on the kit's
// event bus. Only the recall events the app subscribes to exist; with no server, nothing recalls a
// message here, so they are not posted by the stand-in.
package io.rong.imkit.model;

import io.rong.message.RecallNotificationMessage;

public class Event {

    public static class MessageRecallEvent {
        private final int messageId;
        private final boolean recallSuccess;
        private final RecallNotificationMessage recallNotificationMessage;

        public MessageRecallEvent(int messageId, RecallNotificationMessage message, boolean recallSuccess) {
            this.messageId = messageId;
            this.recallNotificationMessage = message;
            this.recallSuccess = recallSuccess;
        }

        public int getMessageId() { return messageId; }
        public boolean isRecallSuccess() { return recallSuccess; }
        public RecallNotificationMessage getRecallNotificationMessage() { return recallNotificationMessage; }
    }

    public static class RemoteMessageRecallEvent {
        private final int messageId;
        private final RecallNotificationMessage recallNotificationMessage;

        public RemoteMessageRecallEvent(int messageId, RecallNotificationMessage message) {
            this.messageId = messageId;
            this.recallNotificationMessage = message;
        }

        public int getMessageId() { return messageId; }
        public RecallNotificationMessage getRecallNotificationMessage() { return recallNotificationMessage; }
    }
}
