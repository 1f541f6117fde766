/*
 * Wraps two RongIM conversation settings behind static helpers: pinning a conversation to the top
 * of the list and switching its notification mode. Each helper hands the request to the RongIM
 * singleton with a callback that does nothing visible on success and shows a failure toast through
 * ToastMaster on error. The Context argument is used only for that toast.
 */
package com.jalnotro.helpservice.util.message;

import android.content.Context;
import android.text.TextUtils;

import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 融云相关操作
 */
public class OperationRong {

    /**
     * 设置置顶
     */
    public static void setConversationTop(final Context context, Conversation.ConversationType conversationtype,
                                          final String targetId, final boolean isTop) {

        // 判断会话ID不为空&IM实例不为空
        if (!TextUtils.isEmpty(targetId) && RongIM.getInstance() != null) {
            // 设置置顶回调
            RongIMClient.ResultCallback<Boolean> callback = new RongIMClient.ResultCallback<Boolean>() {
                // A successful pin gives no feedback to the user.
                @Override
                public void onSuccess(Boolean bool) {
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    // context is read inside this anonymous callback, which is why the parameter
                    // is declared final.
                    ToastMaster.toast(context, "设置失败");
                }
            };

            // This runs only when targetId is non-empty and the RongIM instance exists. Otherwise
            // the method returns with no call and no toast.
            RongIM.getInstance().setConversationToTop(conversationtype, targetId, isTop, callback);
        }
    }

    /**
     * 设置会话免打扰
     */
    public static void setConverstionNotif(Context context, Conversation.ConversationType conversationType, String targetId, boolean isOpen) {
        Conversation.ConversationNotificationStatus converstnNotificationStatus;
        // isOpen true selects DO_NOT_DISTURB, which mutes the conversation; false restores NOTIFY.
        if (isOpen) {
            converstnNotificationStatus = Conversation.ConversationNotificationStatus.DO_NOT_DISTURB;
        } else {
            converstnNotificationStatus = Conversation.ConversationNotificationStatus.NOTIFY;
        }
        // This call is made unconditionally, and targetId is passed through as given.
        RongIM.getInstance().setConversationNotificationStatus(conversationType, targetId,
                converstnNotificationStatus,
                new RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus>() {
                    @Override
                    public void onSuccess(Conversation.ConversationNotificationStatus conversationNotificationStatus) {
                        // The returned status is compared against both modes, but neither branch
                        // does anything, so a success shows nothing.
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.DO_NOT_DISTURB){
                        }
                        if (conversationNotificationStatus == Conversation.ConversationNotificationStatus.NOTIFY){
                        }
                    }
                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        // context is captured here without a final modifier, so it must stay
                        // effectively final; reassigning the parameter in this method would stop
                        // this from compiling.
                        ToastMaster.toast(context, "设置失败");
                    }
                });
    }
}
