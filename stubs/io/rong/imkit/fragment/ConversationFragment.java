// Stand-in for io.rong.imkit.fragment.ConversationFragment of the RongCloud IMKit 2.x SDK: a conversation
// screen built in code: the conversation's stored messages in a ListView (rows by MessageListAdapter
// through the registered providers) above the input bar (RongExtension). It shows the conversation
// named by its rong://.../conversation/<type>?targetId=.. URI, marks it read, sends typed text as
// TextMessage, follows stored changes through the kit's event bus, and supports the multi-select
// ("more") mode with the app's IClickActions.
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.IExtensionClickListener;
import io.rong.imkit.KitIds;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.actions.IClickActions;
import io.rong.imkit.mention.RongMentionManager;
import io.rong.imkit.model.Event;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.adapter.MessageListAdapter;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class ConversationFragment extends UriFragment implements IExtensionClickListener {
    private static final int PAGE = 30;

    private ListView listView;
    private RongExtension extension;
    private LinearLayout moreBar;
    private MessageListAdapter adapter;
    private Conversation.ConversationType conversationType;
    private String targetId;
    private MessageItemLongClickAction moreAction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout msgList = new FrameLayout(context);
        KitIds.assign(msgList, "rc_layout_msg_list");
        listView = new ListView(context);
        KitIds.assign(listView, "rc_list");
        listView.setDivider(null);
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        msgList.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(msgList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        extension = new RongExtension(context);
        KitIds.assign(extension, "rc_extension");
        root.addView(extension, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        moreBar = new LinearLayout(context);
        moreBar.setOrientation(LinearLayout.HORIZONTAL);
        moreBar.setBackgroundColor(Color.rgb(0xF5, 0xF5, 0xF5));
        moreBar.setVisibility(View.GONE);
        root.addView(moreBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void initFragment(Uri uri) {
        if (uri == null || listView == null) return;
        targetId = uri.getQueryParameter("targetId");
        String type = uri.getLastPathSegment();
        try {
            conversationType = type == null ? null : Conversation.ConversationType.valueOf(type.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            conversationType = null;
        }
        if (adapter == null) {
            adapter = onResolveAdapter(getActivity());
            listView.setAdapter(adapter);
        }
        extension.setFragment(this);
        extension.setExtensionClickListener(this);
        if (conversationType != null) extension.setConversation(conversationType, targetId);
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        if (showMoreClickItem() && moreAction == null) {
            moreAction = new MessageItemLongClickAction.Builder().title("更多").actionListener(
                    new MessageItemLongClickAction.MessageItemLongClickListener() {
                        @Override
                        public boolean onMessageItemLongClick(Context context, UIMessage message) {
                            message.setChecked(true);
                            enterMoreActionState();
                            return true;
                        }
                    }).build();
            RongMessageItemLongClickActionManager.getInstance().addMessageItemLongClickAction(moreAction);
        }
        reload();
        if (conversationType != null) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    private void reload() {
        if (adapter == null || conversationType == null) return;
        List<Message> messages = RongIMClient.getInstance().getHistoryMessages(conversationType, targetId, -1, Math.max(PAGE, adapter.getCount()));
        List<UIMessage> rows = new ArrayList<>();
        for (Message m : messages) rows.add(UIMessage.obtain(m));
        Collections.reverse(rows);
        adapter.clear();
        adapter.addCollection(rows);
        adapter.notifyDataSetChanged();
    }

    private boolean mine(Conversation.ConversationType type, String id) {
        return conversationType != null && type == conversationType && targetId != null && targetId.equals(id);
    }

    /** A stored message was added or changed (or a row is to be redrawn when a UIMessage is posted). */
    public void onEventMainThread(Message message) {
        if (adapter == null || message.getMessageId() <= 0 || !mine(message.getConversationType(), message.getTargetId())) return;
        int pos = adapter.findPosition(message.getMessageId());
        if (message instanceof UIMessage) {
            if (pos >= 0 && adapter.getItem(pos) != message) adapter.getItem(pos).setMessage(((UIMessage) message).getMessage());
        } else if (pos >= 0) {
            adapter.getItem(pos).setMessage(message);
        } else {
            adapter.add(UIMessage.obtain(message));
            if (message.getMessageDirection() == Message.MessageDirection.RECEIVE && isResumed()) {
                RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /** Something else in a conversation changed (messages deleted or cleared ...). */
    public void onEventMainThread(Conversation conversation) {
        if (mine(conversation.getConversationType(), conversation.getTargetId())) reload();
    }

    /** Cached user info can change while rows are being bound; they are redrawn after that pass. */
    public void onEventMainThread(UserInfo userInfo) {
        if (listView == null) return;
        listView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter != null) adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * In this stub, a recall event leaves the message list untouched. IMKit's ConversationFragment
     * instead finds the recalled message's row and shows a recall notice in its place.
     */
    public void onEventMainThread(Event.MessageRecallEvent event) { }

    /**
     * A recall made on another device is also ignored here. In IMKit, the fragment updates the
     * matching row to show the recall notice.
     */
    public void onEventMainThread(Event.RemoteMessageRecallEvent event) { }

    @Override
    public void onResume() {
        super.onResume();
        if (conversationType != null) RongIMClient.getInstance().clearMessagesUnreadStatus(conversationType, targetId, null);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        if (moreAction != null) {
            RongMessageItemLongClickActionManager.getInstance().removeMessageItemLongClickAction(moreAction);
            moreAction = null;
        }
        if (extension != null) extension.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (extension != null && extension.onActivityPluginResult(requestCode, resultCode, data)) return;
        super.onActivityResult(requestCode, resultCode, data);
    }

    public MessageListAdapter onResolveAdapter(Context context) { return new MessageListAdapter(context); }

    public MessageListAdapter getMessageAdapter() { return adapter; }

    public String getTargetId() { return targetId; }

    public Conversation.ConversationType getConversationType() { return conversationType; }

    // ---- input bar ----------------------------------------------------------------------------

    @Override
    public void onSendToggleClick(View v, String text) {
        if (conversationType == null) return;
        TextMessage content = TextMessage.obtain(text);
        MentionedInfo mentioned = RongMentionManager.getInstance().onSendButtonClick(text);
        if (mentioned != null) content.setMentionedInfo(mentioned);
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, content), null, null,
                (io.rong.imlib.IRongCallback.ISendMessageCallback) null);
    }

    @Override
    public void onPluginToggleClick(View v, ViewGroup extensionBoard) { }

    @Override
    public void onEmoticonToggleClick(View v, ViewGroup extensionBoard) { }

    @Override
    public void onPluginClicked(IPluginModule pluginModule, int position) { }

    // ---- hooks the app overrides --------------------------------------------------------------

    public void onReadReceiptStateClick(Message message) { }

    public void onWarningDialog(String msg) {
        if (getActivity() == null) return;
        new AlertDialog.Builder(getActivity()).setMessage(msg).setPositiveButton(android.R.string.ok, null).show();
    }

    public void onShowAnnounceView(String announceMsg, String announceUrl) { }

    public void onShowStarAndTabletDialog(String dialogId) { }

    public boolean showMoreClickItem() { return false; }

    public List<IClickActions> getMoreClickActions() { return new ArrayList<>(); }

    // ---- multi-select ("more") mode -----------------------------------------------------------

    private void enterMoreActionState() {
        if (adapter == null) return;
        adapter.setMessageCheckedChanged(true);
        adapter.notifyDataSetChanged();
        extension.collapseExtension();
        extension.setVisibility(View.GONE);
        moreBar.removeAllViews();
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        for (final IClickActions action : getMoreClickActions()) {
            ImageView button = new ImageView(getActivity());
            Drawable icon = action.obtainDrawable(getActivity());
            button.setImageDrawable(icon);
            button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) { action.onClick(ConversationFragment.this); }
            });
            moreBar.addView(button, new LinearLayout.LayoutParams(0, size, 1));
        }
        moreBar.setVisibility(View.VISIBLE);
    }

    public void resetMoreActionState() {
        if (adapter == null) return;
        for (int i = 0; i < adapter.getCount(); i++) adapter.getItem(i).setChecked(false);
        adapter.setMessageCheckedChanged(false);
        adapter.notifyDataSetChanged();
        moreBar.setVisibility(View.GONE);
        extension.setVisibility(View.VISIBLE);
    }

    public List<Message> getCheckedMessages() {
        List<Message> out = new ArrayList<>();
        if (adapter == null) return out;
        for (int i = 0; i < adapter.getCount(); i++) {
            UIMessage m = adapter.getItem(i);
            if (m.isChecked()) out.add(m.getMessage());
        }
        return out;
    }
}
