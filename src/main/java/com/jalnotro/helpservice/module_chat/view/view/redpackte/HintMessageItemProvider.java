/*
 * Renders HintMessage items as a one-line notice, chosen by comparing the payload's receiverId and
 * senderId with the logged-in user's id. bindView and getContentSummary make the same three-way
 * choice: the user took an envelope, someone took the user's envelope, or two other people were
 * involved. bindView builds HTML with the envelope word in an orange font and escapes names first,
 * while the summary is plain text. Tapping an item opens HongbaoOpenActivity with the envelope's
 * ids and a code derived from its type.
 */
package com.jalnotro.helpservice.module_chat.view.view.redpackte;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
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

/**
 * 系统提示消息 模板
 */
@ProviderTag(messageContent = HintMessage.class,showReadState = true,showPortrait = false,showSummaryWithName = false,showProgress = false)
public class HintMessageItemProvider extends IContainerItemProvider.MessageProvider<HintMessage> {
    @Override
    public void bindView(View view, int i, HintMessage content, UIMessage message) {
        // The holder was attached in newView, and every branch below sets the text, so a recycled
        // view never keeps an old notice.
        ViewHolder holder = (ViewHolder) view.getTag();
        //自己领取红包
        if(!TextUtils.isEmpty(content.getReceiverId()) && content.getReceiverId().equals(App.getLoginBean().getUserId())){
            //领取自己的红包
            if(content.getSenderId().equals(App.getLoginBean().getUserId())){
                //是否领完
                if(content.isEmpty()){
                    holder.tv_content.setText(Html.fromHtml( "你领取了自己的" + "<font color='#FC5716'> 红包</font>" +",你的<font color='#FC5716'> 红包</font>已被领完") );
                }else{
                    holder.tv_content.setText(  Html.fromHtml( "你领取了自己的" + "<font color='#FC5716'> 红包</font>") );
                }
            //领取别人的红包
            }else{
                // Example: senderName "Li" gives "你领取了Li的 红包" with the last word colored.
                String str = "你领取了" + htmlText(content.getSenderName()) + "的<font color='#FC5716'> 红包</font>";
                holder.tv_content.setText(  Html.fromHtml( str) );
            }
        //别人领取
        }else if(!TextUtils.isEmpty(content.getSenderId()) && content.getSenderId().equals(App.getLoginBean().getUserId())){
            //是否领完
            if(content.isEmpty()){
                String str = htmlText(content.getReceiverName()) + "领取了你的<font color='#FC5716'> 红包</font>,你的<font color='#FC5716'> 红包</font>已被领完";
                holder.tv_content.setText(  Html.fromHtml( str ) );
            }else{
                String str = htmlText(content.getReceiverName()) + "领取了你的<font color='#FC5716'> 红包</font>";
                holder.tv_content.setText(  Html.fromHtml( str ) );
            }
        }else{
            // Neither id matches the user, so both names are shown and isEmpty is ignored.
            String str = htmlText(content.getReceiverName()) + "领取了" + htmlText(content.getSenderName()) + "的<font color='#FC5716'> 红包</font>";
            holder.tv_content.setText(  Html.fromHtml( str) );
        }
    }

    /**
     * Escapes HTML characters so a name like "a<b" shows as typed instead of being parsed by
     * Html.fromHtml; String.valueOf turns a null name into the text "null".
     */
    private static String htmlText(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    @Override
    public Spannable getContentSummary(HintMessage content) {
        String str = "";
        //自己领取红包
        if(!TextUtils.isEmpty(content.getReceiverId()) && content.getReceiverId().equals(App.getLoginBean().getUserId())){
            //领取自己的红包
            if(content.getSenderId().equals(App.getLoginBean().getUserId())) {
                //是否领完
                if (content.isEmpty()) {
                    str =  "你领取了自己的红包,你的红包已被领完";
                } else {
                    str =  "你领取了自己的红包";
                }
                //领取别人的红包
            }else{
                str =  "你领取了"+content.getSenderName()+"的红包";
            }
            //别人领取
        }else if(!TextUtils.isEmpty(content.getSenderId()) && content.getSenderId().equals(App.getLoginBean().getUserId())){
            //是否领完
            if (content.isEmpty()) {
                str =  content.getReceiverName() + "领取了你的红包,你的红包已被领完";
            } else {
                str =content.getReceiverName() + "领取了你的红包";
            }
        }else{
            str =  content.getReceiverName() + "领取了"+content.getSenderName()+"的红包";
        }
        SpannableString spannableString = new SpannableString(str);
        return spannableString;
    }


    @Override
    public void onItemClick(View view, int i, HintMessage content, UIMessage message) {
        Intent intent = new Intent().setClass(view.getContext(), HongbaoOpenActivity.class);
        intent.putExtra("8", message.getUId());
        // The sender id passed below comes from the payload's senderId, not from the UIMessage's
        // sending user as in RedPackteMessageItemProvider.
        intent.putExtra("1", content.getHongbaoId());
        //红包发送者UserId
        intent.putExtra("6", content.getSenderId());
        // 会话TargetId
        intent.putExtra("10", message.getTargetId());
        // 会话类型
        intent.putExtra("11", message.getConversationType());
        // Maps the payload type to the "2" extra: 1→"3", 2→"5", 3→"4", 4→"12", 5→"13"; any other
        // type adds no "2" extra.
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
        // Inflated without a parent; the holder is stored as the view's tag so bindView can reach
        // the children on reuse without searching again.
        View pView = LayoutInflater.from(context).inflate(R.layout.item_message_hint, null);
        ViewHolder holder = new ViewHolder();
        holder.ll_content = pView.findViewById(R.id.ll_content);
        holder. img_logo = pView.findViewById(R.id.img_logo);
        holder. tv_content = pView.findViewById(R.id.tv_content);
        pView.setTag(holder);
        return pView;
    }

    /**
     * Caches the three child views; bindView writes only tv_content.
     */
    private static class ViewHolder {
        private LinearLayout ll_content;
        private ImageView img_logo;
        private TextView tv_content;
    }
}
