/*
 * Renders the custom TaskRemindMessage in a RongIM conversation with a fixed layout that uses no
 * data from the message. The summary is a constant reminder text, and tapping the item starts
 * LJHomeActivity from the item's context.
 */
package com.jalnotro.helpservice.module_lovejourney.rongim;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_lovejourney.ui.LJHomeActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * Same display flags as the love card: portrait and read state are shown, there is no progress
 * indicator, and the summary has no sender name.
 */
@ProviderTag(messageContent = TaskRemindMessage.class, showPortrait = true, showProgress = false, showReadState = true, showSummaryWithName = false)
public class TaskRemindMsgProvider extends IContainerItemProvider.MessageProvider<TaskRemindMessage> {

    @Override
    public void bindView(View view, int i, TaskRemindMessage taskRemindMessage, UIMessage uiMessage) {
        ViewHolder holder = (ViewHolder) view.getTag();
    }

    @Override
    public Spannable getContentSummary(TaskRemindMessage data) {
        // The summary ignores the message contents, so every reminder reads the same in the
        // conversation list.
        return new SpannableString("快点来做任务了啦");
    }

    @Override
    public void onItemClick(View view, int i, TaskRemindMessage data, UIMessage uiMessage) {
        // Started from the view's context, so a new home screen opens on each tap.
        Intent intent = new Intent(view.getContext(), LJHomeActivity.class);
        view.getContext().startActivity(intent);
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // The layout is static, so the empty holder is set as the tag only to match the cast in
        // bindView.
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_task_remind, null);
        ViewHolder holder = new ViewHolder();
        view.setTag(holder);
        return view;
    }

    private static class ViewHolder {

    }
}
