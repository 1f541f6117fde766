/*
 * Conversation list adapter that keeps the opposite set to ConversationListAdapterEx: a
 * conversation is added only when its last message carries a parseable extra JSON whose rs is not
 * "1". Both add overloads share this rule. The collection overloads and bindView pass straight to
 * the base adapter.
 */
package com.jalnotro.helpservice.mvp.adapter.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.Collection;

import org.json.JSONObject;

public class MessageGreetingsAdapter extends ConversationListAdapter {

    Context context;

    public MessageGreetingsAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected View newView(Context context, int position, ViewGroup group) {
        return super.newView(context, position, group);
    }

    /**
     * Appending overload. Unlike ConversationListAdapterEx, super.add is called only inside the
     * check, so every other path drops the conversation.
     */
    @Override
    public void add(UIConversation data) {
        try {
            // extra stays empty for message types outside this chain, or when the message has no
            // extra, and such conversations are never added.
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

            // Only conversations with an extra whose rs is not "1" are listed here
            if (!TextUtils.isEmpty(extra)) {
                // Malformed JSON throws here. The catch only logs it, so the conversation is
                // dropped.
                JSONObject job = new JSONObject(extra);
                String rs = job.optString("rs");
                // For example, {"rs":"2"} is added, and so is {} because optString returns "".
                // {"rs":"1"} is dropped.
                if (TextUtils.isEmpty(rs) || !rs.equals("1")) {
                    super.add(data);
                }
            }
        } catch (Exception e) {
            Log.d("getGreetingsList", e.toString());
        }
    }

    /**
     * Positional overload with the same rule. Only a passing conversation is inserted at position.
     */
    @Override
    public void add(UIConversation data, int position) {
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
                    super.add(data, position);
                }
            }
        } catch (Exception e) {
            Log.d("getGreetingsList", e.toString());
        }
    }

    /**
     * Forwards the array to the base class without running the rs check itself.
     */
    @Override
    public void addCollection(UIConversation... data) {
        super.addCollection(data);
    }

    /**
     * Forwards the collection to the base class without running the rs check itself.
     */
    @Override
    public void addCollection(Collection<UIConversation> data) {
        super.addCollection(data);
    }

    /**
     * Binding is left entirely to the base adapter, with no per-conversation changes.
     */
    @Override
    protected void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
    }
}
