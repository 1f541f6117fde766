// Stand-in for io.rong.imlib.RongIMClient of the RongCloud IMLib 2.x SDK (not served by any registry).
// No server is called: connect() accepts any token, and messages, conversations, unread counts,
// drafts and top / notification settings live in MessageStore on this device for the life of the
// process. Callbacks are called before the call returns. Every change is also posted on the SDK's
// event bus (io.rong.eventbus) as the changed Message, or as a Conversation naming the conversation
// that changed, so that the kit's screens can refresh. The current user id is the id given to
// RongIM.setCurrentUserInfo, else the token the app connected with.
package io.rong.imlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import io.rong.eventbus.EventBus;
import io.rong.imlib.cs.CustomServiceManager;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.MediaMessageContent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * Every send finishes within the call and ends as SENT, while the SDK waits for its server and can
 * fail there. Only a media send that is handed to an app uploader stays SENDING until the uploader
 * reports success, error or cancel.
 */
public class RongIMClient {

    /**
     * Only a few of the SDK's error codes exist here, and valueOf gives UNKNOWN for any other
     * number.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        PARAMETER_ERROR(33003, "parameter error"),
        RC_MSG_SEND_FAIL(30003, "message send failed"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MEDIA_EXCEPTION(34002, "media file upload or download failed"),
        NOT_IN_DISCUSSION(21406, "not in discussion"),
        NOT_IN_GROUP(22406, "not in group"),
        FORBIDDEN_IN_GROUP(22408, "forbidden in group"),
        NOT_IN_CHATROOM(23406, "not in chatroom"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        IPC_DISCONNECT(-2, "IPC is not connected"),
        OPERATION_CANCELED(-3, "operation canceled"),
        RC_MSG_NOT_FOUND(-4, "message not found");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() { return code; }
        public String getMessage() { return msg; }

        public static ErrorCode valueOf(int code) {
            for (ErrorCode c : values()) if (c.code == code) return c;
            return UNKNOWN;
        }
    }

    public enum BlacklistStatus {
        IN_BLACK_LIST(0), NOT_IN_BLACK_LIST(1);
        private final int value;
        BlacklistStatus(int value) { this.value = value; }
        public int getValue() { return value; }
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE(-1, "Network is unavailable."),
            CONNECTED(0, "Connect Success."),
            CONNECTING(1, "Connecting"),
            DISCONNECTED(2, "Disconnected"),
            KICKED_OFFLINE_BY_OTHER_CLIENT(3, "Login on the other device, and be kicked offline."),
            TOKEN_INCORRECT(4, "Token incorrect."),
            SERVER_INVALID(5, "Server invalid."),
            CONN_USER_BLOCKED(6, "User blocked by admin");

            private final int code;
            private final String msg;

            ConnectionStatus(int code, String msg) {
                this.code = code;
                this.msg = msg;
            }

            public int getValue() { return code; }
            public String getMessage() { return msg; }
        }

        void onChanged(ConnectionStatus status);
    }

    public interface OnReceiveMessageListener {
        boolean onReceived(Message message, int left);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode e);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ConnectCallback extends ResultCallback<String> {
        public abstract void onTokenIncorrect();
    }

    public abstract static class GetBlacklistCallback extends ResultCallback<String[]> {
    }

    public abstract static class SendImageMessageCallback {
        public abstract void onAttached(Message message);

        public abstract void onError(Message message, ErrorCode code);

        public abstract void onSuccess(Message message);

        public abstract void onProgress(Message message, int progress);
    }

    private static final RongIMClient INSTANCE = new RongIMClient();

    private static Context context;
    private static String appKey;
    private static ConnectionStatusListener connectionStatusListener;
    private static OnReceiveMessageListener receiveMessageListener;

    private MessageStore store = new MessageStore();
    private final Set<String> cancelledDownloads = new HashSet<>();
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String token;
    private String currentUserId;
    private String explicitUserId;
    private CustomServiceManager.OnHumanEvaluateListener humanEvaluateListener;

    private RongIMClient() { }

    public static RongIMClient getInstance() { return INSTANCE; }

    /**
     * Starts the client for the application. The store lives as long as the process: an init from a
     * new Application instance (a new process, e.g. the next Robolectric test) starts empty.
     */
    public static void init(Context ctx, String key) {
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        if (context != null && context != app) {
            INSTANCE.store = new MessageStore();
            INSTANCE.status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
            INSTANCE.token = null;
            INSTANCE.currentUserId = null;
            INSTANCE.explicitUserId = null;
            connectionStatusListener = null;
            receiveMessageListener = null;
        }
        context = app;
        appKey = key;
    }

