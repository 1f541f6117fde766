/*
 * Handles the collect button shown while messages are multi-selected in a conversation. The
 * onClick method walks the checked messages, tests each with allowForward and gathers them into a
 * list. It hands that list to MessageManagaUtil.collectChatMessage and then notifies the optional
 * callback. If any checked message is rejected, nothing is collected and a dialog is shown
 * instead.
 */
package com.jalnotro.helpservice.module_chat.view.view.clickactions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.util.MessageManagaUtil;
import com.jalnotro.helpservice.module_chat.view.fragment.ConversationFragmentEx;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;

import io.rong.imkit.actions.IClickActions;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.LocationMessage;
import io.rong.message.PublicServiceMultiRichContentMessage;
import io.rong.message.PublicServiceRichContentMessage;
import io.rong.message.RichContentItem;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

public class CollectClickActions implements IClickActions {
    /**
     * Optional listener; when null, a successful collect notifies no one.
     */
    private CollectCallback collectCallback;

    public CollectClickActions() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.message_select_collect);
    }

    @Override
    public void onClick(Fragment curFragment) {
        // The fragment must be a ConversationFragmentEx, or this cast throws.
        List<Message> selectedMessages = ((ConversationFragmentEx) curFragment).getCheckedMessages();
        // The list can hold more entries than were selected, since a multi-item rich content
        // message adds one entry per non-null item.
        ArrayList<Message> list = new ArrayList<>();
        boolean allIsAllow = true;
        for (Message msg : selectedMessages) {
            // Stops at the first rejected message; the partly built list is then ignored because
            // allIsAllow is false.
            if (!allowForward(msg)) {
                allIsAllow = false;
                break;
            }
            if (msg.getContent() instanceof PublicServiceRichContentMessage) {
                if (((PublicServiceRichContentMessage) msg.getContent()).getMessage() != null) {
                    RichContentItem item = ((PublicServiceRichContentMessage) msg.getContent()).getMessage();
                    if (item != null) {
                        list.add(getRichContentMessage(item, msg));
                    }
                }
            } else if (msg.getContent() instanceof PublicServiceMultiRichContentMessage) {
                PublicServiceMultiRichContentMessage multiRichContent = (PublicServiceMultiRichContentMessage) msg.getContent();
                if (multiRichContent != null) {
                    ArrayList<RichContentItem> items = multiRichContent.getMessages();
                    if (items != null) {
                        for (RichContentItem item : items) {
                            if (item != null) {
                                list.add(getRichContentMessage(item, msg));
                            }
                        }
                    }
                }
            } else {
                list.add(msg);
            }
        }
        // Three outcomes: all allowed with a non-empty list collects once and fires the callback
        // once; any rejection shows the dialog; an empty selection does neither. Example: a text
        // then a failed message breaks the loop at the second, so the dialog appears.
        if (list.size() > 0 && allIsAllow) {
            MessageManagaUtil.collectChatMessage(list,((ConversationFragmentEx) curFragment).getActivity());
            if (collectCallback != null) {
                collectCallback.onCollect();
            }
        } else if (!allIsAllow) {
            // The dialog offers only a cancel button, which just dismisses it.
            new AlertDialog.Builder(((ConversationFragmentEx) curFragment).getActivity())
                    .setTitle("包含不可收藏的消息!")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        }
    }

    /**
     * Builds a RichContentMessage from the item's title, digest, image URL and URL, wrapped in a
     * new Message aimed at the source message's target id and conversation type.
     */
    private Message getRichContentMessage(RichContentItem item, Message msg) {
        RichContentMessage sendmessage = RichContentMessage.obtain(item.getTitle(),
                item.getDigest(),
                item.getImageUrl(),
                item.getUrl());
        return Message.obtain(msg.getTargetId(), msg.getConversationType(), sendmessage);
    }

    /**
     * 返回消息是否允许转发
     */
    private boolean allowForward(Message data) {
        // A null message or a message with null content counts as allowed; a failed or cancelled
        // send is rejected whatever its type.
        if (data != null && data.getContent() != null) {
            if (data.getSentStatus() == Message.SentStatus.FAILED || data.getSentStatus() == Message.SentStatus.CANCELED) {
                return false;
            }
            // Only these six content types pass; any other type returns false.
            if (data.getContent() instanceof TextMessage
                    || data.getContent() instanceof RichContentMessage
                    || data.getContent() instanceof ImageMessage
                    || data.getContent() instanceof VoiceMessage
                    || data.getContent() instanceof VideoMessage
                    || data.getContent() instanceof LocationMessage) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }


    public void setCollectCallback(CollectCallback collectCallback) {
        this.collectCallback = collectCallback;
    }

    public interface CollectCallback {
        void onCollect();
    }
}
