/*
 * Renders group activity messages in the Rong IM chat list. newView inflates the bubble layout and
 * stores a ViewHolder of its child views as the view's tag. bindView reuses that holder for each
 * shown message to fill the title, theme, time and place. It also wires the check area to open
 * ContentActivity with the message's detail and group IDs. getContentSummary supplies a fixed
 * label for places where only a short preview fits.
 */
package com.jalnotro.helpservice.module_chat.view.view.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * The annotation ties this provider to ActivityMessage content, hides the sending progress
 * indicator and turns on read state display.
 */
@ProviderTag(messageContent = ActivityMessage.class, showProgress = false, showReadState = true)
public class ActivityMessageItemProvider extends IContainerItemProvider.MessageProvider<ActivityMessage> {
    @Override
    public void bindView(View v, int position, ActivityMessage data, UIMessage message) {
        final ActivityMessage activityMessage = data;
        // The cast relies on newView having stored a ViewHolder as the tag; a view whose tag is
        // anything else fails the cast.
        ViewHolder viewHolder = (ViewHolder) v.getTag();
        viewHolder.tv_title.setText(activityMessage.getTitle());
        viewHolder.tv_content.setText("主题：" + activityMessage.getContent());
        viewHolder.tv_time.setText("时间：" + activityMessage.getTime());
        viewHolder.tv_address.setText("地点：" + activityMessage.getAddress());
        // A new listener is set on every bind, replacing the one from the view's previous message,
        // so a recycled view opens the activity of the message it now shows.
        viewHolder.ll_cheak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(v.getContext(), ContentActivity.class);
                // This key_fragment value differs from the one ActivityPlugin sends, so the two
                // entry points pass different selectors to the same ContentActivity.
                intent.putExtra("key_fragment", 393560);
                intent.putExtra("activityId", activityMessage.getDetailId());
                intent.putExtra("groupId", activityMessage.getGroupId());
                v.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public Spannable getContentSummary(ActivityMessage data) {
        return new SpannableString("[群活动]");
    }

    @Override
    public void onItemClick(View view, int position, ActivityMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_activity, null);
        ViewHolder viewHolder = new ViewHolder();
        viewHolder.tv_title = view.findViewById(R.id.tv_title);
        viewHolder.tv_content = view.findViewById(R.id.tv_content);
        viewHolder.tv_time = view.findViewById(R.id.tv_time);
        viewHolder.tv_address = view.findViewById(R.id.tv_address);
        viewHolder.ll_cheak = view.findViewById(R.id.ll_cheak);
        viewHolder.ll_parent = view.findViewById(R.id.ll_parent);
        view.setTag(viewHolder);
        return view;
    }

    private static class ViewHolder {
        TextView tv_title;
        TextView tv_content;
        TextView tv_time;
        TextView tv_address;
        LinearLayout ll_cheak;
        LinearLayout ll_parent;
    }
}
