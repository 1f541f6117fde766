package com.jalnotro.helpservice.module_chat.bean;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * A message waiting in the send queue with the conversation it goes to. isRelay marks a forwarded
 * message (as opposed to a new file picked by the user).
 */
public class MessageWrapper {
    private Message message;
    private String targetId;
    private Conversation.ConversationType conversationType;
    private boolean isRelay;

    public MessageWrapper(Message message, String targetId, Conversation.ConversationType conversationType, boolean isRelay) {
        this.message = message;
        this.targetId = targetId;
        this.conversationType = conversationType;
        this.isRelay = isRelay;
    }

    public Message getMessage() {
        return message;
    }

    public String getTargetId() {
        return targetId;
    }

    public Conversation.ConversationType getConversationType() {
        return conversationType;
    }

    public boolean isRelay() {
        return isRelay;
    }
}