    /**
     * Both addresses are ignored here; the SDK uses them to reach its own navigation and file
     * servers.
     */
    public static void setServerInfo(String naviServer, String fileServer) { }

    public static RongIMClient connect(String token, ConnectCallback callback) {
        INSTANCE.token = token;
        INSTANCE.currentUserId = INSTANCE.explicitUserId != null ? INSTANCE.explicitUserId : token;
        INSTANCE.status = ConnectionStatusListener.ConnectionStatus.CONNECTED;
        // The listener hears only CONNECTED, with no CONNECTING step before it, and
        // onTokenIncorrect is never called.
        if (connectionStatusListener != null) connectionStatusListener.onChanged(INSTANCE.status);
        if (callback != null) callback.onSuccess(INSTANCE.currentUserId);
        return INSTANCE;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) { connectionStatusListener = listener; }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) { receiveMessageListener = listener; }

    /**
     * Only the status and token are reset; the current user id stays, whereas the SDK also closes
     * its server connection.
     */
    public void logout() {
        status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
        token = null;
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() { return status; }

    public String getCurrentUserId() { return currentUserId; }

    /** Called by RongIM.setCurrentUserInfo: that user's id becomes the sender of outgoing messages. */
    public void setCurrentUserInfo(UserInfo userInfo) {
        explicitUserId = userInfo == null ? null : userInfo.getUserId();
        if (explicitUserId != null) currentUserId = explicitUserId;
    }

    /**
     * The listener is only stored: no customer-service session runs in this stub, so it is never
     * called.
     */
    public void setCustomServiceHumanEvaluateListener(CustomServiceManager.OnHumanEvaluateListener listener) {
        humanEvaluateListener = listener;
    }

    // ---- events -------------------------------------------------------------------------------

    private static void changed(Conversation.ConversationType type, String targetId) {
        EventBus.getDefault().post(Conversation.obtain(type, targetId, null));
    }

    /** Posts a stored message that was added or changed (messages that are not stored are not posted). */
    private static void changed(Message m) {
        if (m != null && m.getMessageId() > 0) EventBus.getDefault().post(m);
    }

    /** Hands a message to the app's receive listener, as the SDK does for each incoming message. */
    static void deliver(Message m) {
        OnReceiveMessageListener l = receiveMessageListener;
        if (l != null && m != null) l.onReceived(m, 0);
    }

    private static <T> void ok(ResultCallback<T> cb, T value) { if (cb != null) cb.onSuccess(value); }

    private static void ok(OperationCallback cb) { if (cb != null) cb.onSuccess(); }

    // ---- sending ------------------------------------------------------------------------------

    private Message outgoing(Message message) {
        Message m = new Message(message);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(currentUserId);
        m.setSentTime(System.currentTimeMillis());
        m.setSentStatus(Message.SentStatus.SENDING);
        m.setReceivedStatus(new Message.ReceivedStatus(0));
        if (m.getContent() != null) m.setObjectName(MessageStore.objectNameOf(m.getContent().getClass()));
        m.setUId(UUID.randomUUID().toString());
        return m;
    }

    /** Stores the message when its type is persisted (else it only gets id -1). */
    private Message attach(Message m) {
        if (MessageStore.isPersisted(m.getContent())) return store.add(m);
        m.setMessageId(-1);
        return m;
    }

    private Message complete(Message attached) {
        attached.setSentStatus(Message.SentStatus.SENT);
        if (attached.getMessageId() > 0) store.setSentStatus(attached.getMessageId(), Message.SentStatus.SENT);
        changed(attached);
        return attached;
    }

    private Message fail(Message attached) {
        attached.setSentStatus(Message.SentStatus.FAILED);
        if (attached.getMessageId() > 0) store.setSentStatus(attached.getMessageId(), Message.SentStatus.FAILED);
        changed(attached);
        return attached;
    }

    /**
     * pushContent and pushData are ignored, since no push notification is sent; the SDK uses them
     * as the push text and payload.
     */
    public Message sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        if (message == null || message.getContent() == null || message.getConversationType() == null) {
            if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return message;
        }
        Message m = attach(outgoing(message));
        if (callback != null) callback.onAttached(m);
        complete(m);
        if (callback != null) callback.onSuccess(m);
        // A copy of the app's own sent message also reaches the receive listener; the SDK passes
        // only messages that come from its server to that listener.
        deliver(new Message(m));
        return m;
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /**
     * Image messages: there is no file server, so the local image stands for the uploaded one
     * (its URI becomes the remote URI).
     */
    public void sendImageMessage(Message message, String pushContent, String pushData, SendImageMessageCallback callback) {
        if (message == null || !(message.getContent() instanceof ImageMessage)) {
            if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        ImageMessage image = (ImageMessage) message.getContent();
        if (image.getRemoteUri() == null) image.setRemoteUri(image.getLocalUri());
        if (image.getBase64() == null) image.setBase64(thumbnailBase64(image.getThumUri() != null ? image.getThumUri() : image.getLocalUri()));
        Message m = attach(outgoing(message));
        if (callback != null) {
            callback.onAttached(m);
            callback.onProgress(m, 100);
        }
        complete(m);
        if (callback != null) callback.onSuccess(m);
        deliver(new Message(m));
    }

    public void sendImageMessage(Conversation.ConversationType type, String targetId, MessageContent content, String pushContent,
                                 String pushData, SendImageMessageCallback callback) {
        sendImageMessage(Message.obtain(targetId, type, content), pushContent, pushData, callback);
    }

    /** A JPEG thumbnail (at most 240 px) of a local image file, as base64; null when there is none. */
    private static String thumbnailBase64(Uri uri) {
        if (uri == null || uri.getPath() == null || !new File(uri.getPath()).isFile()) return null;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), opts);
        int sample = 1;
        while (Math.max(opts.outWidth, opts.outHeight) / sample > 240) sample *= 2;
        opts = new BitmapFactory.Options();
        opts.inSampleSize = sample;
        Bitmap bmp = BitmapFactory.decodeFile(uri.getPath(), opts);
        if (bmp == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.JPEG, 70, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Media messages: the local file stands for the uploaded one when no media URL is set. */
    public void sendMediaMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMediaMessageCallback callback) {
        if (message == null || message.getContent() == null) {
            if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        if (message.getContent() instanceof MediaMessageContent) {
            MediaMessageContent media = (MediaMessageContent) message.getContent();
            if (media.getMediaUrl() == null) media.setMediaUrl(media.getLocalPath());
        }
        Message m = attach(outgoing(message));
        if (callback != null) {
            callback.onAttached(m);
            callback.onProgress(m, 100);
        }
        complete(m);
        if (callback != null) callback.onSuccess(m);
        deliver(new Message(m));
    }

    /** Media messages whose file the app uploads itself: the send completes when its uploader reports. */
    public void sendMediaMessage(Message message, String pushContent, String pushData,
                                 final IRongCallback.ISendMediaMessageCallbackWithUploader callback) {
        if (message == null || message.getContent() == null) {
            if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        final Message m = attach(outgoing(message));
        IRongCallback.MediaMessageUploader uploader = new IRongCallback.MediaMessageUploader() {
            private boolean done;

            @Override
            public void update(int progress) {
                if (!done && callback != null) callback.onProgress(m, progress);
            }

            @Override
            public void success(Uri uploadedUri) {
                if (done) return;
                done = true;
                if (m.getContent() instanceof MediaMessageContent) {
                    ((MediaMessageContent) m.getContent()).setMediaUrl(uploadedUri);
                    if (m.getMessageId() > 0) store.setContent(m.getMessageId(), m.getContent());
                }
                complete(m);
                if (callback != null) callback.onSuccess(m);
                deliver(new Message(m));
            }

            @Override
            public void error() {
                if (done) return;
                done = true;
                fail(m);
                if (callback != null) callback.onError(m, ErrorCode.RC_MEDIA_EXCEPTION);
            }

            @Override
            public void cancel() {
                if (done) return;
                done = true;
                m.setSentStatus(Message.SentStatus.CANCELED);
                if (m.getMessageId() > 0) store.setSentStatus(m.getMessageId(), Message.SentStatus.CANCELED);
                changed(m);
                if (callback != null) callback.onCanceled(m);
            }
        };
        changed(m);
        if (callback != null) callback.onAttached(m, uploader);
    }

    /**
     * No read-receipt request goes out; the callback succeeds at once.
     */
    public void sendReadReceiptRequest(Message message, OperationCallback callback) { ok(callback); }

    // ---- inserting ----------------------------------------------------------------------------

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content, long sentTime,
                                         ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.RECEIVE);
        m.setSenderUserId(senderUserId);
        m.setReceivedStatus(receivedStatus == null ? new Message.ReceivedStatus(0) : new Message.ReceivedStatus(receivedStatus.getFlag()));
        m.setSentStatus(Message.SentStatus.RECEIVED);
        m.setSentTime(sentTime);
        m.setReceivedTime(System.currentTimeMillis());
        if (content != null) m.setObjectName(MessageStore.objectNameOf(content.getClass()));
        m.setUId(UUID.randomUUID().toString());
        Message stored = store.add(m);
        changed(stored);
        ok(callback, stored);
        return stored;
    }

    public Message insertIncomingMessage(Conversation.ConversationType type, String targetId, String senderUserId,
                                         Message.ReceivedStatus receivedStatus, MessageContent content,
                                         ResultCallback<Message> callback) {
        return insertIncomingMessage(type, targetId, senderUserId, receivedStatus, content, System.currentTimeMillis(), callback);
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content, long sentTime, ResultCallback<Message> callback) {
        Message m = Message.obtain(targetId, type, content);
        m.setMessageDirection(Message.MessageDirection.SEND);
        m.setSenderUserId(currentUserId);
        m.setSentStatus(sentStatus);
        m.setSentTime(sentTime);
        m.setReceivedStatus(new Message.ReceivedStatus(0));
        if (content != null) m.setObjectName(MessageStore.objectNameOf(content.getClass()));
        m.setUId(UUID.randomUUID().toString());
        Message stored = store.add(m);
        changed(stored);
        ok(callback, stored);
        return stored;
    }

    public Message insertOutgoingMessage(Conversation.ConversationType type, String targetId, Message.SentStatus sentStatus,
                                         MessageContent content, ResultCallback<Message> callback) {
        return insertOutgoingMessage(type, targetId, sentStatus, content, System.currentTimeMillis(), callback);
    }

    // ---- reading ------------------------------------------------------------------------------

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count,
                                   ResultCallback<List<Message>> callback) {
        ok(callback, store.history(type, targetId, null, oldestMessageId, count));
    }

    public void getHistoryMessages(Conversation.ConversationType type, String targetId, String objectName, int oldestMessageId,
                                   int count, ResultCallback<List<Message>> callback) {
        ok(callback, store.history(type, targetId, objectName, oldestMessageId, count));
    }

    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count) {
        return store.history(type, targetId, null, oldestMessageId, count);
    }

    public void getLatestMessages(Conversation.ConversationType type, String targetId, int count, ResultCallback<List<Message>> callback) {
        ok(callback, store.history(type, targetId, null, -1, count));
    }

    public void getMessageByUid(String uid, ResultCallback<Message> callback) { ok(callback, store.getByUid(uid)); }

    public void getConversation(Conversation.ConversationType type, String targetId, ResultCallback<Conversation> callback) {
        ok(callback, store.conversation(type, targetId));
    }

    public Conversation getConversation(Conversation.ConversationType type, String targetId) {
        return store.conversation(type, targetId);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback) { ok(callback, store.conversations()); }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        ok(callback, store.conversations(types));
    }

    public List<Conversation> getConversationList(Conversation.ConversationType... types) { return store.conversations(types); }

    public void searchConversations(String keyword, Conversation.ConversationType[] types, String[] objectNames,
                                    ResultCallback<List<SearchConversationResult>> callback) {
        ok(callback, store.search(keyword, types, objectNames));
    }

    public void getTotalUnreadCount(ResultCallback<Integer> callback) { ok(callback, store.unreadCount()); }

    public void getUnreadCount(ResultCallback<Integer> callback, Conversation.ConversationType... types) {
        ok(callback, store.unreadCount(types));
    }

    public void getUnreadCount(Conversation.ConversationType type, String targetId, ResultCallback<Integer> callback) {
        ok(callback, store.unreadCount(type, targetId));
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean r = store.markRead(type, targetId);
        changed(type, targetId);
        ok(callback, r);
    }

    // ---- changing -----------------------------------------------------------------------------

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        List<Message> before = new java.util.ArrayList<>();
        for (int id : messageIds) {
            Message m = store.get(id);
            if (m != null) before.add(m);
        }
        boolean r = store.delete(messageIds);
        for (Message m : before) changed(m.getConversationType(), m.getTargetId());
        ok(callback, r);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean r = store.clear(type, targetId, 0);
        changed(type, targetId);
        ok(callback, r);
    }

    public void clearMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean r = store.clear(type, targetId, 0);
        changed(type, targetId);
        ok(callback, r);
    }

    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote,
                                     OperationCallback callback) {
        // cleanRemote is ignored: only the messages on this device are cleared, where the SDK also
        // clears the server's history when the flag is true.
        store.clear(type, targetId, recordTime);
        changed(type, targetId);
        ok(callback);
    }

    /** There is no server-side history; the messages kept on this device up to recordTime go. */
    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, OperationCallback callback) {
        cleanHistoryMessages(type, targetId, recordTime, true, callback);
    }

    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        boolean r = store.remove(type, targetId);
        changed(type, targetId);
        ok(callback, r);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        store.setTop(type, targetId, isTop);
        changed(type, targetId);
        ok(callback, true);
    }

    public void getConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        ok(callback, store.notificationStatus(type, targetId));
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  Conversation.ConversationNotificationStatus status,
                                                  ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        store.setNotificationStatus(type, targetId, status);
        changed(type, targetId);
        ok(callback, status);
    }

    public void getTextMessageDraft(Conversation.ConversationType type, String targetId, ResultCallback<String> callback) {
        ok(callback, store.draft(type, targetId));
    }

    public void saveTextMessageDraft(Conversation.ConversationType type, String targetId, String content, ResultCallback<Boolean> callback) {
        store.setDraft(type, targetId, content);
        changed(type, targetId);
        ok(callback, true);
    }

    public void setMessageExtra(int messageId, String value, ResultCallback<Boolean> callback) {
        boolean r = store.setExtra(messageId, value);
        changed(store.get(messageId));
        ok(callback, r);
    }

    public void setMessageReadTime(long messageId, long readTime, OperationCallback callback) {
        store.setReadTime((int) messageId, readTime);
        ok(callback);
    }

    // ---- blacklist (kept by the app's own server; nobody is blacklisted here) ------------------

    public void getBlacklistStatus(String userId, ResultCallback<BlacklistStatus> callback) {
        ok(callback, BlacklistStatus.NOT_IN_BLACK_LIST);
    }

    public void getBlacklist(GetBlacklistCallback callback) { ok(callback, new String[0]); }

    // ---- media download -----------------------------------------------------------------------

    /**
     * Fetches the media file of a message into the app's cache: a local (file / content) media URL
     * is used as it is, an http(s) one is downloaded on a worker thread. The callback runs on the
     * main thread.
     */
    public void downloadMediaMessage(final Message message, final IRongCallback.IDownloadMediaMessageCallback callback) {
        if (message == null || !(message.getContent() instanceof MediaMessageContent)) {
            if (callback != null) callback.onError(message, ErrorCode.PARAMETER_ERROR);
            return;
        }
        final MediaMessageContent media = (MediaMessageContent) message.getContent();
        final Uri url = media.getMediaUrl() != null ? media.getMediaUrl() : media.getLocalPath();
        String scheme = url == null ? null : url.getScheme();
        if (url != null && !"http".equals(scheme) && !"https".equals(scheme)) {
            media.setLocalPath(url);
            downloaded(message, callback);
            return;
        }
        if (url == null || context == null) {
            if (callback != null) callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION);
            return;
        }
        final Handler main = new Handler(Looper.getMainLooper());
        final String uid = message.getUId();
        synchronized (cancelledDownloads) {
            cancelledDownloads.remove(uid);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                File dir = new File(context.getCacheDir(), "rong_media");
                String name = media.getName() != null ? media.getName() : url.getLastPathSegment();
                File out = new File(dir, (uid == null ? String.valueOf(message.getMessageId()) : uid) + "_" + name);
                boolean cancelled = false;
                try {
                    dir.mkdirs();
                    HttpURLConnection con = (HttpURLConnection) new URL(url.toString()).openConnection();
                    long total = con.getContentLength();
                    InputStream in = con.getInputStream();
                    OutputStream os = new FileOutputStream(out);
                    byte[] buf = new byte[8192];
                    long got = 0;
                    int n;
                    int lastPct = -1;
                    while ((n = in.read(buf)) > 0) {
                        synchronized (cancelledDownloads) {
                            cancelled = cancelledDownloads.contains(uid);
                        }
                        if (cancelled) break;
                        os.write(buf, 0, n);
                        got += n;
                        final int pct = total > 0 ? (int) (got * 100 / total) : 0;
                        if (pct != lastPct && callback != null) {
                            lastPct = pct;
                            main.post(new Runnable() {
                                @Override
                                public void run() { callback.onProgress(message, pct); }
                            });
                        }
                    }
                    os.close();
                    in.close();
                    con.disconnect();
                } catch (Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() { if (callback != null) callback.onError(message, ErrorCode.RC_MEDIA_EXCEPTION); }
                    });
                    return;
                }
                final boolean wasCancelled = cancelled;
                final File file = out;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (wasCancelled) {
                            file.delete();
                            if (callback != null) callback.onCanceled(message);
                            return;
                        }
                        media.setLocalPath(Uri.fromFile(file));
                        downloaded(message, callback);
                    }
                });
            }
        }).start();
    }

    private void downloaded(Message message, IRongCallback.IDownloadMediaMessageCallback callback) {
        if (message.getMessageId() > 0) {
            store.setContent(message.getMessageId(), message.getContent());
            if (message.getReceivedStatus() != null) {
                message.getReceivedStatus().setDownload();
                store.setReceivedStatus(message.getMessageId(), message.getReceivedStatus());
            }
        }
        if (callback != null) {
            callback.onProgress(message, 100);
            callback.onSuccess(message);
        }
    }

    public void cancelDownloadMediaMessage(Message message, OperationCallback callback) {
        if (message != null) {
            synchronized (cancelledDownloads) {
                cancelledDownloads.add(message.getUId());
            }
        }
        ok(callback);
    }
}
