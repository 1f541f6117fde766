/*
 * Forward action for the multi-select bar in a conversation. obtainDrawable supplies its icon.
 * onClick takes the checked messages from the ConversationFragmentEx and rejects the whole
 * selection if any message fails allowForward. Otherwise it starts ContentActivity with fragment
 * key 1654 and the message list, expecting a result under SelectFriendsFragment.SELECT_RESULT.
 * This class does not handle that result.
 */
package com.jalnotro.helpservice.module_chat.view.view.clickactions;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.fragment.ConversationFragmentEx;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFriendsFragment;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.notice.NoticeMessage;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteMessage;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.ToastMaster;

import io.rong.imkit.actions.IClickActions;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.NotificationMessage;
import io.rong.message.VoiceMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-select action that forwards the checked messages: it opens the friend/group picker
 * (ContentActivity 1654) with them, and the conversation screen sends them to the chosen targets
 * when the picker returns (request code SelectFriendsFragment.SELECT_RESULT, "转发").
 */
public class ForwardClickActions implements IClickActions {

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.message_select_forward);
    }

    @Override
    public void onClick(Fragment curFragment) {
        // The cast expects the action to be attached to a ConversationFragmentEx; any other
        // fragment makes it throw ClassCastException.
        ConversationFragmentEx fragment = (ConversationFragmentEx) curFragment;
        List<Message> selectedMessages = fragment.getCheckedMessages();
        // A null or empty selection does nothing, with no toast.
        if (selectedMessages == null || selectedMessages.isEmpty()) {
            return;
        }
        ArrayList<Message> list = new ArrayList<>();
        for (Message message : selectedMessages) {
            // One disallowed message stops the whole action: with three checked messages where the
            // second is a voice, a toast shows and nothing is opened.
            if (!allowForward(message)) {
                ToastMaster.toast("包含不可转发的消息");
                return;
            }
            list.add(message);
        }
        Intent intent = new Intent(fragment.getActivity(), ContentActivity.class);
        intent.putExtra("key_fragment", 1654);
        // The current conversation's target id is passed as "userId".
        intent.putExtra("userId", fragment.getTargetId());
        intent.putExtra("userHeat", "");
        intent.putExtra("isShowDiglog", "转发");
        intent.putExtra("group_selection", true);
        intent.putExtra("showCurrentUser", true);
        // The checked messages travel as a Parcelable list in the intent.
        intent.putParcelableArrayListExtra("messageList", list);
        // Started from the fragment rather than its activity, so the result is delivered to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, SelectFriendsFragment.SELECT_RESULT);
    }

    /** Sent messages other than notices, gifts, red packets and voice may be forwarded. */
    private boolean allowForward(Message message) {
        // Messages whose sending failed or was canceled are refused whatever their content.
        if (message.getSentStatus() == Message.SentStatus.FAILED || message.getSentStatus() == Message.SentStatus.CANCELED) {
            return false;
        }
        MessageContent content = message.getContent();
        // Content of any type other than these five, for example text or an image, is allowed.
        return !(content instanceof NotificationMessage) && !(content instanceof GiftMessage)
                && !(content instanceof NoticeMessage) && !(content instanceof RedPackteMessage)
                && !(content instanceof VoiceMessage);
    }
}
