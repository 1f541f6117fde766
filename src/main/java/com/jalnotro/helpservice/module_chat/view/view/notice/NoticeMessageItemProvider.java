/*
 * Renders group-notice messages in the chat list and handles taps on them. newView inflates the
 * row once and caches its three views in a ViewHolder stored as the view tag. bindView reuses that
 * holder to fill in title, content and logo. The conversation-list summary is always the fixed
 * text "[群公告]". A tap opens ContentActivity with the notice id and the conversation's target id.
 */
package com.jalnotro.helpservice.module_chat.view.view.notice;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 群公告
 */
@ProviderTag(messageContent = NoticeMessage.class, showReadState = true, showProgress = false)
public class NoticeMessageItemProvider extends IContainerItemProvider.MessageProvider<NoticeMessage> {
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_notice, null);
        NoticeMessageItemProvider.ViewHolder holder = new NoticeMessageItemProvider.ViewHolder();
        holder.img_logo = (ImageView) view.findViewById(R.id.img_logo);
        holder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int i, NoticeMessage data, UIMessage uiMessage) {
        NoticeMessageItemProvider.ViewHolder holder = (NoticeMessageItemProvider.ViewHolder) view.getTag();
        holder.tv_name.setText(data.getTitle());
        holder.tv_content.setText(data.getContent());
        //设置 Logo 图片显示
        if (!TextUtils.isEmpty(data.getImageURL())) {
            holder.img_logo.setVisibility(View.VISIBLE);
        } else {
            holder.img_logo.setVisibility(View.GONE);
        }
        // The load runs even when the URL is empty. If the load fails, the transparent color is
        // shown instead of a stale image.
        Glide.with(view.getContext())
                .load(data.getImageURL())
                .error(R.color.transparent)
                .into(holder.img_logo);
    }

    @Override
    public Spannable getContentSummary(NoticeMessage data) {
        return new SpannableString("[群公告]");
    }

    @Override
    public void onItemClick(View view, int i, NoticeMessage content, UIMessage message) {
        Intent intent = new Intent(view.getContext(), ContentActivity.class);
        intent.putExtra("key_fragment", 393574);
        intent.putExtra("noticeId",content.getAfficheId());
        intent.putExtra("groupId",message.getTargetId());
        view.getContext().startActivity(intent);
    }

    private static class ViewHolder {
        ImageView img_logo;
        TextView tv_name;
        TextView tv_content;
    }
}
