// Stand-in for io.rong.imkit.model.UIConversation of the RongCloud IMKit 2.x SDK: a Conversation as shown in
// a conversation list row: title and icon from the cached user / group info, the latest message's
// summary from its registered provider, unread count and how it is reminded, top flag and gathering.
package io.rong.imkit.model;

import android.content.Context;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;

import io.rong.imkit.RongContext;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

public class UIConversation {

    public enum UnreadRemindType {
        NO_REMIND, REMIND_ONLY, REMIND_WITH_COUNTING
    }

    private String conversationTitle;
    private Uri iconUrl;
    private Spannable conversationContent;
    private long conversationTime;
    private int unReadMessageCount;
    private boolean isTop;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private String senderId;
    private int latestMessageId;
    private MessageContent messageContent;
    private boolean gathered;
    private UnreadRemindType unreadType = UnreadRemindType.REMIND_WITH_COUNTING;
    private Conversation.ConversationNotificationStatus notificationStatus;
    private String draft;
    private String extra;
    private int mentionedCount;

    public UIConversation() { }

    public static UIConversation obtain(Context context, Conversation conversation, boolean gathered) {
        UIConversation ui = new UIConversation();
        ui.update(context, conversation, gathered);
        return ui;
    }

    /** Refills the row from the conversation and the current user / group info cache. */
    public void update(Context context, Conversation c, boolean gathered) {
        this.gathered = gathered;
        conversationType = c.getConversationType();
        targetId = c.getTargetId();
        senderId = c.getSenderUserId();
        latestMessageId = c.getLatestMessageId();
        messageContent = c.getLatestMessage();
        conversationTime = Math.max(c.getSentTime(), c.getReceivedTime());
        unReadMessageCount = c.getUnreadMessageCount();
        isTop = c.isTop();
        notificationStatus = c.getNotificationStatus();
        draft = c.getDraft();
        mentionedCount = c.getMentionedCount();
        unreadType = notificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB
                ? UnreadRemindType.REMIND_ONLY : UnreadRemindType.REMIND_WITH_COUNTING;
        conversationTitle = c.getConversationTitle();
        iconUrl = c.getPortraitUrl() == null ? null : Uri.parse(c.getPortraitUrl());
        if (conversationType == Conversation.ConversationType.GROUP || conversationType == Conversation.ConversationType.DISCUSSION) {
            Group g = RongUserInfoManager.getInstance().getGroupInfo(targetId);
            if (g != null) {
                if (g.getName() != null) conversationTitle = g.getName();
                if (g.getPortraitUri() != null) iconUrl = g.getPortraitUri();
            }
        } else {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (u != null) {
                if (u.getName() != null) conversationTitle = u.getName();
                if (u.getPortraitUri() != null) iconUrl = u.getPortraitUri();
            }
        }
        if (conversationTitle == null) conversationTitle = targetId;
        conversationContent = summary(context, c);
    }

    private Spannable summary(Context context, Conversation c) {
        MessageContent content = c.getLatestMessage();
        if (content == null) return new SpannableString(draft == null ? "" : draft);
        IContainerItemProvider.MessageProvider provider = RongContext.getInstance() == null ? null
                : RongContext.getInstance().getMessageTemplateOrDefault(content.getClass());
        Spannable s = null;
        if (provider != null) {
            try {
                @SuppressWarnings("unchecked")
                Spannable t = provider.getContentSummary(context, content);
                s = t;
            } catch (RuntimeException ignored) {
            }
        }
        if (s == null) s = new SpannableString("");
        ProviderTag tag = RongContext.getInstance() == null ? null : RongContext.getInstance().getMessageProviderTag(content.getClass());
        boolean withName = tag == null || tag.showSummaryWithName();
        if (withName && conversationType == Conversation.ConversationType.GROUP && c.getSenderUserId() != null) {
            UserInfo u = RongUserInfoManager.getInstance().getUserInfo(c.getSenderUserId());
            String name = u != null && u.getName() != null ? u.getName() : c.getSenderUserName();
            if (name != null) {
                SpannableStringBuilder b = new SpannableStringBuilder(name).append(": ").append(s);
                return new SpannableString(b);
            }
        }
        return s;
    }

    public String getUIConversationTitle() { return conversationTitle; }
    public void setUIConversationTitle(String title) { this.conversationTitle = title; }
    public Uri getIconUrl() { return iconUrl; }
    public void setIconUrl(Uri iconUrl) { this.iconUrl = iconUrl; }
    public Spannable getConversationContent() { return conversationContent; }
    public void setConversationContent(Spannable content) { this.conversationContent = content; }
    public long getUIConversationTime() { return conversationTime; }
    public void setUIConversationTime(long time) { this.conversationTime = time; }
    public int getUnReadMessageCount() { return unReadMessageCount; }
    public void setUnReadMessageCount(int count) { this.unReadMessageCount = count; }
    public boolean isTop() { return isTop; }
    public void setTop(boolean top) { isTop = top; }
    public Conversation.ConversationType getConversationType() { return conversationType; }
    public void setConversationType(Conversation.ConversationType type) { this.conversationType = type; }
    public String getConversationTargetId() { return targetId; }
    public void setConversationTargetId(String targetId) { this.targetId = targetId; }
    public String getConversationSenderId() { return senderId; }
    public void setConversationSenderId(String senderId) { this.senderId = senderId; }
    public int getLatestMessageId() { return latestMessageId; }
    public void setLatestMessageId(int id) { this.latestMessageId = id; }
    public MessageContent getMessageContent() { return messageContent; }
    public void setMessageContent(MessageContent content) { this.messageContent = content; }
    public boolean getConversationGatherState() { return gathered; }
    public void setConversationGatherState(boolean gathered) { this.gathered = gathered; }
    public UnreadRemindType getUnReadType() { return unreadType; }
    public void setUnreadType(UnreadRemindType type) { this.unreadType = type; }
    public Conversation.ConversationNotificationStatus getNotificationStatus() { return notificationStatus; }
    public String getDraft() { return draft; }
    public void setDraft(String draft) { this.draft = draft; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
    public int getMentionedFlag() { return mentionedCount; }
}
