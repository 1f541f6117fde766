/*
 * Adds a red envelope button to the chat input's extension panel. Clicking it opens
 * ContentActivity with a fragment key picked by conversation type, plus the target id and the
 * conversation type.
 */
package com.jalnotro.helpservice.module_chat.view.view.redpackte;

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
 * 发红包 扩展栏插件
 */
public class RedPacktePlugin implements IPluginModule {

    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;


    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_redpackte_selector);
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The fields are refilled from the current fragment and extension on every click, then
        // used only within this call.
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();
        Intent intent = new Intent(context, ContentActivity.class);
        // Group and private chats pass different fragment keys; any other conversation type passes
        // no key.
        if(conversationType == Conversation.ConversationType.GROUP){
            intent.putExtra("key_fragment", 20741);
        }else if(conversationType == Conversation.ConversationType.PRIVATE){
            intent.putExtra("key_fragment", 20737);
        }
        intent.putExtra("7", targetId);
        intent.putExtra("11", conversationType);
        context.startActivity(intent);
    }

    @Override
    public String obtainTitle(Context context) {
        return "红包";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

}
