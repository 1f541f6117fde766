/*
 * Adds a vote entry to the chat input extension panel, with an icon from a selector drawable and
 * the fixed title "投票". On click it stores the current fragment's activity, the conversation type
 * and the target id. It then opens ContentActivity with key_fragment 393591 and the target id as
 * groupId. onActivityResult does nothing.
 */
package com.jalnotro.helpservice.module_chat.view.view.vote;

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

public class VotePlugin implements IPluginModule {
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    public VotePlugin() {
    }

    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context,R.drawable.message_ext_plugin_vote_selector);
    }

    public String obtainTitle(Context context) {
        return "投票";
    }

    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Fields are set on each click, so they always reflect the conversation the panel was last
        // opened in.
        this.context = currentFragment.getActivity();
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();

        Intent intent=new Intent(context, ContentActivity.class);
        intent.putExtra("key_fragment",393591);
        intent.putExtra("groupId",targetId);
        context.startActivity(intent);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
