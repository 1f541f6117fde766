/*
 * Replaces the adapter of the RongIM conversation list with a ConversationListAdapterEx and keeps
 * a reference to it, so that other code can force the list to redraw by calling reflase.
 */
package com.jalnotro.helpservice.module_chat.view.fragment;

import android.content.Context;

import com.jalnotro.helpservice.mvp.adapter.message.ConversationListAdapterEx;

import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imkit.widget.adapter.ConversationListAdapter;

public class ConversationListFragmentEx extends ConversationListFragment{

    ConversationListAdapterEx conversationListAdapterEx;
    @Override
    public ConversationListAdapter onResolveAdapter(Context context) {
       conversationListAdapterEx=new ConversationListAdapterEx(context);
       return conversationListAdapterEx;
    }

    public void reflase(){
        // The field is null until the library has called onResolveAdapter, so an earlier call does
        // nothing.
        if (conversationListAdapterEx!=null){
            conversationListAdapterEx.notifyDataSetChanged();
        }
    }


}
