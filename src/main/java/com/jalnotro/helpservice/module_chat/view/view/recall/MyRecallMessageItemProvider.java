/*
 * Replaces the default display of recall notices with a centered line, shown without a portrait.
 * The line says who recalled the message: the current user, an admin, or another user by name,
 * falling back to their raw id. For the current user's own recall, an edit link appears when the
 * message extra holds a "recallText". Tapping the link posts the raw extra on EventBus as a type-1
 * ChatDataSynEvent. The link is hidden again once more than two minutes have passed since the
 * recall. getContentSummary(Context, …) builds the same wording for the conversation list.
 */
package com.jalnotro.helpservice.module_chat.view.view.recall;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.bean.ChatDataSynEvent;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.UserInfo;
import io.rong.message.RecallNotificationMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * centerInHorizontal with showPortrait and showSummaryWithName off makes the notice a centered
 * system-style line instead of a chat bubble.
 */
@ProviderTag(messageContent = RecallNotificationMessage.class, showProgress = false, showWarning = false, centerInHorizontal = true, showPortrait = false, showSummaryWithName = false)
public class MyRecallMessageItemProvider extends IContainerItemProvider.MessageProvider<RecallNotificationMessage> {
    public MyRecallMessageItemProvider() {
    }

    public void bindView(View v, int position, final RecallNotificationMessage content, final UIMessage message) {
        final ViewHolder holder = (ViewHolder)v.getTag();
        // The edit link starts hidden on every bind, because recycled rows may still have it
        // visible. It becomes visible only through the recallText check below.
        holder.tv_edit.setVisibility(View.GONE);
        String text = null;
        if(content != null && message != null) {
            // Only the operator who recalled the message can get the edit link. Admins and other
            // users just get the notice text.
            if(content.getOperatorId().equals(RongIM.getInstance().getCurrentUserId())) {
                text = content.isAdmin()?RongContext.getInstance().getString(R.string.rc_admin_recalled_a_message):RongContext.getInstance().getString(R.string.rc_you_recalled_a_message);

                try {
                    // The edit button shows only when the message extra holds a non-empty
                    // "recallText". With an empty extra, the button stays hidden.
                    if(!TextUtils.isEmpty(message.getExtra())) {
                        JSONObject extraJson = new JSONObject(message.getExtra());
                        String recallText = extraJson.optString("recallText");
                        if(!TextUtils.isEmpty(recallText)) {
                            holder.tv_edit.setVisibility(View.VISIBLE);
                        }else{
                            holder.tv_edit.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The extra is read when the link is clicked, not when the row is bound.
                        EventBus.getDefault().post(new ChatDataSynEvent<String>(1, message.getExtra()));
                    }
                });
            } else {
                // Without a cached user name the operator id itself is shown. The admin wording is
                // used only when a name is available.
                UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(content.getOperatorId());
                if(userInfo != null && userInfo.getName() != null) {
                    text = content.isAdmin()?RongContext.getInstance().getString(R.string.rc_admin_recalled_message):(userInfo.getName() + RongContext.getInstance().getString(R.string.rc_recalled_a_message));
                } else {
                    text = content.getOperatorId() + RongContext.getInstance().getString(R.string.rc_recalled_a_message);
                }
            }

            holder.contentTextView.setText(text);
            //判断消息撤回时间是否大于两分钟
            if (System.currentTimeMillis() - content.getRecallActionTime() > 2 * 60 * 1000){
                holder.tv_edit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Mirrors the text logic in bindView for the conversation list. It returns null when data is
     * null or the operator id is empty.
     */
    public Spannable getContentSummary(Context context, RecallNotificationMessage data) {
        if(data == null) {
            return null;
        } else {
            String s = null;
            if(!TextUtils.isEmpty(data.getOperatorId())) {
                if(data.getOperatorId().equals(RongIM.getInstance().getCurrentUserId())) {
                    s = data.isAdmin()?RongContext.getInstance().getString(R.string.rc_admin_recalled_a_message):RongContext.getInstance().getString(R.string.rc_you_recalled_a_message);
                } else {
                    UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(data.getOperatorId());
                    if(userInfo != null && userInfo.getName() != null) {
                        s = data.isAdmin()?RongContext.getInstance().getString(R.string.rc_admin_recalled_message):(userInfo.getName() + RongContext.getInstance().getString(R.string.rc_recalled_a_message));
                    } else {
                        s = data.getOperatorId() + context.getString(R.string.rc_recalled_a_message);
                    }
                }
                return new SpannableString(s);
            }

            return null;
        }
    }

    /**
     * Returns nothing for the single-argument form, so list summaries come from the Context
     * overload above.
     */
    public Spannable getContentSummary(RecallNotificationMessage data) {
        return null;
    }

    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_recall, (ViewGroup)null);
        MyRecallMessageItemProvider.ViewHolder holder = new MyRecallMessageItemProvider.ViewHolder();
        holder.contentTextView = (TextView)view.findViewById(R.id.rc_msg);
        holder.tv_edit = (TextView)view.findViewById(R.id.tv_edit);
        // LinkMovementMethod lets any links in the notice text respond to taps.
        holder.contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
        view.setTag(holder);
        return view;
    }

    /**
     * Taps and long presses on recall notices do nothing.
     */
    public void onItemClick(View view, int position, RecallNotificationMessage data, UIMessage message) {
    }

    public void onItemLongClick(final View view, final int position, RecallNotificationMessage data, final UIMessage message) {
    }

    private static class ViewHolder {
        TextView contentTextView;
        TextView tv_edit;
    }
}
