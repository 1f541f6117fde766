/*
 * Adds an activity entry to the chat input's plugin panel. When tapped, it reads the current
 * conversation's target ID from the RongExtension and starts ContentActivity with that ID as
 * groupId.
 */
package com.jalnotro.helpservice.module_chat.view.view.activity;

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

public class ActivityPlugin implements IPluginModule {
    private Context context;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_activity_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "活动";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The fields are reassigned on every click, so they always hold the conversation the
        // plugin was most recently used in.
        this.context = currentFragment.getActivity();
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        Intent intent = new Intent(context, ContentActivity.class);
        // Only the group ID is sent here, while the activity message provider also passes an
        // activity ID under its own key_fragment value.
        intent.putExtra("key_fragment", 393559);
        intent.putExtra("groupId", targetId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
