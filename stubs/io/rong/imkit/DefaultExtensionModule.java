// Stand-in for io.rong.imkit.DefaultExtensionModule of the RongCloud IMKit 2.x SDK: the module registered at
// RongIM.init that gives every conversation the image plugin and the emoji tab (typing into the input box).
package io.rong.imkit;

import android.view.KeyEvent;
import android.widget.EditText;

import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class DefaultExtensionModule implements IExtensionModule {
    private RongExtension extension;

    @Override
    public void onInit(String appKey) { }

    @Override
    public void onConnect(String token) { }

    @Override
    public void onAttachedToExtension(RongExtension extension) { this.extension = extension; }

    @Override
    public void onDetachedFromExtension() { extension = null; }

    @Override
    public void onReceivedMessage(Message message) { }

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        List<IPluginModule> list = new ArrayList<>();
        list.add(new ImagePlugin());
        return list;
    }

    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> list = new ArrayList<>();
        EmojiTab tab = new EmojiTab();
        tab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                EditText input = extension == null ? null : extension.getInputEditText();
                if (input != null) input.getText().insert(Math.max(0, input.getSelectionStart()), emoji);
            }

            @Override
            public void onDeleteClick() {
                EditText input = extension == null ? null : extension.getInputEditText();
                if (input != null) input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        list.add(tab);
        return list;
    }

    @Override
    public void onDisconnect() { }
}
