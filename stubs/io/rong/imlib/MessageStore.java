// Part of the stand-in for the RongCloud IMLib 2.x SDK (io.rong.imlib): the messages and conversation
// settings kept on this device, in memory for the life of the process. Each stored message keeps its
// content as the bytes its encode() gave plus its class, and is rebuilt through the class's byte[]
// constructor on every read, as the SDK's database would; the sender's user info and @-mention info,
// which encoders may leave out, are kept beside the bytes.
package io.rong.imlib;

import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.SearchConversationResult;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Messages are found by scanning one list in insertion order, and every method that reads or
 * changes it holds the store's lock. A content type with no byte[] constructor, or whose encode()
 * threw, is read back as the very object that was stored, so all later reads share it; the SDK's
 * database can only rebuild content through that constructor.
 */
final class MessageStore {
    private static final String TAG = "MessageStore";

    private static final class Entry {
        Message meta;
        Class<? extends MessageContent> type;
        byte[] data;
        MessageContent original;
        UserInfo userInfo;
        MentionedInfo mentionedInfo;
    }

    private static final class ConvState {
        final Conversation.ConversationType type;
        final String targetId;
        boolean listed;
        boolean top;
        Conversation.ConversationNotificationStatus notify = Conversation.ConversationNotificationStatus.NOTIFY;
        String draft;
        long touched;

        ConvState(Conversation.ConversationType type, String targetId) {
            this.type = type;
            this.targetId = targetId;
        }
    }

    private final List<Entry> entries = new ArrayList<>();
    private final Map<String, ConvState> convs = new LinkedHashMap<>();
    private int nextId = 1;

    private static String key(Conversation.ConversationType type, String targetId) {
        return (type == null ? "" : type.getName()) + "|" + targetId;
    }

    private ConvState state(Conversation.ConversationType type, String targetId, boolean create) {
        String k = key(type, targetId);
        ConvState s = convs.get(k);
        if (s == null && create) {
            s = new ConvState(type, targetId);
            convs.put(k, s);
        }
        return s;
    }

