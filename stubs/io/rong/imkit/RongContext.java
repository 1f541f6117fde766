// Stand-in for io.rong.imkit.RongContext of the RongCloud IMKit 2.x SDK: the kit's context (a wrapper of the
// application context) that holds the registered message and conversation providers, the listeners
// set through RongIM, and the kit's event bus.
package io.rong.imkit;

import android.content.Context;
import android.content.ContextWrapper;

import io.rong.eventbus.EventBus;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.widget.provider.DefaultConversationProvider;
import io.rong.imkit.widget.provider.DefaultMessageProvider;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MessageContent;

import java.lang.annotation.Annotation;
import java.util.HashMap;
import java.util.Map;

public class RongContext extends ContextWrapper {
    private static RongContext instance;

    private final Map<Class<? extends MessageContent>, IContainerItemProvider.MessageProvider> messageTemplates = new HashMap<>();
    private final Map<Class<? extends MessageContent>, ProviderTag> messageTags = new HashMap<>();
    private final Map<String, IContainerItemProvider.ConversationProvider> conversationTemplates = new HashMap<>();
    private final Map<String, ConversationProviderTag> conversationTags = new HashMap<>();
    private final DefaultMessageProvider defaultMessageProvider = new DefaultMessageProvider();

    RongIM.ConversationListBehaviorListener conversationListBehaviorListener;
    RongIM.ConversationBehaviorListener conversationBehaviorListener;
    RongIM.OnSendMessageListener onSendMessageListener;
    RongIM.UserInfoProvider userInfoProvider;
    RongIM.GroupInfoProvider groupInfoProvider;
    RongIM.GroupUserInfoProvider groupUserInfoProvider;
    boolean cacheUserInfo;
    boolean cacheGroupInfo;
    boolean cacheGroupUserInfo;
    Conversation.ConversationType[] readReceiptConversationTypes;

    private RongContext(Context base) {
        super(base);
        // Every conversation type gets the same DefaultConversationProvider here, while IMKit 2.x
        // registers a provider of its own for each type (private, group, system and others).
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            registerConversationTemplate(new DefaultConversationProvider(), defaultTag(type.getName()));
        }
    }

    /** One per application (process); a new Application instance gets a fresh one. */
    static void init(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (instance == null || instance.getBaseContext() != app) instance = new RongContext(app);
    }

    public static RongContext getInstance() { return instance; }

    public EventBus getEventBus() { return EventBus.getDefault(); }

    private static ConversationProviderTag defaultTag(final String type) {
        return new ConversationProviderTag() {
            @Override
            public String conversationType() { return type; }

            @Override
            public int portraitPosition() { return 1; }

            @Override
            public Class<? extends Annotation> annotationType() { return ConversationProviderTag.class; }
        };
    }

    public void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag == null) throw new IllegalArgumentException("ProviderTag not found on " + provider.getClass().getName());
        messageTemplates.put(tag.messageContent(), provider);
        messageTags.put(tag.messageContent(), tag);
    }

    /** The provider registered for the type, else for its nearest registered superclass. */
    public IContainerItemProvider.MessageProvider getMessageTemplate(Class<? extends MessageContent> type) {
        for (Class<?> c = type; c != null && MessageContent.class.isAssignableFrom(c); c = c.getSuperclass()) {
            IContainerItemProvider.MessageProvider p = messageTemplates.get(c);
            if (p != null) return p;
        }
        return null;
    }

    /** As getMessageTemplate, but falls back to a plain text row for unregistered types. */
    public IContainerItemProvider.MessageProvider getMessageTemplateOrDefault(Class<? extends MessageContent> type) {
        IContainerItemProvider.MessageProvider p = type == null ? null : getMessageTemplate(type);
        return p != null ? p : defaultMessageProvider;
    }

    public ProviderTag getMessageProviderTag(Class<? extends MessageContent> type) {
        for (Class<?> c = type; c != null && MessageContent.class.isAssignableFrom(c); c = c.getSuperclass()) {
            ProviderTag t = messageTags.get(c);
            if (t != null) return t;
        }
        return null;
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        ConversationProviderTag tag = provider.getClass().getAnnotation(ConversationProviderTag.class);
        if (tag == null) throw new IllegalArgumentException("ConversationProviderTag not found on " + provider.getClass().getName());
        registerConversationTemplate(provider, tag);
    }

    private void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider, ConversationProviderTag tag) {
        conversationTemplates.put(tag.conversationType(), provider);
        conversationTags.put(tag.conversationType(), tag);
    }

    public IContainerItemProvider.ConversationProvider getConversationTemplate(String type) { return conversationTemplates.get(type); }

    public ConversationProviderTag getConversationProviderTag(String type) { return conversationTags.get(type); }

    public RongIM.ConversationListBehaviorListener getConversationListBehaviorListener() { return conversationListBehaviorListener; }

    public RongIM.ConversationBehaviorListener getConversationBehaviorListener() { return conversationBehaviorListener; }

    public RongIM.OnSendMessageListener getOnSendMessageListener() { return onSendMessageListener; }

    public RongIM.UserInfoProvider getUserInfoProvider() { return userInfoProvider; }

    public RongIM.GroupInfoProvider getGroupInfoProvider() { return groupInfoProvider; }

    public RongIM.GroupUserInfoProvider getGroupUserInfoProvider() { return groupUserInfoProvider; }

    public boolean isUserInfoCached() { return cacheUserInfo; }

    public boolean isGroupInfoCached() { return cacheGroupInfo; }

    public boolean isGroupUserInfoCached() { return cacheGroupUserInfo; }
}
