/*
 * Adds a file entry, with a selector icon and the title 文件, to the chat extension panel. A click
 * first asks for READ_EXTERNAL_STORAGE through MyPermissionsUtils. Only once that permission is
 * granted does it record the current activity, conversation type and target id and open
 * ContentActivity for a result.
 */
package com.jalnotro.helpservice.module_chat.view.view.file;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.MyPermissionsUtils;

import io.rong.imkit.RongExtension;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class CustomFilePlugin implements IPluginModule {
    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_file_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        return "文件";
    }

    @Override
    public void onClick(final Fragment fragment, final RongExtension rongExtension) {
        MyPermissionsUtils.requestPermissions(fragment.getActivity(),
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                null,
                new MyPermissionsUtils.JoinFunctionObserver() {
                    @Override
                    public void onGranted() {
                        // These fields are filled only inside onGranted, so they stay null until
                        // the first click whose permission request succeeds.
                        context = fragment.getActivity();
                        conversationType = rongExtension.getConversationType();
                        targetId = rongExtension.getTargetId();

                        Intent intent = new Intent(fragment.getActivity(), ContentActivity.class);
                        // The activity is started from the fragment with key_fragment 1568, so its
                        // result goes to the fragment's onActivityResult under request code 10001.
                        intent.putExtra("key_fragment", 1568);
                        fragment.startActivityForResult(intent, 10001);
                    }
                });
    }

    @Override
    public void onActivityResult(int i, int i1, Intent intent) {

    }
}
