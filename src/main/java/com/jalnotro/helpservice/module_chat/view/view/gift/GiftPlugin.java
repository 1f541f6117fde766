/*
 * Adds a gift button to the chat input extension that opens a gift picker dialog and sends the
 * chosen gift as a GiftMessage into the current conversation. onClick stores the activity,
 * conversation type and target id in fields. sendGiftMessage reads those fields later, when the
 * dialog reports a pick, so it relies on onClick having run first for the same conversation.
 * Private chats look up cached user info for a name and portrait to hand to the dialog, while
 * other conversation types pass the target id in different argument positions. A send rejected
 * with REJECTED_BY_BLACKLIST is followed by an information notice in the same conversation.
 */
package com.jalnotro.helpservice.module_chat.view.view.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.userInfoCache.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;

public class GiftPlugin implements IPluginModule {
    private Context context;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_gift_selector);
    }

    /**
     * Holds the dialog built by the latest click; each click replaces it with a new instance.
     */
    MessageGiftDialogFragment messageGiftDialogFragment;

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        // Empty defaults reach the dialog whenever the conversation is not private or no cached
        // user info exists.
        String name = "";
        String head = "";
        if (conversationType == Conversation.ConversationType.PRIVATE) {
            // The cache lookup can return null, so name and head keep their empty defaults in that
            // case.
            UserInfo userInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (userInfo != null) {
                name = userInfo.getName();
                // A user without a portrait URI gets an empty head string rather than a null.
                head = userInfo.getPortraitUri() != null ? userInfo.getPortraitUri().toString() : "";
            }
            // Target ids containing the substring "kefu" get "6" as the fourth argument; all other
            // private targets get "3".
            if (targetId.contains("kefu")) {
                // 客服
                messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(name, head, targetId, "6", "-1", "", "1");
            } else {
                messageGiftDialogFragment = MessageGiftDialogFragment.newInstance(name, head, targetId, "3", "-1", "", "1");
            }
        } else {
            // For non-private conversations the name, head and user-id slots stay empty and the
            // target id fills both the fifth and sixth arguments.
            messageGiftDialogFragment = MessageGiftDialogFragment.newInstance("", "", "", "7", targetId, targetId, "1");
        }

        // The listener is attached just after show; each pick calls sendGiftMessage, and the
        // disMiss flag is ignored here.
        messageGiftDialogFragment.show(currentFragment.getChildFragmentManager(), "MessageGiftDialogFragment");
        messageGiftDialogFragment.setOnItemClickListener(new MessageGiftDialogFragment.OnItemClickListener() {
            @Override
            public void onSuccess(GiftsListBean.GiftBean gift, int num, String message, String groupName, String groupId, boolean disMiss) {
                sendGiftMessage(gift, num, message, groupName, groupId);
            }
        });
    }

    private void sendGiftMessage(GiftsListBean.GiftBean gift, int num, String message, String groupName, String groupId) {
        // Concatenating with "" turns the message and price into strings, so a null message is
        // sent as the text "null"; the second argument is always "1" and the last is always empty.
        GiftMessage giftMessage = GiftMessage.obtain(gift.getCode(), "1", "" + message, "" + gift.getPrice(),
                gift.getGiftsName(), groupName, groupId, gift.getIconPath(), gift.getDynamicGiftsPath(), "");
        // Uses the target id and conversation type saved by the latest onClick, with "礼物推送" as
        // push content and no push data.
        RongIM.getInstance().sendMessage(
                Message.obtain(targetId, conversationType, giftMessage)
                , "礼物推送", null, new IRongCallback.ISendMessageCallback() {

                    @Override
                    public void onAttached(Message message) {
                    }

                    @Override
                    public void onSuccess(Message message) {
                        Log.d("", "");
                    }

                    @Override
                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                        Log.d("", "");
                        // Only a blacklist rejection leads to a follow-up; every other error code
                        // is just logged.
                        if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                            // The notice text says the gift was sent but the other side rejected
                            // the message.
                            InformationNotificationMessage content = InformationNotificationMessage.obtain("礼物已送出，但此消息被对方拒绝");
                            // The notice goes to the same target with the same push content, and
                            // its own failure is only logged.
                            RongIM.getInstance().sendMessage(
                                    Message.obtain(targetId, conversationType, content),
                                    "礼物推送", null, new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {
                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            Log.d("", "");
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            Log.d("", "");
                                        }
                                    });
                        }
                    }
                });
    }

    @Override
    public String obtainTitle(Context context) {
        return "礼物";
    }

    /**
     * Empty body: onClick here opens a dialog rather than an activity, so no result is read.
     */
    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
