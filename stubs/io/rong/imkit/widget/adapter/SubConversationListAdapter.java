// Stand-in for io.rong.imkit.widget.adapter.SubConversationListAdapter of the RongCloud IMKit 2.x SDK: the
// adapter of the list of one gathered conversation type's conversations; its rows are those of
// ConversationListAdapter.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIConversation;

public class SubConversationListAdapter extends ConversationListAdapter {

    public SubConversationListAdapter(Context context) { super(context); }

    @Override
    protected View newView(Context context, int position, ViewGroup group) { return super.newView(context, position, group); }

    @Override
    protected void bindView(View v, int position, UIConversation data) { super.bindView(v, position, data); }
}
