// Stand-in for io.rong.imkit.fragment.ConversationListFragment of the RongCloud IMKit 2.x SDK: a conversation
// list built in code: a ListView of the stored conversations of the types its
// rong://.../conversationlist?<type>=false URI names (each conversation its own row), drawn by
// the ConversationListAdapter (the app's, through setAdapter or onResolveAdapter) and the registered
// conversation templates. It follows stored changes through the kit's event bus: the whole list is
// loaded with addCollection, a changed conversation is put back with add(item, index).
package io.rong.imkit.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import io.rong.eventbus.EventBus;
import io.rong.imkit.KitIds;
import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListFragment extends UriFragment {
    private ListView listView;
    private ConversationListAdapter adapter;
    private boolean reloadPending;
    private final List<Conversation.ConversationType> types = new ArrayList<>();

    public void setAdapter(ConversationListAdapter adapter) { this.adapter = adapter; }

    public ConversationListAdapter onResolveAdapter(Context context) { return new ConversationListAdapter(context); }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        listView = new ListView(context);
        KitIds.assign(listView, "rc_list");
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return root;
    }

    @Override
    protected void initFragment(Uri uri) {
        if (listView == null) return;
        types.clear();
        if (uri != null) {
            for (Conversation.ConversationType t : Conversation.ConversationType.values()) {
                // Only the presence of a type's query parameter counts here, so a type set to
                // "true" still gets one row per conversation, unlike IMKit, which folds the
                // conversations of such a type into a single row.
                if (uri.getQueryParameter(t.getName()) != null) types.add(t);
            }
        }
        if (types.isEmpty()) {
            types.add(Conversation.ConversationType.PRIVATE);
            types.add(Conversation.ConversationType.GROUP);
            types.add(Conversation.ConversationType.SYSTEM);
        }
        if (adapter == null) adapter = onResolveAdapter(getActivity());
        adapter.setOnPortraitItemClick(new ConversationListAdapter.OnPortraitItemClick() {
            @Override
            public void onPortraitItemClick(View v, UIConversation data) {
                RongIM.ConversationListBehaviorListener l = listener();
                if (l != null) l.onConversationPortraitClick(v.getContext(), data.getConversationType(), data.getConversationTargetId());
            }

            @Override
            public boolean onPortraitItemLongClick(View v, UIConversation data) {
                RongIM.ConversationListBehaviorListener l = listener();
                return l != null && l.onConversationPortraitLongClick(v.getContext(), data.getConversationType(), data.getConversationTargetId());
            }
        });
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                UIConversation c = adapter.getItem(position);
                if (c == null) return;
                RongIM.ConversationListBehaviorListener l = listener();
                if (l != null && l.onConversationClick(view.getContext(), view, c)) return;
                RongIM.getInstance().startConversation(view.getContext(), c.getConversationType(),
                        c.getConversationTargetId(), c.getUIConversationTitle());
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final UIConversation c = adapter.getItem(position);
                if (c == null) return false;
                RongIM.ConversationListBehaviorListener l = listener();
                if (l != null && l.onConversationLongClick(view.getContext(), view, c)) return true;
                String[] items = {c.isTop() ? "取消置顶" : "置顶", "删除"};
                new AlertDialog.Builder(view.getContext()).setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            RongIMClient.getInstance().setConversationToTop(c.getConversationType(), c.getConversationTargetId(), !c.isTop(), null);
                        } else {
                            RongIMClient.getInstance().removeConversation(c.getConversationType(), c.getConversationTargetId(), null);
                        }
                    }
                }).show();
                return true;
            }
        });
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        reload();
    }

    private static RongIM.ConversationListBehaviorListener listener() {
        return RongContext.getInstance() == null ? null : RongContext.getInstance().getConversationListBehaviorListener();
    }

    /** Loads the conversations of the given types; the default reads them from RongIMClient. */
    public void getConversationList(Conversation.ConversationType[] conversationTypes, IHistoryDataResultCallback<List<Conversation>> callback) {
        callback.onResult(RongIMClient.getInstance().getConversationList(conversationTypes));
    }

    private void reload() {
        if (adapter == null || getActivity() == null) return;
        getConversationList(types.toArray(new Conversation.ConversationType[0]), new IHistoryDataResultCallback<List<Conversation>>() {
            @Override
            public void onResult(List<Conversation> data) {
                if (getActivity() == null) return;
                adapter.clear();
                adapter.addCollection(build(data));
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError() { }
        });
    }

    private List<UIConversation> build(List<Conversation> conversations) {
        List<UIConversation> rows = new ArrayList<>();
        if (conversations == null) return rows;
        for (Conversation c : conversations) {
            if (types.contains(c.getConversationType())) rows.add(UIConversation.obtain(getActivity(), c, false));
        }
        return rows;
    }

    /** Puts a changed conversation back at its place (top ones first, then newest first). */
    private void refresh(Conversation.ConversationType type, String targetId) {
        if (adapter == null || getActivity() == null || !types.contains(type)) return;
        int old = adapter.findPosition(type, targetId);
        if (old >= 0) adapter.remove(old);
        Conversation c = find(type, targetId);
        if (c != null) {
            UIConversation row = UIConversation.obtain(getActivity(), c, false);
            int index = 0;
            while (index < adapter.getCount()) {
                UIConversation other = adapter.getItem(index);
                if (row.isTop() && !other.isTop()) break;
                if (row.isTop() == other.isTop() && row.getUIConversationTime() >= other.getUIConversationTime()) break;
                index++;
            }
            adapter.add(row, index);
        }
        adapter.notifyDataSetChanged();
    }

    private static Conversation find(Conversation.ConversationType type, String targetId) {
        final Conversation[] out = new Conversation[1];
        RongIMClient.getInstance().getConversation(type, targetId, new RongIMClient.ResultCallback<Conversation>() {
            @Override
            public void onSuccess(Conversation conversation) { out[0] = conversation; }

            @Override
            public void onError(RongIMClient.ErrorCode e) { }
        });
        return out[0];
    }

    public void onEventMainThread(Message message) {
        if (!(message instanceof io.rong.imkit.model.UIMessage)) refresh(message.getConversationType(), message.getTargetId());
    }

    public void onEventMainThread(Conversation conversation) {
        refresh(conversation.getConversationType(), conversation.getTargetId());
    }

    public void onEventMainThread(UserInfo userInfo) { scheduleReload(); }

    public void onEventMainThread(Group group) { scheduleReload(); }

    public void onEventMainThread(GroupUserInfo groupUserInfo) { scheduleReload(); }

    /** Cached info can change while rows are being bound; the list is reloaded after that pass. */
    private void scheduleReload() {
        if (listView == null || reloadPending) return;
        reloadPending = true;
        listView.post(new Runnable() {
            @Override
            public void run() {
                reloadPending = false;
                reload();
            }
        });
    }

    /** Reloads the list from the stored conversations. */
    public void onRestoreUI() { reload(); }

    @Override
    public void onResume() {
        super.onResume();
        reload();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }
}
