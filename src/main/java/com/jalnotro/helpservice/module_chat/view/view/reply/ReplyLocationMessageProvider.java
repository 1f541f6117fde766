/*
 * Draws the chat bubble for a ReplyLocationMessage: the quoted sender, the quoted time, the first
 * line of the quoted location text and the reply's own content. newView inflates the layout and
 * stores its child views in a ViewHolder set as the view's tag. bindView reads that tag back, so
 * it needs a view made by newView. bindView colours the bubble by message direction. It also
 * attaches a click listener to the inner quote area that opens ContentActivity with the
 * coordinates, plus location and address strings split from the location text.
 */
package com.jalnotro.helpservice.module_chat.view.view.reply;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.utils.DateUtils;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 * Binds this provider to ReplyLocationMessage content: the portrait and read state are shown, the
 * progress indicator is hidden, and the list summary is not prefixed with a name.
 */
@ProviderTag(
        messageContent = ReplyLocationMessage.class,
        showPortrait = true,
        showProgress = false,
        showReadState = true,
        showSummaryWithName = false
)
public class ReplyLocationMessageProvider extends IContainerItemProvider.MessageProvider<ReplyLocationMessage> {

    @Override
    public void bindView(View v, int position, final ReplyLocationMessage replyLocationMessage, UIMessage message) {
        // The tag is the ViewHolder stored by newView, so the cast fails for any view not created
        // there.
        ViewHolder holder = (ViewHolder) v.getTag();
        // Sent messages get the blue bubble and white text, received ones the white bubble and
        // dark text. Both branches set the same two backgrounds and four text colours, so a reused
        // view keeps nothing from a bind in the other direction.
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

        // The four fields are joined with "-" and split again, so the indices 0 to 3 below need
        // all four parts. For example, a result of "03-07-14-05" splits to ["03","07","14","05"]
        // and is rebuilt as "03月07日 14:05".
        String stampToDate = DateUtils.stampToDate(replyLocationMessage.getReplyContentDate(), "MM-dd-HH-mm");
        String[] stampToDates = stampToDate.split("-");
        stampToDate = stampToDates[0] + "月" + stampToDates[1] + "日 " + stampToDates[2] + ":" + stampToDates[3];

        holder.tvName.setText(replyLocationMessage.getReplyUserName());
        holder.tvTime.setText(stampToDate);
        holder.tvContent.setText(replyLocationMessage.getContent());

        String replyLocationMsg = replyLocationMessage.getReplyLocationMsg();
        // When the location text has several lines, only the first is shown after the "[位置] "
        // prefix. Empty or single-line text is shown whole, and a null value is concatenated as
        // the text "null".
        if (!TextUtils.isEmpty(replyLocationMsg) && replyLocationMsg.contains("\n")) {
            String[] addresss = replyLocationMsg.split("\n");
            holder.tvContentFriend.setText("[位置] " + addresss[0]);
        } else {
            holder.tvContentFriend.setText("[位置] " + replyLocationMsg);
        }

        // A new listener replaces the previous one on each bind, and it captures this bind's
        // message through the final parameter.
        holder.rlInside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ContentActivity.class);
                intent.putExtra("key_fragment", 1559);
                intent.putExtra("latitude", replyLocationMessage.getLatitude());
                intent.putExtra("longitude", replyLocationMessage.getLongitude());
                // The location text is read again at click time, and the split rules here differ
                // from the display rule above.
                String replyLocationMsg = replyLocationMessage.getReplyLocationMsg();
                if (!TextUtils.isEmpty(replyLocationMsg) && replyLocationMsg.contains("\n")) {
                    String[] addresss = replyLocationMsg.split("\n");
                    // Exactly two lines are split into location and address: "Park\nMain St 1"
                    // gives location "Park" and address "Main St 1". Three or more lines, like
                    // text with no newline, put the whole string in both extras.
                    if (addresss.length == 2) {
                        intent.putExtra("location", addresss[0]);
                        intent.putExtra("address", addresss[1]);
                    } else {
                        intent.putExtra("address", replyLocationMsg);
                        intent.putExtra("location", replyLocationMsg);
                    }
                } else {
                    intent.putExtra("address", replyLocationMsg);
                    intent.putExtra("location", replyLocationMsg);
                }
                v.getContext().startActivity(intent);
            }
        });
    }

    /**
     * The summary holds only the reply's own content, or an empty string when that is null; the
     * quoted location is not included.
     */
    @Override
    public Spannable getContentSummary(ReplyLocationMessage data) {
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The views are looked up once here and kept in the holder, so bindView avoids repeated
        // findViewById calls.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_reply_location, null);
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
     * Taps on the item itself do nothing here; only the inner quote area reacts, through the
     * listener set in bindView.
     */
    @Override
    public void onItemClick(View view, int position, ReplyLocationMessage data, UIMessage message) {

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
