package com.jalnotro.helpservice.bean.message;

import io.rong.imlib.model.Conversation;

public class SealSearchConversationResult {
    private Conversation conversation;
    private String title;
    private String id;
    private String portraitUri;

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPortraitUri(String portraitUri) {
        this.portraitUri = portraitUri;
    }
}
