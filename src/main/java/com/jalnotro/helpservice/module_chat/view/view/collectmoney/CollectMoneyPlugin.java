/*
 * Adds a collect-money entry to the RongCloud chat input extension panel. It supplies the icon and
 * the title, and on click opens ContentActivity for the current conversation. It starts that
 * screen without asking for a result, so onActivityResult has nothing from this flow to handle.
 */
package com.jalnotro.helpservice.module_chat.view.view.collectmoney;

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

public class CollectMoneyPlugin implements IPluginModule {

    private Context context;
    private Conversation.ConversationType conversationType;
    private String targetId;

    @Override
    public Drawable obtainDrawable(Context context) {
        // The selector drawable lets the icon change with the button's pressed or selected state.
        return ContextCompat.getDrawable(context, R.drawable.message_ext_plugin_collectmoney_selector);
    }

    @Override
    public String obtainTitle(Context context) {
        // A fixed label shown under the icon.
        return "收钱";
    }

    @Override
    public void onClick(Fragment currentFragment, RongExtension extension) {
        // The three fields are overwritten on each click. Only targetId is read afterwards, as the
        // groupId extra.
        context = currentFragment.getActivity();
        conversationType = extension.getConversationType();
        targetId = extension.getTargetId();

        Intent intent = new Intent(context, ContentActivity.class);
        // The screen is started without a request code, so no result comes back through this
        // plugin.
        intent.putExtra("key_fragment", 393529);
        intent.putExtra("groupId", targetId);
        context.startActivity(intent);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
