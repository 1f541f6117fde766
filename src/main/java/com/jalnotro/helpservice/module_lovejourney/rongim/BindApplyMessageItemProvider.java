/*
 * Renders the bind-request message in the Rong IM conversation view. newView inflates the bubble
 * and caches its text view in a ViewHolder tag, bindView fills it, getContentSummary gives the
 * list preview, and a tap opens LJHomeActivity.
 */
package com.jalnotro.helpservice.module_lovejourney.rongim;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 自定义IM绑定申请消息提供者
 */

@ProviderTag(messageContent = BindApplyMessage.class,showPortrait = true, showProgress = false, showReadState = true, showSummaryWithName = false)
public class BindApplyMessageItemProvider extends IContainerItemProvider.MessageProvider<BindApplyMessage> {

    private static class ViewHolder {
        TextView tvContent;
    }

    @Override
    public void bindView(View v, int position, BindApplyMessage bindApplyMessage, UIMessage data) {
        // The tag comes from newView, so bindView must only get views made there.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Example: userName "A" and content "hi" show as "【A】hi".
        holder.tvContent.setText("【" + bindApplyMessage.getUserName() + "】" + bindApplyMessage.getContent());
    }

    @Override
    public Spannable getContentSummary(BindApplyMessage customContactMessage) {
        // Uses the same bracketed format as the bubble, so the preview and the bubble read alike.
        String summary = "【" + customContactMessage.getUserName() + "】" + customContactMessage.getContent();
        return new SpannableString(summary);
    }

    @Override
    public void onItemClick(View view, int i, BindApplyMessage customContactMessage, UIMessage uiMessage) {
        // No message data is passed; the activity opens with no extras.
        Intent intent = new Intent(view.getContext(), LJHomeActivity.class);
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_bind_apply, null);
        ViewHolder holder = new ViewHolder();
        holder.tvContent = (TextView) view.findViewById(R.id.tv_item_message_bind_apply);
        view.setTag(holder);
        return view;
    }

}
