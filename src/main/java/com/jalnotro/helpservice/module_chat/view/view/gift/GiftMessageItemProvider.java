/*
 * Shows gift messages in the chat list as an icon beside a text bubble. newView inflates
 * item_message_gift and caches its children in a ViewHolder tag that bindView reads back. bindView
 * picks the icon side and text gravity from the message direction. It then writes the recipient
 * and gift name, preferring the cached group nickname in group chats. The conversation-list
 * summary is the fixed text [礼物].
 */
package com.jalnotro.helpservice.module_chat.view.view.gift;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;

import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * 在聊天界面中展示礼物消息。
 */
@ProviderTag(
        messageContent = GiftMessage.class,
        showProgress = false,
        showReadState = true
)
public class GiftMessageItemProvider extends IContainerItemProvider.MessageProvider<GiftMessage> {

    /**
     * Caches the item's child views so bindView can reach them through the view tag set in newView
     * instead of looking them up on every bind.
     */
    private static class ViewHolder {
        RelativeLayout rl_dynamic;
        ImageView ivLeft, ivRight, ivBackground;
        TextView tvContent, tvDescribe;
        LinearLayout llContent;
    }

    @Override
    public void bindView(View v, int position, GiftMessage content, UIMessage message) {

        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent gifts show the icon on the left, push the background 35dp in from the left and
        // left-align the text; received gifts mirror this on the right. Both margins are set each
        // time because a recycled view may last have shown the other direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.ivLeft.setVisibility(View.VISIBLE);
            holder.ivRight.setVisibility(View.GONE);
            Glide.with(v.getContext()).load(content.getIconPath()).into(holder.ivLeft);
            RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) holder.ivBackground.getLayoutParams();
            backgroundParams.leftMargin = ScreenUtils.INSTANCE.dip2px(35);
            backgroundParams.rightMargin = 0;
            holder.llContent.setGravity(Gravity.LEFT);
        } else {
            holder.ivLeft.setVisibility(View.GONE);
            holder.ivRight.setVisibility(View.VISIBLE);
            Glide.with(v.getContext()).load(content.getIconPath()).into(holder.ivRight);
            RelativeLayout.LayoutParams backgroundParams = (RelativeLayout.LayoutParams) holder.ivBackground.getLayoutParams();
            backgroundParams.rightMargin = ScreenUtils.INSTANCE.dip2px(35);
            backgroundParams.leftMargin = 0;
            holder.llContent.setGravity(Gravity.RIGHT);
        }

        // In a group the text is first built from the name carried in the message, then replaced
        // when the group user cache holds a non-empty nickname for the recipient in this group.
        // Private chats always use receiveUserName, and other conversation types leave the text
        // untouched here.
        if (message.getConversationType() == Conversation.ConversationType.GROUP) {
            holder.tvContent.setText("送@" + content.getReceiveUserName() + "\n" + content.getGiftsName());
            GroupUserInfo groupUserInfo = RongUserInfoManager.getInstance().getGroupUserInfo(message.getTargetId(), content.getReceiveUserId());
            if (groupUserInfo != null && !TextUtils.isEmpty(groupUserInfo.getNickname())) {
                holder.tvContent.setText("送@" + groupUserInfo.getNickname() + "\n" + content.getGiftsName());
            }
        } else if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
            holder.tvContent.setText("送@" + content.getReceiveUserName() + "\n" + content.getGiftsName());
        }
    }

    @Override
    public Spannable getContentSummary(GiftMessage data) {
        // The summary shows neither the gift name nor the count.
        return new SpannableString("[礼物]");
    }

    @Override
    public void onItemClick(View view, int position, GiftMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The holder set as tag below is what bindView casts back, so every view it binds must
        // come from this method.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_gift, null);

        ViewHolder holder = new ViewHolder();
        holder.rl_dynamic = view.findViewById(R.id.rl_item_message_gift_dynamic);
        holder.ivLeft = view.findViewById(R.id.iv_item_message_gift_left);
        holder.ivBackground = view.findViewById(R.id.iv_item_message_gift_bg);
        holder.ivRight = view.findViewById(R.id.iv_item_message_gift_right);
        holder.tvContent = view.findViewById(R.id.tv_item_message_gift_content);
        holder.llContent = view.findViewById(R.id.ll_item_message_gift_content);
        holder.tvDescribe = view.findViewById(R.id.tv_item_message_gift_describe);
        view.setTag(holder);
        return view;
    }

}
