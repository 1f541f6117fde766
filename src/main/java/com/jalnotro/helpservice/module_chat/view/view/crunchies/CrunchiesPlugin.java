/*
 * Adds a group ranking entry to the chat input's plugin panel. It supplies the panel icon and
 * title, and on tap reads the current conversation's target id and opens ContentActivity with that
 * id as the groupId extra.
 */
package com.jalnotro.helpservice.module_chat.view.view.crunchies;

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
 * 群榜单
 */

public class CrunchiesPlugin implements IPluginModule {
    private Context context;
    private String targetId;
    private Conversation.ConversationType conversationType;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_crunchies_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "群榜单";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // These fields are refreshed on every click, so they hold the conversation the plugin was
        // last opened from.
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        Intent chooseRecommendedTemplates = new Intent(context, ContentActivity.class);
        // ContentActivity receives this int under key_fragment. The target id is sent as groupId
        // without any check of the conversation type.
        chooseRecommendedTemplates.putExtra("key_fragment", 393526);
        chooseRecommendedTemplates.putExtra("groupId", targetId);
        context.startActivity(chooseRecommendedTemplates);
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }


}
