// Stand-in for io.rong.imkit.RongIM of the RongCloud IMKit 2.x SDK (not served by any registry): the kit's
// entry point. It sets up RongIMClient (which keeps messages on this device, no server is called) and
// RongContext, registers the app's message types, item providers, extension modules and listeners,
// runs sends through the app's OnSendMessageListener, hands received messages to the extension
// modules and the app's receive listener, and opens conversation screens by the kit's rong:// URIs.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Static entry point that ties RongIMClient, RongContext and the extension modules together. init
 * must come first. It wires the client and the context, then installs one receive listener. That
 * listener hands each incoming message to every extension module and then to the app's listener,
 * and returns the app listener's answer (false when none is set). The provider and listener
 * setters store their values in RongContext and do nothing when init has not run, while the
 * template registrations throw instead. Each send goes through beforeSend, where the app's
 * listener may replace or cancel the message, and afterSend once it succeeds or fails. Most of the
 * remaining methods pass straight through to RongIMClient.
 */
public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        Group getGroupInfo(String groupId);
    }

    public interface GroupUserInfoProvider {
        GroupUserInfo getGroupUserInfo(String groupId, String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo user);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);

        boolean onMessageLongClick(Context context, View view, Message message);
    }

    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType conversationType, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }

    public enum SentMessageErrorCode {
        UNKNOWN(-1), NOT_IN_DISCUSSION(21406), NOT_IN_GROUP(22406), NOT_IN_CHATROOM(23406), REJECTED_BY_BLACKLIST(405);

        private final int code;
        SentMessageErrorCode(int code) { this.code = code; }
        public int getValue() { return code; }

        static SentMessageErrorCode of(RongIMClient.ErrorCode e) {
            for (SentMessageErrorCode c : values()) if (c.name().equals(e.name())) return c;
            return UNKNOWN;
        }
    }

    public interface OnSendMessageListener {
        /** Called before a message goes out; returning null cancels the send. */
        Message onSend(Message message);

        /** Called after a send; the error code is null when it succeeded. */
        boolean onSent(Message message, SentMessageErrorCode sentMessageErrorCode);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static RongIMClient.OnReceiveMessageListener appReceiveListener;

    private RongIM() { }

    public static RongIM getInstance() { return INSTANCE; }

    public static void init(Context context, String appKey) {
        RongContext previous = RongContext.getInstance();
        RongIMClient.init(context, appKey);
        RongContext.init(context);
        if (previous != null && previous != RongContext.getInstance()) appReceiveListener = null;
        RongIMClient.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
            @Override
            public boolean onReceived(Message message, int left) {
                for (IExtensionModule m : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) {
                    m.onReceivedMessage(message);
                }
                return appReceiveListener != null && appReceiveListener.onReceived(message, left);
            }
        });
        RongExtensionManager.init(context, appKey);
    }

    public static void setServerInfo(String naviServer, String fileServer) { RongIMClient.setServerInfo(naviServer, fileServer); }

    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        return RongIMClient.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                if (callback != null) callback.onTokenIncorrect();
            }

            @Override
            public void onSuccess(String userId) {
                for (IExtensionModule m : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) m.onConnect(token);
                if (callback != null) callback.onSuccess(userId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) { appReceiveListener = listener; }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        if (RongContext.getInstance() != null) RongContext.getInstance().conversationBehaviorListener = listener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        if (RongContext.getInstance() != null) RongContext.getInstance().conversationListBehaviorListener = listener;
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        if (RongContext.getInstance() == null) return;
        RongContext.getInstance().userInfoProvider = provider;
        RongContext.getInstance().cacheUserInfo = isCacheUserInfo;
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        if (RongContext.getInstance() == null) return;
        RongContext.getInstance().groupInfoProvider = provider;
        RongContext.getInstance().cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setGroupUserInfoProvider(GroupUserInfoProvider provider, boolean isCacheGroupUserInfo) {
        if (RongContext.getInstance() == null) return;
        RongContext.getInstance().groupUserInfoProvider = provider;
        RongContext.getInstance().cacheGroupUserInfo = isCacheGroupUserInfo;
    }

    /**
     * Registers a message type. Stored messages keep their class, so a message of any type is rebuilt
     * through its class's byte[] constructor; this only checks that the type names itself.
     */
    public static void registerMessageType(Class<? extends MessageContent> type) {
        if (type.getAnnotation(io.rong.imlib.MessageTag.class) == null) {
            android.util.Log.e("RongIM", "MessageTag not found on " + type.getName());
        }
    }

    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider provider) {
        if (RongContext.getInstance() == null) throw new IllegalStateException("RongIM.init has not been called");
        RongContext.getInstance().registerMessageTemplate(provider);
    }

    public void registerConversationTemplate(IContainerItemProvider.ConversationProvider provider) {
        if (RongContext.getInstance() == null) throw new IllegalStateException("RongIM.init has not been called");
        RongContext.getInstance().registerConversationTemplate(provider);
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        if (RongContext.getInstance() != null) RongContext.getInstance().onSendMessageListener = listener;
    }

    public void setReadReceiptConversationTypeList(Conversation.ConversationType... types) {
        if (RongContext.getInstance() != null) RongContext.getInstance().readReceiptConversationTypes = types;
    }

    // ---- connection / current user ------------------------------------------------------------

    public void logout() {
        RongIMClient.getInstance().logout();
        for (IExtensionModule m : new ArrayList<>(RongExtensionManager.getInstance().getExtensionModules())) m.onDisconnect();
    }

    public RongIMClient.ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return RongIMClient.getInstance().getCurrentConnectionStatus();
    }

    public String getCurrentUserId() { return RongIMClient.getInstance().getCurrentUserId(); }

    public void setCurrentUserInfo(UserInfo userInfo) {
        RongIMClient.getInstance().setCurrentUserInfo(userInfo);
        if (userInfo != null) RongUserInfoManager.getInstance().setUserInfo(userInfo);
    }

    public void refreshUserInfoCache(UserInfo userInfo) { RongUserInfoManager.getInstance().setUserInfo(userInfo); }

    public void refreshGroupInfoCache(Group group) { RongUserInfoManager.getInstance().setGroupInfo(group); }

    public void refreshGroupUserInfoCache(GroupUserInfo groupUserInfo) { RongUserInfoManager.getInstance().setGroupUserInfo(groupUserInfo); }

    // ---- screens ------------------------------------------------------------------------------

    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        startConversation(context, type, targetId, title, null);
    }

    /** Opens the app's conversation screen through rong://<process>/conversation/<type>?targetId=..&title=.. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        if (context == null || targetId == null || targetId.isEmpty() || type == null) {
            throw new IllegalArgumentException();
        }
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().processName).buildUpon()
                .appendPath("conversation").appendPath(type.getName().toLowerCase(Locale.US))
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (bundle != null) intent.putExtras(bundle);
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void startPrivateChat(Context context, String targetUserId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetUserId, title);
    }

    public void startGroupChat(Context context, String targetGroupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, targetGroupId, title);
    }

    // ---- sending ------------------------------------------------------------------------------

    /** Runs the message through the app's OnSendMessageListener.onSend; null means cancelled. */
    private static Message beforeSend(Message message) {
        OnSendMessageListener l = RongContext.getInstance() == null ? null : RongContext.getInstance().onSendMessageListener;
        return l == null ? message : l.onSend(message);
    }

    private static void afterSend(Message message, RongIMClient.ErrorCode error) {
        OnSendMessageListener l = RongContext.getInstance() == null ? null : RongContext.getInstance().onSendMessageListener;
        if (l != null) l.onSent(message, error == null ? null : SentMessageErrorCode.of(error));
    }

    public Message sendMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMessageCallback callback) {
        Message m = beforeSend(message);
        if (m == null) return null;
        return RongIMClient.getInstance().sendMessage(m, pushContent, pushData, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message);
                afterSend(message, null);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(message, errorCode);
                afterSend(message, errorCode);
            }
        });
    }

    public void sendDirectionalMessage(Conversation.ConversationType type, String targetId, MessageContent content, String[] userIds,
                                       String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        // userIds is ignored in this stub, so the message goes to the whole conversation, unlike
        // the public kit, which delivers a directional message only to the listed members.
        sendMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    public void sendImageMessage(Message message, String pushContent, String pushData, final RongIMClient.SendImageMessageCallback callback) {
        Message m = beforeSend(message);
        if (m == null) return;
        RongIMClient.getInstance().sendImageMessage(m, pushContent, pushData, new RongIMClient.SendImageMessageCallback() {
            @Override
            public void onAttached(Message message) {
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode code) {
                if (callback != null) callback.onError(message, code);
                afterSend(message, code);
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message);
                afterSend(message, null);
            }

            @Override
            public void onProgress(Message message, int progress) {
                if (callback != null) callback.onProgress(message, progress);
            }
        });
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, RongIMClient.SendImageMessageCallback callback) {
        sendImageMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData, final IRongCallback.ISendMediaMessageCallback callback) {
        Message m = beforeSend(message);
        if (m == null) return;
        RongIMClient.getInstance().sendMediaMessage(m, pushContent, pushData, new IRongCallback.ISendMediaMessageCallback() {
            @Override
            public void onProgress(Message message, int progress) {
                if (callback != null) callback.onProgress(message, progress);
            }

            @Override
            public void onCanceled(Message message) {
                if (callback != null) callback.onCanceled(message);
            }

            @Override
            public void onAttached(Message message) {
                if (callback != null) callback.onAttached(message);
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message);
                afterSend(message, null);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(message, errorCode);
                afterSend(message, errorCode);
            }
        });
    }

    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 final IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        Message m = beforeSend(message);
        if (m == null) return;
        RongIMClient.getInstance().sendMediaMessage(m, pushContent, pushData, new IRongCallback.ISendMediaMessageCallbackWithUploader() {
            @Override
            public void onAttached(Message message, IRongCallback.MediaMessageUploader uploader) {
                if (callback != null) callback.onAttached(message, uploader);
            }

            @Override
            public void onProgress(Message message, int progress) {
                if (callback != null) callback.onProgress(message, progress);
            }

            @Override
            public void onSuccess(Message message) {
                if (callback != null) callback.onSuccess(message);
                afterSend(message, null);
            }

            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                if (callback != null) callback.onError(message, errorCode);
                afterSend(message, errorCode);
            }

            @Override
            public void onCanceled(Message message) {
                if (callback != null) callback.onCanceled(message);
            }
        });
    }

    public void downloadMediaMessage(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        RongIMClient.getInstance().downloadMediaMessage(message, callback);
    }

    public void cancelDownloadMediaMessage(Message message, RongIMClient.OperationCallback callback) {
        RongIMClient.getInstance().cancelDownloadMediaMessage(message, callback);
    }

    // ---- stored messages and conversations ----------------------------------------------------

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                         RongIMClient.ResultCallback<Message> callback) {
        return RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, sentTime, callback);
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content,
                                         RongIMClient.ResultCallback<Message> callback) {
        return RongIMClient.getInstance().insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, callback);
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content, long sentTime, RongIMClient.ResultCallback<Message> callback) {
        return RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, sentTime, callback);
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content, RongIMClient.ResultCallback<Message> callback) {
        return RongIMClient.getInstance().insertOutgoingMessage(type, targetId, sentStatus, content, callback);
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getHistoryMessages(type, targetId, oldestMessageId, count, callback);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count,
                                  RongIMClient.ResultCallback<List<Message>> callback) {
        RongIMClient.getInstance().getLatestMessages(type, targetId, count, callback);
    }

    public void getConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Conversation> callback) {
        RongIMClient.getInstance().getConversation(type, targetId, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().removeConversation(type, targetId, callback);
    }

    public void deleteMessages(int[] messageIds, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(messageIds, callback);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().deleteMessages(type, targetId, callback);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessages(type, targetId, callback);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().clearMessagesUnreadStatus(type, targetId, callback);
    }

    public void getTotalUnreadCount(RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getTotalUnreadCount(callback);
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<Integer> callback) {
        RongIMClient.getInstance().getUnreadCount(type, targetId, callback);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().setConversationToTop(type, targetId, isTop, callback);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().getConversationNotificationStatus(type, targetId, callback);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        RongIMClient.getInstance().setConversationNotificationStatus(type, targetId, status, callback);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, RongIMClient.ResultCallback<String> callback) {
        RongIMClient.getInstance().getTextMessageDraft(type, targetId, callback);
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content,
                                     RongIMClient.ResultCallback<Boolean> callback) {
        RongIMClient.getInstance().saveTextMessageDraft(type, targetId, content, callback);
    }

    public void getBlacklistStatus(String userId, RongIMClient.ResultCallback<RongIMClient.BlacklistStatus> callback) {
        RongIMClient.getInstance().getBlacklistStatus(userId, callback);
    }

    public void getBlacklist(RongIMClient.GetBlacklistCallback callback) { RongIMClient.getInstance().getBlacklist(callback); }
}
