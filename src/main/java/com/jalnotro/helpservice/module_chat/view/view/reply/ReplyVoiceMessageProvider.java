/*
 * Renders a voice reply message in the chat list, as the item provider registered for
 * ReplyVoiceMessage. newView inflates the voice reply layout and caches its views in a ViewHolder
 * tag. bindView recolours the row by message direction and fills in the replier's name, the
 * formatted reply time and the content text. No click handling or media playback is attached.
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

@ProviderTag(messageContent = ReplyVoiceMessage.class,showPortrait = true, showProgress = false, showSummaryWithName = false,showReadState = true)
public class ReplyVoiceMessageProvider extends IContainerItemProvider.MessageProvider<ReplyVoiceMessage> {



    // 自定义ViewHolder，持有的对象根据需要设置。
    private static class ViewHolder {
        /**
         * Filled once in newView and read on each bind of a recycled row.
         */
        TextView tvName;
        TextView tvTime;
        TextView tvContentFriend;
        TextView tvContent;
        LinearLayout llItem;
        RelativeLayout rlInside;
    }

    /**
     * 在 bindView 里面操作 View 显示
     *
     * @param v 复用 View
     * @param position 位置
     * @param data 数据实体类
     * @param message UIMessage 已经做好封装的消息实体类。
     */
    @Override
    public void bindView(View v, int position, ReplyVoiceMessage data, UIMessage message) {
        // The tag set in newView is required here; a view that did not come from newView gives a
        // null holder or a failed cast.
        final ViewHolder holder = (ViewHolder)v.getTag();


        // Sent messages get the blue bubble and white text, received ones the white bubble and
        // dark text. Both branches set every colour, so recycled rows carry nothing over from the
        // other direction.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.llItem.setBackgroundResource(R.drawable.message_bg_blue);
            holder.rlInside.setBackgroundResource(R.drawable.bg_10radius_331a263b);
            holder.tvName.setTextColor(v.getContext().getResources().getColor(R.color.white));
            holder.tvTime.setTextColor(v.getContext().getResources().getColor(R.color.white));
            // tvContentFriend only has its colour changed here; its text is never set in bindView.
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


        // Same format as the video reply: a stamp shown as "12-01-18-30" becomes "12月01日 18:30".
        // The result must split into at least four parts.
        String stringDate = DateUtils.stampToDate(data.getReplyContentDate(), "MM-dd-HH-mm");
        String[] split = stringDate.split("-");
        String time = split[0] + "月" + split[1] + "日 " + split[2] + ":" + split[3];
        holder.tvName.setText(data.getReplyUserName());
        holder.tvTime.setText(time);
        // Name and content are set straight from the message, so a null from the parsed JSON shows
        // as empty text.
        holder.tvContent.setText(data.getContent());

    }

    /**
     * 显示在会话列表中的摘要信息
     *
     * @param data 消息实体类
     * @return 摘要信息
     */
    @Override
    public Spannable getContentSummary(ReplyVoiceMessage data) {
        // A null content gives an empty summary rather than a null string.
        return new SpannableString(data.getContent() == null ? "" : data.getContent());
    }

    /**
     * 点击消息时执行
     *
     * @param v 被点击的 View
     * @param position 列表点击位置
     * @param content 被点击的消息的实体信息
     * @param message 被点击的消息的数据
     */
    @Override
    public void onItemClick(View v, int position, ReplyVoiceMessage content, UIMessage message) {

    }

    /**
     * 初始化View
     *
     * @param context Context
     * @param parent ViewGroup
     * @return 消息 View
     */
    @Override
    public View newView(Context context, ViewGroup parent) {
        // With a null parent, the root's layout_ attributes are ignored and the list supplies its
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_reply_voice, null);

        ViewHolder holder = new ViewHolder();
        holder.llItem = (LinearLayout) view.findViewById(R.id.ll_item_message_reply);
        holder.rlInside = (RelativeLayout) view.findViewById(R.id.rl_message_reply_inside);
        holder.tvName = (TextView) view.findViewById(R.id.tv_message_reply_name);
        holder.tvTime = (TextView) view.findViewById(R.id.tv_message_reply_time);
        holder.tvContentFriend = (TextView) view.findViewById(R.id.tv_message_reply_content_friend);
        holder.tvContent = (TextView) view.findViewById(R.id.tv_message_reply_content);
        view.setTag(holder);
        return view;
    }
}
