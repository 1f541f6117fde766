/*
 * Adds a check-in entry to the chat input's extension panel. The obtainDrawable and obtainTitle
 * methods supply its icon and label. The onClick method starts ContentActivity for the current
 * conversation.
 */
package com.jalnotro.helpservice.module_chat.view.view.checkin;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class CheckInPlugin implements IPluginModule {
    /**
     * Filled on each click, so they hold the values from the most recent click only.
     */
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;
    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_checkin_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "打卡";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The fragment's activity serves as the context for starting the next screen.
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent groupInfoIntent = new Intent(context, ContentActivity.class);
        // Passes 393506 under "key_fragment", a different value from the 393507 sent when a
        // check-in message is tapped.
        groupInfoIntent.putExtra("key_fragment", 393506);
        groupInfoIntent.putExtra("groupId", targetId);
        context.startActivity(groupInfoIntent);
    }

    /**
     * Nothing is handled here because onClick starts the activity without requesting a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
