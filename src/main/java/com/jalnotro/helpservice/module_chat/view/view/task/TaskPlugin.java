/*
 * Adds a task entry to the chat input's plugin panel, with its icon and the title 任务; a tap opens
 * ContentActivity for the conversation being shown.
 */
package com.jalnotro.helpservice.module_chat.view.view.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;

/**
 * 任务: the group chat's plugin that opens the task screen (ContentActivity 393525) for the group.
 */
public class TaskPlugin implements IPluginModule {

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_task_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "任务";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The fragment's activity serves as context for both the Intent and the launch.
        Context context = currentFragment.getActivity();
        Intent intent = new Intent(context, ContentActivity.class);
        // ContentActivity receives 393525 under key_fragment and the conversation's target id
        // under groupId.
        intent.putExtra("key_fragment", 393525);
        intent.putExtra("groupId", extension.getTargetId());
        context.startActivity(intent);
    }

    /**
     * Left empty because the screen is opened with startActivity, so no result is delivered here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
