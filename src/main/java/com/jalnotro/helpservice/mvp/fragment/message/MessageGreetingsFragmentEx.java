/*
 * Lists Rong IM conversations with MessageGreetingsAdapter for rendering, and leaves loading to
 * the superclass unchanged.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;

import com.jalnotro.helpservice.mvp.adapter.message.MessageGreetingsAdapter;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MessageGreetingsFragmentEx extends ConversationListFragment {
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        // The superclass uses this adapter to draw each conversation row.
        return new MessageGreetingsAdapter(context);
    }

    @Override
    public void getConversationList(Conversation.ConversationType[] conversationTypes, final IHistoryDataResultCallback<List<Conversation>> callback) {
        // Passes the requested types and callback straight to the superclass, so loading behaves
        // the same as the stock list.
        super.getConversationList(conversationTypes, callback);
    }

}
