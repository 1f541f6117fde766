/*
 * Renders BindApplyMessage items in the IM library's conversation screen. newView inflates the
 * bubble layout and caches its text view in a holder stored as the view tag. bindView expects a
 * view made by newView: it reads that tag, colors the bubble by message direction, and shows the
 * user name in corner brackets before the content. Tapping the text opens LJHomeActivity, and
 * getContentSummary builds the same bracketed text for the conversation-list preview.
 */
package com.jalnotro.helpservice.module_lovejourney.bean;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

@ProviderTag(
        messageContent = BindApplyMessage.class,
        showPortrait = true,
        showProgress = false,
        showReadState = true,
        showSummaryWithName = false)
public class BindApplyMessageItemProvider extends IContainerItemProvider.MessageProvider<BindApplyMessage> {

    private static class ViewHolder {
        TextView tv_content;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_heyuan, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View v, int position, BindApplyMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        // Messages this device sent get the colored bubble with white text, and any other
        // direction gets the white bubble with black text. Both branches set both properties, so a
        // reused view never keeps the previous item's colors.
        if(message.getMessageDirection() == Message.MessageDirection.SEND){
            holder.tv_content.setBackgroundResource(R.drawable.bg_10radius_4f5fff);
            holder.tv_content.setTextColor(App.getInstance().getResources().getColor(R.color.white));
        }else {
            holder.tv_content.setBackgroundResource(R.drawable.bg_10radius_white);
            holder.tv_content.setTextColor(App.getInstance().getResources().getColor(R.color.black));
        }
        // For userName "Ann" and content "sent a request", this shows "【Ann】sent a request".
        holder.tv_content.setText("【"+content.getUserName()+"】"+content.getContent());
        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(view.getContext(), LJHomeActivity.class);
                view.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public Spannable getContentSummary(BindApplyMessage data) {
        return new SpannableString("【"+data.getUserName()+"】"+data.getContent());
    }

    @Override
    public void onItemClick(View view, int position, BindApplyMessage content, UIMessage message) {

    }

}
