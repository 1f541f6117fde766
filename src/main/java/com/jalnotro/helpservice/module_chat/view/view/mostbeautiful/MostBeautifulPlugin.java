/*
 * Adds a chat extension button with its own icon and the fixed title "本群最美". Tapping it takes the
 * hosting activity, the conversation type and the conversation's target id from the extension,
 * stores them in the fields, and opens ContentActivity. The activity gets a numeric "key_fragment"
 * selector and the target id as "groupId". Results returned to onActivityResult are ignored.
 */
package com.jalnotro.helpservice.module_chat.view.view.mostbeautiful;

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

/**
 * 本群最美
 */
public class MostBeautifulPlugin implements IPluginModule {

    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_mostbeautiful_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "本群最美";
    }

    @Override
    public void onClick(Fragment fragment, RongExtension rongExtension) {
        // The hosting activity is the context for starting ContentActivity, so the click must
        // arrive while the fragment is attached.
        this.context = fragment.getActivity();
        this.conversationType = rongExtension.getConversationType();
        this.targetId = rongExtension.getTargetId();
        Intent intent = new Intent(context, ContentActivity.class);
        // ContentActivity reads this integer to pick which screen to show, so it must match the
        // value it expects.
        intent.putExtra("key_fragment", 393528);
        intent.putExtra("groupId",targetId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
