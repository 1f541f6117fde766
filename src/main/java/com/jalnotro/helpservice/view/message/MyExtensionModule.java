/*
 * Customizes the RongIM chat extension. On init it registers three custom message content types
 * and the item providers that render them, plus a replacement text message provider, and it fixes
 * the set of input bar plugins. The connect, disconnect, attach, detach, emoticon and
 * received-message hooks only delegate to the default module. Everything registered in onInit is
 * added after the default module's own setup.
 */
package com.jalnotro.helpservice.view.message;

import android.util.Log;
import android.view.View;

import com.jalnotro.helpservice.view.message.contacts.ContactsItemProvider;
import com.jalnotro.helpservice.view.message.contacts.ContactsMessage;
import com.jalnotro.helpservice.view.message.gift.GiftMessage;
import com.jalnotro.helpservice.view.message.gift.GiftMessageItemProvider;
import com.jalnotro.helpservice.view.message.gift.GiftPlugin;
import com.jalnotro.helpservice.view.message.gift.IGiftClickListener;
import com.jalnotro.helpservice.module_chat.view.view.location.BaiDuLocationPlugin;
import com.jalnotro.helpservice.module_chat.view.view.photo.PhotoPlugin;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.text.MyTextMessageItemProvider;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.plugin.ImagePlugin;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public class MyExtensionModule extends DefaultExtensionModule {
    private static final String TAG = "MyExtensionModule";

    /**
     * 初始化扩展模块，注册自定义消息类型和消息模板。
     *
     * @param appKey  应用的 Key。
     */
    @Override
    public void onInit(String appKey) {
        // The default init runs first, so the base module's setup is done before the custom types
        // and templates below are added.
        super.onInit(appKey);
        //注册自定义消息类型
        RongIM.registerMessageType(GiftMessage.class);
        RongIM.registerMessageType(ShareMessage.class);
        RongIM.registerMessageType(ContactsMessage.class);

        //注册自定义消息模板
        RongIM.registerMessageTemplate(new GiftMessageItemProvider(new IGiftClickListener() {
            // Gift taps only log; any action on tap belongs here.
            @Override
            public void onGiftClick(View v, GiftMessage data) {
                Log.d(TAG, "onGiftClick");
            }
        }));
        // The chat module's share provider opens the shared item itself when tapped.
        RongIM.registerMessageTemplate(new ShareMessageItemProvider());

        // Renders ContactsMessage cards. Each bind also starts a profile lookup for the card's
        // user.
        RongIM.registerMessageTemplate(new ContactsItemProvider());

        //文字消息修改
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());

    }

    /**
     * This hook and the connect, attach, detach and received-message hooks below add nothing
     * beyond calling the default module.
     */
    @Override
    public void onDisconnect() {
        super.onDisconnect();
        //断开连接时的操作
    }

    @Override
    public void onConnect(String token) {
        super.onConnect(token);
        //连接融云成功
    }

    /**
     * <p>连接到 RongExtension。</p>
     * <p>建议可以在 {@link #onAttachedToExtension(RongExtension)} 中实现收发消息等广播的注册。
     *
     * @param extension RongExtension。
     */
    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
    }

    /**
     * <p>与 RongExtension 断开连接。</p>
     * <p>如果在 {@link #onAttachedToExtension(RongExtension)} 注册收发消息等广播，请在该方法中做相应的销毁操作。</p>
     */
    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
        //断开连接时的操作
    }

    /**
     * 获取输入栏展示的插件模块。
     *
     * @param type     会话类型。
     * @return 输入栏展示的模块列表。
     **/
    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType type) {
        // The default list for the conversation type is cleared instead of filtered, so every
        // default plugin is dropped whatever the type is. Only the four added below appear, in
        // this order: image, photo, location, gift.
        List<IPluginModule> pluginModuleList = super.getPluginModules(type);
        //用来移除不希望在界面上显示的额模块
        pluginModuleList.clear();
        //定义你需要显示的模块
        pluginModuleList.add(new ImagePlugin());
        pluginModuleList.add(new PhotoPlugin());
        pluginModuleList.add(new BaiDuLocationPlugin());
        pluginModuleList.add(new GiftPlugin());
        return pluginModuleList;
    }

    /**
     * 获取 表情展示 列表。
     *
     * @return 表情展示列表。
     */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        // Emoticon tabs stay the default set.
        return super.getEmoticonTabs();
    }

    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
        //接收到消息
    }


}
