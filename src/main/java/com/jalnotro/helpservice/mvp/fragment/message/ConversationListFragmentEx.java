/*
 * Lists Rong IM conversations through its own ConversationListAdapterEx and lets callers redraw
 * that list through reflase; loading the conversation list itself is left to the superclass.
 */
package com.jalnotro.helpservice.mvp.fragment.message;

import android.content.Context;

import com.jalnotro.helpservice.mvp.adapter.message.ConversationListAdapterEx;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.fragment.IHistoryDataResultCallback;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class ConversationListFragmentEx extends ConversationListFragment {


    /**
     * Set only once the superclass asks for an adapter, so it is null before then.
     */
    ConversationListAdapterEx conversationListAdapterEx;
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
        conversationListAdapterEx = new ConversationListAdapterEx(context);

        return conversationListAdapterEx;
    }
    @Override
    public void getConversationList(Conversation.ConversationType[] conversationTypes, final IHistoryDataResultCallback<List<Conversation>> callback) {
      super.getConversationList(conversationTypes, callback);
    }

    public void reflase(){
        // Calling this before the adapter exists does nothing, which avoids a null dereference.
        if ( conversationListAdapterEx!=null){
            conversationListAdapterEx.notifyDataSetChanged();
        }

    }

}
