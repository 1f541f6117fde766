/*
 * Filters IMKit's conversation list so it keeps conversations whose last message's extra JSON has
 * rs equal to "1", along with those that have no extra at all. It also gives five fixed
 * system-style conversations their unread counts from App and their own avatars. Both add
 * overloads apply the same rs check before handing the item to the base adapter. bindView changes
 * the conversation data before the base binding and the avatar after it.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.message.contacts.ContactsMessage;
import com.jalnotro.helpservice.view.message.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;

import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.adapter.ConversationListAdapter;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import org.json.JSONObject;

public class ConversationListAdapterEx extends ConversationListAdapter {

    private static final String TAG = "ConversationListAdapterEx";

    Context mContext;
    LayoutInflater mInflater;

    public ConversationListAdapterEx(Context context) {
        super(context);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Positional overload. A conversation that passes the rs check is inserted at position.
     */
    @Override
    public void add(UIConversation data, int position) {
        try {
            // extra starts empty. Message types outside this chain, or an empty extra, skip the rs
            // check, and the conversation is added.
            String extra = "";
            if (data.getMessageContent() instanceof TextMessage) {
                TextMessage mTextMessage = (TextMessage) data.getMessageContent();
                extra = mTextMessage.getExtra();
            } else if (data.getMessageContent() instanceof LocationMessage) {
                LocationMessage mLocationMessage = (LocationMessage) data.getMessageContent();
                extra = mLocationMessage.getExtra();
            } else if (data.getMessageContent() instanceof ImageMessage) {
                ImageMessage mImageMessage = (ImageMessage) data.getMessageContent();
                extra = mImageMessage.getExtra();
            } else if (data.getMessageContent() instanceof VoiceMessage) {
                VoiceMessage mVoiceMessage = (VoiceMessage) data.getMessageContent();
                extra = mVoiceMessage.getExtra();
            } else if (data.getMessageContent() instanceof RichContentMessage) {
                RichContentMessage mRichContentMessage = (RichContentMessage) data.getMessageContent();
                extra = mRichContentMessage.getExtra();
            } else if (data.getMessageContent() instanceof GiftMessage) {
                GiftMessage mContactsMessage = (GiftMessage) data.getMessageContent();
                extra = mContactsMessage.getExtra();
            } else if (data.getMessageContent() instanceof ShareMessage) {
                ShareMessage mContactsMessage = (ShareMessage) data.getMessageContent();
                extra = mContactsMessage.getExtra();
            } else if (data.getMessageContent() instanceof ContactsMessage) {
                ContactsMessage mContactsMessage = (ContactsMessage) data.getMessageContent();
                extra = mContactsMessage.getExtra();
            }

            // Only conversations whose extra carries rs == "1" are listed here
            if (!TextUtils.isEmpty(extra)) {
                // Malformed JSON throws here. The catch only logs it and execution falls through
                // to super.add, so a conversation with unparseable extra is still added.
                JSONObject job = new JSONObject(extra);
                String rs = job.optString("rs");
                // For example, {"rs":"0"} returns without adding, and so does {} because optString
                // gives "". {"rs":"1"} falls through and is added.
                if (TextUtils.isEmpty(rs) || !rs.equals("1")) {
                    return;
                }
            }
        } catch (Exception e) {
            Log.d("getGreetingsList", e.toString());
        }
        // This is reached when the check passes, when extra is empty, or when the check threw.
        super.add(data, position);
    }

    /**
     * Appending overload that uses the same extra/rs rule as the positional one.
     */
    @Override
    public void add(UIConversation data) {
        try {
            String extra = "";
            if (data.getMessageContent() instanceof TextMessage) {
                TextMessage mTextMessage = (TextMessage) data.getMessageContent();
                extra = mTextMessage.getExtra();
            } else if (data.getMessageContent() instanceof LocationMessage) {
                LocationMessage mLocationMessage = (LocationMessage) data.getMessageContent();
                extra = mLocationMessage.getExtra();
            } else if (data.getMessageContent() instanceof ImageMessage) {
                ImageMessage mImageMessage = (ImageMessage) data.getMessageContent();
                extra = mImageMessage.getExtra();
            } else if (data.getMessageContent() instanceof VoiceMessage) {
                VoiceMessage mVoiceMessage = (VoiceMessage) data.getMessageContent();
                extra = mVoiceMessage.getExtra();
            } else if (data.getMessageContent() instanceof RichContentMessage) {
                RichContentMessage mRichContentMessage = (RichContentMessage) data.getMessageContent();
                extra = mRichContentMessage.getExtra();
            } else if (data.getMessageContent() instanceof GiftMessage) {
                GiftMessage mContactsMessage = (GiftMessage) data.getMessageContent();
                extra = mContactsMessage.getExtra();
            } else if (data.getMessageContent() instanceof ShareMessage) {
                ShareMessage mContactsMessage = (ShareMessage) data.getMessageContent();
                extra = mContactsMessage.getExtra();
            } else if (data.getMessageContent() instanceof ContactsMessage) {
                ContactsMessage mContactsMessage = (ContactsMessage) data.getMessageContent();
                extra = mContactsMessage.getExtra();
            }

            if (!TextUtils.isEmpty(extra)) {
                JSONObject job = new JSONObject(extra);
                String rs = job.optString("rs");
                if (TextUtils.isEmpty(rs) || !rs.equals("1")) {
                    return;
                }
            }
        } catch (Exception e) {
            Log.d("getGreetingsList", e.toString());
        }

        super.add(data);
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    /**
     * An empty target id returns before super.bindView, so the row is left as it was and not
     * filled for this conversation.
     */
    @Override
    protected void bindView(View v, int position, UIConversation data) {
        String targetId = data.getConversationTargetId();
        if (TextUtils.isEmpty(targetId)) {
            return;
        }
        // Each of the five fixed target ids takes its unread count from a matching App field and
        // uses counting reminders. These are set before super.bindView so the base binding
        // displays them.
        if (targetId.equals("系统通知")) {
            data.setUnReadMessageCount(App.getInstance().unRead_XTTZ);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
        } else if (targetId.equals("钱包消息")) {
            data.setUnReadMessageCount(App.getInstance().unRead_QBXX);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
        } else if (targetId.equals("活动消息")) {
            data.setUnReadMessageCount(App.getInstance().unRead_HDXX);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
        } else if (targetId.equals("互动通知")) {
            data.setUnReadMessageCount(App.getInstance().unRead_HDTZ);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
        } else if (targetId.equals("陌生人消息")) {
            data.setUnReadMessageCount(App.getInstance().unRead_MSRXX);
            data.setUnreadType(UIConversation.UnreadRemindType.REMIND_WITH_COUNTING);
        }
        // The base binding runs first. The avatar below then replaces whatever avatar it set for
        // these five ids.
        super.bindView(v, position, data);
        // The holder comes from the view's tag, which the base adapter attaches when it creates
        // the row.
        ConversationListAdapter.ViewHolder holder = (ConversationListAdapter.ViewHolder) v.getTag();
        if (targetId.equals("系统通知")) {
            holder.leftImageView.setAvatar(null, R.mipmap.message_xitongtongzhi);
        } else if (targetId.equals("钱包消息")) {
            holder.leftImageView.setAvatar(null, R.mipmap.message_qianbaotongzhi);
        } else if (targetId.equals("活动消息")) {
            holder.leftImageView.setAvatar(null, R.mipmap.message_huodongtongzhi);
        } else if (targetId.equals("互动通知")) {
            holder.leftImageView.setAvatar(null, R.mipmap.message_hudongtongzhi);
        } else if (targetId.equals("陌生人消息")) {
            holder.leftImageView.setAvatar(null, R.mipmap.message_dazhaohuxiaoxi);
        }
    }
}