    static String objectNameOf(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) return tag.value();
        }
        return null;
    }

    static int flagOf(Class<?> cls) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            MessageTag tag = c.getAnnotation(MessageTag.class);
            if (tag != null) return tag.flag();
        }
        return MessageTag.ISCOUNTED;
    }

    static boolean isPersisted(MessageContent content) {
        return content == null || (flagOf(content.getClass()) & MessageTag.ISPERSISTED) != 0;
    }

    private static boolean isCounted(Class<?> cls) {
        return cls == null || (flagOf(cls) & MessageTag.ISCOUNTED) == MessageTag.ISCOUNTED;
    }

    /** Stores a copy of the message, giving it the next id; returns the stored state as a new Message. */
    synchronized Message add(Message m) {
        Entry e = new Entry();
        e.meta = new Message(m);
        e.meta.setContent(null);
        e.meta.setMessageId(nextId++);
        if (e.meta.getReceivedStatus() == null) e.meta.setReceivedStatus(new Message.ReceivedStatus(0));
        putContent(e, m.getContent());
        entries.add(e);
        ConvState s = state(m.getConversationType(), m.getTargetId(), true);
        s.listed = true;
        s.touched = Math.max(m.getSentTime(), m.getReceivedTime());
        return read(e);
    }

    private static void putContent(Entry e, MessageContent content) {
        e.original = content;
        e.type = content == null ? null : content.getClass();
        e.data = null;
        e.userInfo = content == null ? null : content.getUserInfo();
        e.mentionedInfo = content == null ? null : content.getMentionedInfo();
        if (content != null) {
            try {
                e.data = content.encode();
            } catch (RuntimeException ex) {
                Log.e(TAG, "encode failed for " + e.type.getName(), ex);
            }
        }
    }

    private static MessageContent decode(Entry e) {
        if (e.type == null) return null;
        MessageContent c = null;
        if (e.data != null) {
            try {
                Constructor<? extends MessageContent> ctor = e.type.getDeclaredConstructor(byte[].class);
                ctor.setAccessible(true);
                c = ctor.newInstance((Object) e.data);
            } catch (Exception ex) {
                Log.w(TAG, "no byte[] decoding for " + e.type.getName() + ": " + ex);
            }
        }
        if (c == null) return e.original;
        if (c.getUserInfo() == null) c.setUserInfo(e.userInfo);
        if (c.getMentionedInfo() == null) c.setMentionedInfo(e.mentionedInfo);
        c.setDestruct(e.original != null && e.original.isDestruct());
        c.setDestructTime(e.original == null ? 0 : e.original.getDestructTime());
        return c;
    }

    private static Message read(Entry e) {
        Message m = new Message(e.meta);
        m.setContent(decode(e));
        return m;
    }

    private Entry find(int id) {
        for (Entry e : entries) if (e.meta.getMessageId() == id) return e;
        return null;
    }

    private static boolean inConv(Entry e, Conversation.ConversationType type, String targetId) {
        return e.meta.getConversationType() == type && eq(e.meta.getTargetId(), targetId);
    }

    private static boolean eq(String a, String b) { return a == null ? b == null : a.equals(b); }

    synchronized Message get(int id) {
        Entry e = find(id);
        return e == null ? null : read(e);
    }

    synchronized Message getByUid(String uid) {
        for (Entry e : entries) if (uid != null && uid.equals(e.meta.getUId())) return read(e);
        return null;
    }

    /** Messages older than oldestId (all when oldestId is -1 or 0), newest first, at most count. */
    synchronized List<Message> history(Conversation.ConversationType type, String targetId, String objectName, int oldestId, int count) {
        List<Message> out = new ArrayList<>();
        for (int i = entries.size() - 1; i >= 0 && out.size() < count; i--) {
            Entry e = entries.get(i);
            if (!inConv(e, type, targetId)) continue;
            if (oldestId > 0 && e.meta.getMessageId() >= oldestId) continue;
            if (objectName != null && !objectName.equals(e.meta.getObjectName())) continue;
            out.add(read(e));
        }
        return out;
    }

    synchronized boolean delete(int[] ids) {
        boolean any = false;
        for (int id : ids) {
            Entry e = find(id);
            if (e != null) {
                entries.remove(e);
                any = true;
            }
        }
        return any;
    }

    /** Removes the conversation's messages sent at or before recordTime (all when recordTime is 0). */
    synchronized boolean clear(Conversation.ConversationType type, String targetId, long recordTime) {
        boolean any = false;
        for (int i = entries.size() - 1; i >= 0; i--) {
            Entry e = entries.get(i);
            if (inConv(e, type, targetId) && (recordTime <= 0 || e.meta.getSentTime() <= recordTime)) {
                entries.remove(i);
                any = true;
            }
        }
        return any;
    }

    synchronized boolean setExtra(int id, String extra) {
        Entry e = find(id);
        if (e == null) return false;
        e.meta.setExtra(extra);
        return true;
    }

    synchronized boolean setReadTime(int id, long time) {
        Entry e = find(id);
        if (e == null) return false;
        e.meta.setReadTime(time);
        return true;
    }

    synchronized boolean setSentStatus(int id, Message.SentStatus status) {
        Entry e = find(id);
        if (e == null) return false;
        e.meta.setSentStatus(status);
        return true;
    }

    synchronized boolean setReceivedStatus(int id, Message.ReceivedStatus status) {
        Entry e = find(id);
        if (e == null) return false;
        e.meta.setReceivedStatus(status);
        return true;
    }

    synchronized boolean setContent(int id, MessageContent content) {
        Entry e = find(id);
        if (e == null) return false;
        putContent(e, content);
        return true;
    }

    synchronized boolean markRead(Conversation.ConversationType type, String targetId) {
        for (Entry e : entries) {
            if (inConv(e, type, targetId) && e.meta.getMessageDirection() == Message.MessageDirection.RECEIVE) {
                e.meta.getReceivedStatus().setRead();
            }
        }
        return true;
    }

    private int unread(Conversation.ConversationType type, String targetId) {
        int n = 0;
        for (Entry e : entries) {
            if (inConv(e, type, targetId) && e.meta.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && !e.meta.getReceivedStatus().isRead() && isCounted(e.type)) n++;
        }
        return n;
    }

    synchronized int unreadCount(Conversation.ConversationType type, String targetId) {
        return unread(type, targetId);
    }

    synchronized int unreadCount(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        int n = 0;
        for (ConvState s : convs.values()) {
            if (s.listed && (wanted == null || wanted.contains(s.type))) n += unread(s.type, s.targetId);
        }
        return n;
    }

    private Conversation build(ConvState s) {
        Conversation c = Conversation.obtain(s.type, s.targetId, null);
        c.setTop(s.top);
        c.setNotificationStatus(s.notify);
        c.setDraft(s.draft);
        c.setUnreadMessageCount(unread(s.type, s.targetId));
        Entry last = null;
        int mentioned = 0;
        for (Entry e : entries) {
            if (!inConv(e, s.type, s.targetId)) continue;
            last = e;
            // Every unread received message that carries any mention info is counted here, whoever
            // it mentions; the SDK counts only messages that mention the current user or everyone.
            if (e.mentionedInfo != null && e.meta.getMessageDirection() == Message.MessageDirection.RECEIVE
                    && !e.meta.getReceivedStatus().isRead()) mentioned++;
        }
        c.setMentionedCount(mentioned);
        if (last != null) {
            Message m = read(last);
            c.setLatestMessageId(m.getMessageId());
            c.setLatestMessage(m.getContent());
            c.setObjectName(m.getObjectName());
            c.setSenderUserId(m.getSenderUserId());
            c.setSentStatus(m.getSentStatus());
            c.setReceivedStatus(m.getReceivedStatus());
            c.setSentTime(m.getSentTime());
            c.setReceivedTime(m.getReceivedTime());
            if (m.getContent() != null && m.getContent().getUserInfo() != null) {
                c.setSenderUserName(m.getContent().getUserInfo().getName());
            }
        } else {
            c.setSentTime(s.touched);
            c.setReceivedTime(s.touched);
        }
        return c;
    }

    synchronized Conversation conversation(Conversation.ConversationType type, String targetId) {
        ConvState s = state(type, targetId, false);
        if (s == null || !s.listed) return null;
        return build(s);
    }

    /** The listed conversations of the given types (all when none), top ones first, then newest first. */
    synchronized List<Conversation> conversations(Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types == null || types.length == 0 ? null : Arrays.asList(types);
        List<Conversation> out = new ArrayList<>();
        for (ConvState s : convs.values()) {
            if (s.listed && (wanted == null || wanted.contains(s.type))) out.add(build(s));
        }
        Collections.sort(out, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                if (a.isTop() != b.isTop()) return a.isTop() ? -1 : 1;
                long ta = Math.max(a.getSentTime(), a.getReceivedTime());
                long tb = Math.max(b.getSentTime(), b.getReceivedTime());
                return ta == tb ? 0 : (ta > tb ? -1 : 1);
            }
        });
        return out;
    }

    synchronized boolean remove(Conversation.ConversationType type, String targetId) {
        ConvState s = state(type, targetId, false);
        if (s == null || !s.listed) return false;
        s.listed = false;
        s.top = false;
        return true;
    }

    synchronized void setTop(Conversation.ConversationType type, String targetId, boolean top) {
        ConvState s = state(type, targetId, true);
        if (!s.listed) {
            s.listed = true;
            s.touched = System.currentTimeMillis();
        }
        s.top = top;
    }

    synchronized Conversation.ConversationNotificationStatus notificationStatus(Conversation.ConversationType type, String targetId) {
        ConvState s = state(type, targetId, false);
        return s == null ? Conversation.ConversationNotificationStatus.NOTIFY : s.notify;
    }

    synchronized void setNotificationStatus(Conversation.ConversationType type, String targetId, Conversation.ConversationNotificationStatus status) {
        state(type, targetId, true).notify = status;
    }

    synchronized String draft(Conversation.ConversationType type, String targetId) {
        ConvState s = state(type, targetId, false);
        return s == null ? null : s.draft;
    }

    synchronized void setDraft(Conversation.ConversationType type, String targetId, String draft) {
        state(type, targetId, true).draft = draft;
    }

    /** Conversations whose messages' searchable words contain the keyword, with the match counts. */
    synchronized List<SearchConversationResult> search(String keyword, Conversation.ConversationType[] types, String[] objectNames) {
        List<Conversation.ConversationType> wantedTypes = types == null || types.length == 0 ? null : Arrays.asList(types);
        List<String> wantedNames = objectNames == null || objectNames.length == 0 ? null : Arrays.asList(objectNames);
        Map<String, Integer> counts = new HashMap<>();
        for (Entry e : entries) {
            if (keyword == null || keyword.isEmpty()) break;
            if (wantedTypes != null && !wantedTypes.contains(e.meta.getConversationType())) continue;
            if (wantedNames != null && !wantedNames.contains(e.meta.getObjectName())) continue;
            MessageContent c = decode(e);
            List<String> words = c == null ? null : c.getSearchableWord();
            if (words == null) continue;
            for (String w : words) {
                if (w != null && w.contains(keyword)) {
                    String k = key(e.meta.getConversationType(), e.meta.getTargetId());
                    Integer n = counts.get(k);
                    counts.put(k, n == null ? 1 : n + 1);
                    break;
                }
            }
        }
        List<SearchConversationResult> out = new ArrayList<>();
        for (Conversation c : conversations()) {
            Integer n = counts.get(key(c.getConversationType(), c.getTargetId()));
            if (n == null) continue;
            SearchConversationResult r = new SearchConversationResult();
            r.setConversation(c);
            r.setMatchCount(n);
            out.add(r);
        }
        return out;
    }
}
