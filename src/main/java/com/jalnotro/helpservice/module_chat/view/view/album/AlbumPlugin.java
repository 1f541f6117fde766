/*
 * Adds a group album entry to the chat input's plugin panel. When tapped, it starts
 * ContentActivity with the current conversation's target ID as groupId.
 */
package com.jalnotro.helpservice.module_chat.view.view.album;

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

public class AlbumPlugin implements IPluginModule {
    private Context context;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_album_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "群相册";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // Context, type and target are reassigned on each click, so they hold the conversation the
        // plugin was last used in.
        this.context = currentFragment.getActivity();
        this.conversationType = extension.getConversationType();
        this.targetId = extension.getTargetId();
        Intent intent = new Intent(context, ContentActivity.class);
        // This key_fragment value differs from both values the album message provider sends, so
        // the plugin and a tapped album message pass different selectors.
        intent.putExtra("key_fragment", 393509);
        intent.putExtra("groupId", targetId);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }
}
