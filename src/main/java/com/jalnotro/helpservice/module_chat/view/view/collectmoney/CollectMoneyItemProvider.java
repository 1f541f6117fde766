/*
 * Shows collect-money messages in the RongCloud chat list and opens a detail screen when one is
 * tapped. The list calls newView to inflate a row and keep its child views in a ViewHolder stored
 * as the view's tag. It then calls bindView each time that row is reused, so a view must come from
 * newView before bindView can read its tag. Tapping a row starts ContentActivity with the
 * conversation's target id and the message's collectId.
 */
package com.jalnotro.helpservice.module_chat.view.view.collectmoney;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Ties this provider to CollectMoneyMessage, with the send-progress indicator off and the read
 * state shown.
 */
@ProviderTag(messageContent = CollectMoneyMessage.class, showProgress = false, showReadState = true)
public class CollectMoneyItemProvider extends IContainerItemProvider.MessageProvider<CollectMoneyMessage> {

    /**
     * Holds child views found once in newView so that bindView does not search the layout again on
     * every reuse.
     */
    private static class ViewHolder {
        LinearLayout ll_parent;
        TextView tvTitle;
        TextView tvTotal;

    }

    @Override
    public void bindView(View v, int position, CollectMoneyMessage content, UIMessage uiMessage) {
        // The tag is set only in newView, so this cast depends on the view having been created
        // there.
        ViewHolder holder = (ViewHolder) v.getTag();
        holder.tvTotal.setText(content.getTitle());
    }

    @Override
    public Spannable getContentSummary(CollectMoneyMessage location) {
        // The summary ignores the message and always returns the same fixed label.
        return new SpannableString("[群收钱]");
    }

    @Override
    public void onItemClick(View view, int position, CollectMoneyMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), ContentActivity.class);
        // This click passes ContentActivity three inputs: a fixed key_fragment number, the
        // conversation target id as groupId, and the message's collect id.
        intent.putExtra("key_fragment", 393537);
        intent.putExtra("groupId", message.getTargetId());
        intent.putExtra("collectId", content.getCollectId());
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The layout is inflated with a null parent, so the root's XML layout parameters are not
        // resolved against the list here.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_collect_monry, null);
        ViewHolder holder = new ViewHolder();
        holder.tvTitle = view.findViewById(R.id.tvTitle);
        holder.tvTotal = view.findViewById(R.id.tvTotal);
        holder.ll_parent = view.findViewById(R.id.ll_parent);
        view.setTag(holder);
        return view;
    }
}
