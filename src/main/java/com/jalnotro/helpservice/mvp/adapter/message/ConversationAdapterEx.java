/*
 * Extends IMKit's MessageListAdapter for chat message rows, leaving view creation and binding to
 * the base class.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.adapter.MessageListAdapter;

public class ConversationAdapterEx extends MessageListAdapter {
    public ConversationAdapterEx(Context context) {
        super(context);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    @Override
    protected void bindView(View v, int position, UIMessage data) {
        super.bindView(v, position, data);
        // Null messages return right after the base class has bound them.
        if (data == null)
            return;
        MessageListAdapter.ViewHolder holder = (MessageListAdapter.ViewHolder) v.getTag();
    }
}
