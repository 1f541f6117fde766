/*
 * Adds a gift button to the chat input extension. onClick records the current conversation, fills
 * a reused gift dialog with the peer's nickname and avatar, and shows it. When the dialog reports
 * a successful pick, a GiftMessage for a single gift is sent to that conversation and the dialog
 * is closed. If the send is rejected by the blacklist, an informational notice saying the gift
 * went out but the message was refused is sent instead. The conversation is kept in fields, so the
 * callbacks act on whatever conversation the most recent onClick set.
 */
package com.jalnotro.helpservice.view.message.gift;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.module_video.bean.VideoGiftsBean;
import com.jalnotro.helpservice.module_video.view.dialog.VideoGiftDialogFragment;
import com.jalnotro.helpservice.util.message.UserInfoManager;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.InformationNotificationMessage;

public class GiftPlugin implements IPluginModule {

    /**
     * Set on each onClick from the current fragment and extension, then read by the dialog
     * callback when it sends.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private VideoGiftsBean giftsBean;
    private int giftType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_gift_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "礼物";
    }

    /**
     * Created on the first click and reused afterwards, so later clicks reconfigure and reshow the
     * same dialog.
     */
    VideoGiftDialogFragment dialogFragment;

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        this.context = currentFragment.getActivity();
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        // May be null when the peer is not known locally; the nickname and avatar then stay as
        // empty strings.
        User user = UserInfoManager.getInstance().getUser(targetId);

        if (dialogFragment == null) {
            dialogFragment = VideoGiftDialogFragment.newInstance();
        }
        String nickname = "";
        String headImg = "";
        if (user != null) {
            nickname = user.getNickName();
            headImg = user.getHeadImg();
        }
        // Points the dialog at this chat's peer as receiver and passes the fixed dynamic id and
        // scene values through unchanged.
        dialogFragment.setBlack(false)
                .setDymcId("-1")
                .setSceneTarget(3)
                .setReceiveUserId(targetId)
                .setImgPath(headImg)
                .setUserName(nickname);
        dialogFragment.show(currentFragment.getChildFragmentManager(), "VideoGiftDialogFragment");
        // The listener is replaced on every click, so only the handler for the latest conversation
        // sends.
        dialogFragment.setOnItemClickListener(
                new VideoGiftDialogFragment.OnItemClickListener() {
                    @Override
                    public void onSuccess(VideoGiftsBean bean, int giftType, boolean success) {
                        // The dialog reports the gift and its type (0 diamonds, 1 coins) with the
                        // result; each success is one gift given.
                        giftsBean = bean;
                        GiftPlugin.this.giftType = giftType;
                        int num = 1;
                        if (success) {
                            // cost is the unit price. For example, price 10 and giftType 1 give
                            // cost "10", giftsNum "1" and costType "1".
                            GiftMessage giftMessage = GiftMessage.obtain(giftsBean.getCode(), num + "", giftType + "", giftsBean.getPrice() + "", giftsBean.getGiftsName(), "");
                            // Starts the send with a fixed push text and no push data; the dialog
                            // below is dismissed without waiting for the outcome.
                            RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, giftMessage), "礼物推送", null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.d("","");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.d("","");

                                    // Only the blacklist rejection gets a follow-up; other send
                                    // errors produce nothing visible to the user.
                                    if (errorCode == RongIMClient.ErrorCode.REJECTED_BY_BLACKLIST) {
                                        // A second send to the same target records in the
                                        // conversation that the gift was given even though the
                                        // message was refused.
                                        InformationNotificationMessage informationNotificationMessage = InformationNotificationMessage.obtain("礼物已送出，但此消息被对方拒绝");
                                        RongIM.getInstance().sendMessage(Message.obtain(targetId, conversationType, informationNotificationMessage), "礼物推送", null, new IRongCallback.ISendMessageCallback() {
                                            @Override
                                            public void onAttached(Message message) {

                                            }

                                            @Override
                                            public void onSuccess(Message message) {
                                                Log.d("","");
                                            }

                                            @Override
                                            public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                                Log.d("","");
                                            }
                                        });
                                    }

                                }
                            });

                            // Reached only when the dialog reports success, so a failed pick
                            // leaves the dialog open for another try.
                            dialogFragment.dismiss();
                        }
                    }
                }
        );

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
