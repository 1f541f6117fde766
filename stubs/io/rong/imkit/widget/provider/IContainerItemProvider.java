// Stand-in for io.rong.imkit.widget.provider.IContainerItemProvider of the RongCloud IMKit 2.x SDK: the
// view providers that draw one row. A MessageProvider (tagged with @ProviderTag) draws the bubble of
// one MessageContent type in a conversation screen and gives its one-line summary for conversation
// lists; a ConversationProvider (tagged with @ConversationProviderTag) draws a conversation list row.
package io.rong.imkit.widget.provider;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.Spannable;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.model.UIMessage;
import io.rong.imlib.model.MessageContent;

import java.util.List;

public interface IContainerItemProvider<T> {

    View newView(Context context, ViewGroup group);

    void bindView(View v, int position, T data);

    abstract class MessageProvider<K extends MessageContent> implements IContainerItemProvider<UIMessage> {

        @Override
        @SuppressWarnings("unchecked")
        public final void bindView(View v, int position, UIMessage data) {
            bindView(v, position, (K) data.getContent(), data);
        }

        public abstract void bindView(View v, int position, K content, UIMessage message);

        public abstract Spannable getContentSummary(K data);

        public Spannable getContentSummary(Context context, K data) { return getContentSummary(data); }

        public abstract void onItemClick(View view, int position, K content, UIMessage message);

        /** Offers the registered long-press actions whose filter accepts the message. */
        public void onItemLongClick(final View view, int position, K content, final UIMessage message) {
            final List<MessageItemLongClickAction> actions =
                    RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions(message);
            if (actions.isEmpty()) return;
            String[] titles = new String[actions.size()];
            for (int i = 0; i < titles.length; i++) titles[i] = actions.get(i).getTitle(view.getContext());
            new AlertDialog.Builder(view.getContext())
                    .setItems(titles, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            actions.get(which).listener.onMessageItemLongClick(view.getContext(), message);
                        }
                    })
                    .show();
        }
    }

    interface ConversationProvider<T extends UIConversation> extends IContainerItemProvider<T> {
        String getTitle(String id);

        Uri getPortraitUri(String id);
    }
}
