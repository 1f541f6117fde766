/*
 * Adds a contact-card entry to the RongCloud chat input extension panel. It supplies the icon and
 * the title, and on click opens ContentActivity through the current fragment for a result. The
 * request passes the conversation's target id and type plus fixed options, with
 * SelectFriendsFragment.SELECT_RESULT as the request code. This plugin's own onActivityResult is
 * empty.
 */
package com.jalnotro.helpservice.module_chat.view.view.contacts;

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

public class ContactsPlugin implements IPluginModule {

    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // The selector drawable lets the icon change with the button's pressed or selected state.
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_contacts_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "个人名片";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The three fields are overwritten on each click and read only within this call.
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        Intent intent = new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment", 1654);
        // The conversation target id is sent under the userId key, and the conversation type is
        // sent as its name string.
        intent.putExtra("userId", targetId);
        // Fixed options follow: an empty userHeat, a label string for isShowDiglog, group
        // selection off and the current user shown.
        intent.putExtra("userHeat", "");
        intent.putExtra("conversationType", conversationType.getName());
        intent.putExtra("isShowDiglog", "名片");
        intent.putExtra("group_selection", false);
        intent.putExtra("showCurrentUser", true);
        // Started through the fragment, so the result returns to that fragment's onActivityResult
        // with this request code.
        currentFragment.startActivityForResult(intent, SelectFriendsFragment.SELECT_RESULT);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
