/*
 * Renders HeYuanMessage bubbles in the chat list and opens their link. newView inflates the item
 * layout and stores its TextView in a ViewHolder set as the view's tag. bindView reads that tag,
 * styles the bubble by message direction and shows the content underlined. Tapping the text opens
 * WebViewActivity with the link, but only for the app's own host prefix, with the scheme forced to
 * https and the login token appended.
 */
package com.jalnotro.helpservice.module_chat.view.view.heyuan;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

/**
 *合缘
 */
@ProviderTag(messageContent = HeYuanMessage.class,showPortrait = true,showProgress = false,showReadState = true,showSummaryWithName = false)
public class HeYuanMessageItemProvider extends IContainerItemProvider.MessageProvider<HeYuanMessage> {


    @Override
    public void bindView(View v, int position, final HeYuanMessage message, UIMessage uiMessage) {
        // The tag is set in newView, so the view passed here must come from newView.
        HeYuanMessageItemProvider.ViewHolder holder = (HeYuanMessageItemProvider.ViewHolder) v.getTag();

        // Sent messages get the colored background with white text; received ones get the white
        // background with black text.
        if (uiMessage.getMessageDirection() == Message.MessageDirection.SEND){
            holder.tv_content.setBackgroundResource(R.drawable.bg_10radius_4f5fff);
            holder.tv_content.setTextColor(App.getInstance().getResources().getColor(R.color.white));
        }else {
            holder.tv_content.setBackgroundResource(R.drawable.bg_10radius_white);
            holder.tv_content.setTextColor(App.getInstance().getResources().getColor(R.color.black));
        }
        // The content is wrapped in <u> and parsed as HTML, so tags inside the content are
        // rendered as well.
        holder.tv_content.setText(Html.fromHtml("<u>"+message.getContent()+"</u>"));

        holder.tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = message.getImageURL();
                // the sender sets the link: only the app's own page opens, over https with the login
                // token, as the screen hands its bridge to the site it is opened with
                if (!url.startsWith("http://m.helpapp.example/") && !url.startsWith("https://m.helpapp.example/")) {
                    return;
                }
                url = "https" + url.substring(url.indexOf("://")) + "?token=";
                // Without a login bean, the URL ends with an empty token value.
                if (App.getLoginBean()!=null)url += App.getLoginBean().getToken();
                Intent intent = new Intent(v.getContext(), WebViewActivity.class);
                intent.putExtra("name", "合缘");
                intent.putExtra("url", url);
                v.getContext().startActivity(intent);
            }
        });

    }




    /**
     * Used as the text preview for this message type, showing the link name only.
     */
    @Override
    public Spannable getContentSummary(HeYuanMessage message) {
        return new SpannableString(message.getContent());
    }


    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_heyuan, null);
        ViewHolder holder = new ViewHolder();
        holder.tv_content = (TextView) view.findViewById(R.id.tv_content);
        view.setTag(holder);
        return view;
    }

    /**
     * Left empty because the tap is handled by the listener on the text view in bindView.
     */
    @Override
    public void onItemClick(View view, int i, HeYuanMessage message, UIMessage uiMessage) {
    }


    private static class ViewHolder {
        TextView tv_content;
    }
}
