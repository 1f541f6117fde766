/*
 * Draws RedPackteMessage bubbles: the description text, a background and envelope icon chosen by
 * status, and a status label whose wording can depend on conversation type and on whether the
 * logged-in user sent the message. The list summary puts a bracketed envelope tag before the text.
 * Tapping opens HongbaoOpenActivity with the envelope id, the message's sender and conversation,
 * and a code from the envelope type, using the same type mapping as HintMessageItemProvider.
 */
package com.jalnotro.helpservice.module_chat.view.view.redpackte;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.hongbao.HongbaoOpenActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;

/**
 * 红包消息 模板
 */
@ProviderTag(messageContent = RedPackteMessage.class,showProgress = false,showReadState = true)
public class RedPackteMessageItemProvider extends IContainerItemProvider.MessageProvider<RedPackteMessage> {
    @Override
    public void bindView(View view, int i, RedPackteMessage content, UIMessage message) {
        // The holder was attached as the tag in newView.
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.tv_content.setText(content.getContent());
        // 复用的视图可能已隐藏状态文字
        holder.tv_state.setVisibility(View.VISIBLE);
          //未领取
        if(content.getStatus() == 1){
            holder.ll_content.setBackgroundResource(R.drawable.bg_10radius_ffae00);
            holder.img_logo.setImageResource(R.mipmap.message_redpackte_close);
        //已领取或已领完
        }else{
            holder.ll_content.setBackgroundResource(R.drawable.bg_10radius_fdd681);
            holder.img_logo.setImageResource(R.mipmap.message_redpackte_open);
        }
        //2-已领取
        if(content.getStatus() ==2){
            //私聊
            if (message.getConversationType() == Conversation.ConversationType.PRIVATE) {
                //自己是发送者
                if(message.getSenderUserId().equals(App.getLoginBean().getUserId())){
                    holder.tv_state.setText("已被领完");
                }else{
                    holder.tv_state.setText("已领取");
                }
            //群聊
            }else{
                holder.tv_state.setText("已领取");
            }
        //3=已过期
        }else if(content.getStatus() ==3){
            holder.tv_state.setText("已过期");
        }else if(content.getStatus() ==4){
            holder.tv_state.setText("已被领完");
        }else if(content.getStatus() ==5) {
            holder.tv_state.setText("已领取");
        }else{
            // Statuses outside 2 to 5, such as 1, show no label.
            holder.tv_state.setVisibility(View.GONE);
        }
    }

    @Override
    public Spannable getContentSummary(RedPackteMessage content) {
        // Example: content "Happy" gives "[红包] Happy".
        String str = "[红包] " +content.getContent();
        SpannableString spannableString = new SpannableString(str);
        return spannableString;
    }

    @Override
    public void onItemClick(View view, int i, RedPackteMessage content, UIMessage message) {
        Intent intent = new Intent().setClass(view.getContext(), HongbaoOpenActivity.class);
        intent.putExtra("8", message.getUId());
        // The sender passed below is the message's sending user, since this payload has no sender
        // field.
        intent.putExtra("1", content.getHongbaoId());
        //红包发送者UserId
        intent.putExtra("6", message.getSenderUserId());
        // 会话TargetId
        intent.putExtra("10", message.getTargetId());
        // 会话类型
        intent.putExtra("11", message.getConversationType());
        // Same mapping as the hint provider: 1→"3", 2→"5", 3→"4", 4→"12", 5→"13"; other types add
        // no "2" extra.
        switch (content.getType()) {
            case 1:
                intent.putExtra("2", "3");
                break;
            case 2:
                intent.putExtra("2", "5");
                break;
            case 3:
                intent.putExtra("2", "4");
                break;
            case 4:
                intent.putExtra("2", "12");
                break;
            case 5:
                intent.putExtra("2", "13");
                break;
        }
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflated without a parent; the holder is kept as the tag for bindView.
        View pView = LayoutInflater.from(context).inflate(R.layout.item_message_redpackte, null);
        ViewHolder holder = new ViewHolder();
        holder.ll_content = pView.findViewById(R.id.ll_content);
        holder. img_logo = pView.findViewById(R.id.img_logo);
        holder. tv_content = pView.findViewById(R.id.tv_content);
        holder. tv_state = pView.findViewById(R.id.tv_state);
        pView.setTag(holder);
        return pView;
    }

    private static class ViewHolder {
        private LinearLayout ll_content;
        private ImageView img_logo;
        private TextView tv_content;
        private TextView tv_state;
    }

}
