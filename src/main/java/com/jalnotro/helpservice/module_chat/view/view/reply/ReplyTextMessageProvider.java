/*
 * Draws the chat bubble for a ReplyTextMessage: the quoted user name, the formatted quote time,
 * the quoted text and the reply's own content. newView inflates the layout and stores its child
 * views in a ViewHolder set as the view's tag. bindView casts that tag back, so it needs a view
 * made by newView. bindView colours the bubble by message direction, starts the quoted text
 * collapsed to one line, and sets a click toggle that expands and collapses it.
 */
package com.jalnotro.helpservice.module_chat.view.view.reply;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = ReplyTextMessage.class,
        showPortrait = true,
        showProgress = false,
        showReadState = true,
        showSummaryWithName = false
)
public class ReplyTextMessageProvider extends IContainerItemProvider.MessageProvider<ReplyTextMessage> {

    @Override
    public void bindView(View v, int position, final ReplyTextMessage replyTextMessage, UIMessage message) {

        // The holder is final because the click listener below reaches the quoted TextView through
        // it.
        final ViewHolder holder = (ViewHolder) v.getTag();

        // Sent messages get the blue bubble and white text, received ones the white bubble and
        // dark text. Both branches set the same properties, so a reused view keeps no colours from
        // a bind in the other direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llItem.setBackgroundResource(R.drawable.message_bg_blue);
            holder.rlInside.setBackgroundResource(R.drawable.bg_10radius_331a263b);
            holder.tvName.setTextColor(v.getContext().getResources().getColor(R.color.white));
            holder.tvTime.setTextColor(v.getContext().getResources().getColor(R.color.white));
            holder.tvContentFriend.setTextColor(v.getContext().getResources().getColor(R.color.white));
            holder.tvContent.setTextColor(v.getContext().getResources().getColor(R.color.white));
        } else {
            holder.llItem.setBackgroundResource(R.drawable.message_bg_white);
            holder.rlInside.setBackgroundResource(R.drawable.bg_10radius_1a878b99);
            holder.tvName.setTextColor(v.getContext().getResources().getColor(R.color.color_1a263b));
            holder.tvTime.setTextColor(v.getContext().getResources().getColor(R.color.color_1a263b));
            holder.tvContentFriend.setTextColor(v.getContext().getResources().getColor(R.color.color_1a263b));
            holder.tvContent.setTextColor(v.getContext().getResources().getColor(R.color.color_1f2336));
        }

        // "MM-dd-HH-mm" is split on "-" into four parts. A result of "03-07-14-05" becomes "03月07日
        // 14:05", and indices 0 to 3 need all four parts.
        String stampToDate = DateUtils.stampToDate(replyTextMessage.getReplyContentDate(), "MM-dd-HH-mm");
        String[] stampToDates = stampToDate.split("-");
        stampToDate = stampToDates[0] + "月" + stampToDates[1] + "日 " + stampToDates[2] + ":" + stampToDates[3];

        holder.tvName.setText(replyTextMessage.getReplyUserName());
        holder.tvTime.setText(stampToDate);
        // Each bind resets the quote to a single line, so a reused view that was expanded starts
        // collapsed again.
        holder.tvContentFriend.setSingleLine(true);
        holder.tvContentFriend.setText(replyTextMessage.getReplyContentMsg());
        holder.tvContent.setText(replyTextMessage.getContent());

        // Toggles the quoted text between one line and full length
        holder.tvContentFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A line count of 1 is treated as collapsed and switches to multi-line. Any other
                // count collapses it. Short text that fits on one line stays at one line whichever
                // mode is set.
                if (holder.tvContentFriend.getLineCount() == 1) {
                    holder.tvContentFriend.setSingleLine(false);
                } else {
                    holder.tvContentFriend.setSingleLine(true);
                }
            }
        });
    }

    /**
     * The summary holds only the reply's own content, or an empty string when that is null.
     */
    @Override
    public Spannable getContentSummary(ReplyTextMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The child views are looked up once here and kept in the holder, so bindView avoids
        // repeated lookups.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_reply_text, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.llItem = (LinearLayout) view.findViewById(R.id.ll_item_message_reply);
        viewHolder.rlInside = (RelativeLayout) view.findViewById(R.id.rl_message_reply_inside);
        viewHolder.tvName = (TextView) view.findViewById(R.id.tv_message_reply_name);
        viewHolder.tvTime = (TextView) view.findViewById(R.id.tv_message_reply_time);
        viewHolder.tvContentFriend = (TextView) view.findViewById(R.id.tv_message_reply_content_friend);
        viewHolder.tvContent = (TextView) view.findViewById(R.id.tv_message_reply_content);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Taps on the item itself do nothing; only the quoted text reacts, through its own listener.
     */
    @Override
    public void onItemClick(View view, int position, ReplyTextMessage data, UIMessage message) {

    }

    /**
     * Caches the six child views of one inflated item; newView fills it and bindView reads it.
     */
    private static class ViewHolder {
        LinearLayout llItem;
        RelativeLayout rlInside;
        TextView tvName;
        TextView tvTime;
        TextView tvContentFriend;
        TextView tvContent;
    }
}
