/*
 * Adds a "群名片" button to the chat input extension that opens a friend-selection screen set to
 * single selection with groups included, so a group card can be chosen to share into the current
 * conversation. onClick saves the activity, target id and conversation type, then starts the
 * screen for a result using SelectFriendsFragment.SELECT_RESULT as the request code. This class's
 * onActivityResult has an empty body.
 */
package com.jalnotro.helpservice.module_chat.view.view.group;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_chat.view.fragment.SelectFriendsFragment;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class GroupPlugin implements IPluginModule {
    private Context context;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_group_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        // 打开好友选择页，单选一个群进行分享
        Intent intent = new Intent(context, ContentActivity.class);
        // Passes the numeric key_fragment as is, the current target id under "userId", and an
        // empty "userHeat".
        intent.putExtra("key_fragment", 1654);
        intent.putExtra("userId", targetId);
        intent.putExtra("userHeat", "");
        // The conversation type is sent by name as a string, not as the enum.
        intent.putExtra("conversationType", conversationType.getName());
        intent.putExtra("isShowDiglog", "群名片");
        intent.putExtra("group_selection", true);
        intent.putExtra("showCurrentUser", true);
        intent.putExtra("single_selection", true);
        // Started from the fragment, so Android delivers the result to that fragment's
        // onActivityResult.
        currentFragment.startActivityForResult(intent, SelectFriendsFragment.SELECT_RESULT);
    }


    @Override
    public String obtainTitle(Context context) {
        // Matches the "isShowDiglog" value passed to the selection screen.
        return "群名片";
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
