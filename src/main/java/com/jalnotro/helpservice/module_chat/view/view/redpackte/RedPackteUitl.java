/*
 * Sends red packet messages and receipt notices through the Rong IM client, and changes the status
 * of a stored red packet message. The two send methods each build a message content object and
 * hand it to RongIM, only logging the outcome. upDataMessage looks the message up by its uid and
 * sets the new status on its RedPackteMessage content. It stores a copy with that content, deletes
 * the original once the copy is stored, and then posts the copy on the Rong event bus. Results
 * arrive through callbacks, so each method returns before its send or update completes.
 */
package com.jalnotro.helpservice.module_chat.view.view.redpackte;

import android.text.TextUtils;
import android.util.Log;

import com.jalnotro.helpservice.App;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

/**
 * Holds only static methods and keeps no state between calls.
 */
public class RedPackteUitl {

    /**
     * 红包通知消息
     * @param content
     * @param payUser 领取红包的用户
     * @param payUserName 领取红包的用户名字
     * @param hintContent 通知内容
     * @param payTime 领取红包时间
     * @param isPay 是否领取成功
     * @param hint 提示语类型
     * @param targetId 会话id
     * @param conversationType 单聊 群聊
     */
    public static void sendHint(String content,String payUser,String payUserName,String hintContent,String payTime,boolean isPay,int hint,String targetId,Conversation.ConversationType conversationType){
        // The notice belongs to the conversation given by targetId and conversationType, but the
        // directional send below delivers it to payUser alone; push content and push data are both
        // passed as empty strings.
        HintMessage hintMessage=HintMessage.obtain(content,payUser,payUserName,hintContent,payTime,isPay,hint,"");
        //只发给领取红包的用户
        RongIM.getInstance().sendDirectionalMessage(conversationType,targetId,hintMessage,new String[]{payUser},"","",new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {

            }
            // Success and failure are only logged under the HintMessage tag, and the caller gets
            // no result back.
            @Override
            public void onSuccess(Message message) {
                Log.d("HintMessage", "onSuccess");
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("HintMessage", "onError");
            }
        });
    }

    /**
     * 发送红包消息
     * @param content 文本
     * @param senderId
     * @param action
     * @param count
     * @param type
     * @param targetId 会话id
     * @param conversationType 单聊 群聊
     */
    public static void sendRedPackte(String content, String senderId, int action, int count, String type, String targetId, Conversation.ConversationType conversationType){
        RedPackteMessage redPackteMessage=RedPackteMessage.obtain(content,senderId,action,count,type,"");
        // The push text is "[红包] " followed by content, so content "Happy" gives "[红包] Happy";
        // push data is null, and the outcome is only logged.
        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, redPackteMessage), "[红包] " + content, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(Message message) {
            }
            @Override
            public void onSuccess(Message message) {
                Log.d("RedPackteMessage", "onSuccess");
            }
            @Override
            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                Log.d("RedPackteMessage", "onError");
            }
        });
    }

    /**
     * 修改本地消息
     * @param uid
     * @param localStatus 红包状态
     */
    public static void upDataMessage(String uid, String localStatus, String targetId) {
       // A null or empty uid ends the call at once, so no lookup is made and no callback runs.
       if(TextUtils.isEmpty(uid)){
           return;
       }
        // The lookup answers through this callback, so everything below runs after upDataMessage
        // has already returned.
        RongIMClient.getInstance().getMessageByUid(uid, new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                final Message message = (Message) o;
                // A null result is skipped without any change.
                if (o!=null&&message!=null){
                    // The content must be a RedPackteMessage and localStatus a decimal integer
                    // string such as "2"; otherwise the cast or Integer.parseInt throws inside
                    // this callback.
                    RedPackteMessage msg= (RedPackteMessage) message.getContent();
                    msg.setStatus(Integer.parseInt(localStatus));
                    message.setContent(msg);
                    message.setUId(message.getUId());
                    // The status is changed by storing a copy with the new content and the original
                    // sent time and removing the stored message. The copy keeps the original
                    // direction. Messages sent by the logged-in user go back in as outgoing and
                    // SENT; all others go back in as incoming from the original sender. The
                    // original is deleted only after the copy is stored.
                    if (message.getSenderUserId().equals(App.getLoginBean().getUserId())){
                        // The copy goes into the conversation named by targetId, not one read from
                        // the stored message, so callers pass the id of the conversation holding
                        // it; it keeps the stored message's conversation type and sent time.
                        RongIM.getInstance().insertOutgoingMessage(message.getConversationType(), targetId, Message.SentStatus.SENT, msg, message.getSentTime(), new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(final Message inserted) {
                                Log.d("insertOutgoingMessage", "onSuccess");
                                // Deletion uses the original message's id; the event is posted
                                // only when deletion succeeds, so a failed delete leaves both
                                // messages in storage and no event goes out.
                                RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        // Listeners on the Rong event bus receive the inserted
                                        // copy carrying the new status.
                                        RongContext.getInstance().getEventBus().post(inserted);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        Log.d("", "");
                                    }
                                });
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                Log.d("insertOutgoingMessage", "onError");
                            }
                        });
                    }else{
                        // Follows the same insert, delete and post order as the outgoing branch,
                        // but the copy is stored as incoming from the original sender.
                        RongIM.getInstance().insertIncomingMessage(message.getConversationType(), targetId,message.getSenderUserId(), new Message.ReceivedStatus(1), msg, message.getSentTime(), new RongIMClient.ResultCallback<Message>() {
                            @Override
                            public void onSuccess(final Message inserted) {
                                Log.d("insertIncomingMessage", "onSuccess");
                                RongIM.getInstance().deleteMessages(new int[]{message.getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                                    @Override
                                    public void onSuccess(Boolean aBoolean) {
                                        RongContext.getInstance().getEventBus().post(inserted);
                                    }

                                    @Override
                                    public void onError(RongIMClient.ErrorCode errorCode) {
                                        Log.d("", "");
                                    }
                                });
                            }
                            @Override
                            public void onError(RongIMClient.ErrorCode e) {
                                Log.d("insertIncomingMessage", "onError");
                            }
                        });
                    }
                }
            }

            // A failed lookup ends the update with no change and nothing logged.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

}
