/*
 * Customizes the RongIM chat input extension: on init it registers the app's custom message types
 * and the item providers that render them, and per conversation it replaces the default plugin
 * list and emoticon tabs. When attached to a RongExtension it copies the host context, input
 * EditText, target id and conversation type into public fields. getPluginModules reads the copied
 * target id to choose the private-chat plugins, and the emoticon listeners read the copied
 * EditText and context at click time, so attach must come before those calls for them to see the
 * current conversation. Detaching clears only the EditText reference.
 */
package com.jalnotro.helpservice.module_chat.view.view;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;

import com.jalnotro.helpservice.module_chat.bean.ChatDataSynEvent;
import com.jalnotro.helpservice.module_chat.view.view.Image.MyGIFMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.Image.MyImageMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityMessage;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.activity.ActivityPlugin;
import com.jalnotro.helpservice.module_chat.view.view.album.AlbumMessage;
import com.jalnotro.helpservice.module_chat.view.view.album.AlbumMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.album.AlbumPlugin;
import com.jalnotro.helpservice.module_chat.view.view.checkin.CheckInMessage;
import com.jalnotro.helpservice.module_chat.view.view.checkin.CheckInMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.checkin.CheckInPlugin;
import com.jalnotro.helpservice.module_chat.view.view.collectmoney.CollectMoneyItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.collectmoney.CollectMoneyMessage;
import com.jalnotro.helpservice.module_chat.view.view.collectmoney.CollectMoneyPlugin;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsPlugin;
import com.jalnotro.helpservice.module_chat.view.view.crunchies.CrunchiesPlugin;
import com.jalnotro.helpservice.module_chat.view.view.emoticon.MyEmoticon;
import com.jalnotro.helpservice.module_chat.view.view.file.CustomFileMessage;
import com.jalnotro.helpservice.module_chat.view.view.file.CustomFileMessageProvider;
import com.jalnotro.helpservice.module_chat.view.view.file.CustomFilePlugin;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftPlugin;
import com.jalnotro.helpservice.module_chat.view.view.group.EnterGroupMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.GroupMessage;
import com.jalnotro.helpservice.module_chat.view.view.group.GroupMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.group.GroupPlugin;
import com.jalnotro.helpservice.module_chat.view.view.heyuan.HeYuanMessage;
import com.jalnotro.helpservice.module_chat.view.view.heyuan.HeYuanMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.location.BaiDuLocationItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.location.BaiDuLocationPlugin;
import com.jalnotro.helpservice.module_chat.view.view.mostbeautiful.MostBeautifulPlugin;
import com.jalnotro.helpservice.module_chat.view.view.notice.NoticeMessage;
import com.jalnotro.helpservice.module_chat.view.view.notice.NoticeMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.photo.PhotoPlugin;
import com.jalnotro.helpservice.module_chat.view.view.recall.MyRecallMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.HintMessage;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.HintMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteMessage;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPackteMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.redpackte.RedPacktePlugin;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyImageMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyImageMessageProvider;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyLocationMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyLocationMessageProvider;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyTextMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyTextMessageProvider;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyVideoMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyVideoMessageProvider;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyVoiceMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyVoiceMessageProvider;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.task.TaskPlugin;
import com.jalnotro.helpservice.module_chat.view.view.text.MyTextMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoPlugin;
import com.jalnotro.helpservice.module_chat.view.view.voice.MyVoiceMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.vote.VoteMessage;
import com.jalnotro.helpservice.module_chat.view.view.vote.VoteMessageItemProvider;
import com.jalnotro.helpservice.module_chat.view.view.vote.VotePlugin;
import com.jalnotro.helpservice.module_lovejourney.rongim.AlbumShareItemProvider;
import com.jalnotro.helpservice.module_lovejourney.rongim.AlbumShareMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.BindApplyMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.BindApplyMessageItemProvider;
import com.jalnotro.helpservice.module_lovejourney.rongim.ShowLoveMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.ShowLoveMessageProvider;
import com.jalnotro.helpservice.module_lovejourney.rongim.TaskRemindMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.TaskRemindMsgProvider;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import io.rong.imkit.DefaultExtensionModule;
import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.emoticon.EmojiTab;
import io.rong.imkit.emoticon.IEmojiItemClickListener;
import io.rong.imkit.emoticon.IEmoticonTab;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imkit.widget.provider.LocationMessageItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Extends DefaultExtensionModule so each override can let the default module run first through
 * super and then adjust or replace its result.
 */
public class MyExtensionModule extends DefaultExtensionModule {

    /**
     * Target id of the attached conversation; it starts as "", so before any attach
     * getPluginModules treats it as empty and adds every private-chat plugin.
     */
    public String userID = "";
    public Conversation.ConversationType mConversationType;

    @Override
    public List<IPluginModule> getPluginModules(Conversation.ConversationType conversationType) {
        // The default list is fetched and then cleared rather than built fresh, so the returned
        // object is the superclass's list holding only the plugins added below.
        List<IPluginModule> moduleList = super.getPluginModules(conversationType);

        //先移除所有自带的plugin，然后按照需求往里添加
        moduleList.clear();

        // A null conversationType throws NullPointerException here. Any type other than PRIVATE or
        // GROUP matches neither branch and gets the cleared, empty list.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)){ //单聊
            //图片
            moduleList.add(new PhotoPlugin());
            //视频
            moduleList.add(new VideoPlugin());
            //使用百度地图（客服会话不提供）
            if (TextUtils.isEmpty(userID) || !userID.contains("kefu")){
                moduleList.add(new BaiDuLocationPlugin());
            }
            //礼物
            moduleList.add(new GiftPlugin());

            // Same target-id test repeated so contacts and file stay after gift in list order; for
            // target "kefu_01" the list is photo, video, gift, while for "u123" it is photo,
            // video, location, gift, contacts, file.
            if (TextUtils.isEmpty(userID) || !userID.contains("kefu")){
                //个人名片
                moduleList.add(new ContactsPlugin());
                //自定义发送文件
                moduleList.add(new CustomFilePlugin());
            }

        }else if (conversationType.equals(Conversation.ConversationType.GROUP)){ //群聊
            //图片
            moduleList.add(new PhotoPlugin());
            //视频
            moduleList.add(new VideoPlugin());
            //使用百度地图
            moduleList.add(new BaiDuLocationPlugin());
            //礼物
            moduleList.add(new GiftPlugin());
            //任务
            moduleList.add(new TaskPlugin());
            // Group chats add this fixed set without any target-id check, so location, contacts
            // and file are present even where a private chat with the same id would drop them.
            moduleList.add(new CrunchiesPlugin());
            //红包
            moduleList.add(new RedPacktePlugin());
            //投票
            moduleList.add(new VotePlugin());
            //群名片
            moduleList.add(new GroupPlugin());
            //个人名片
            moduleList.add(new ContactsPlugin());
            //活动
            moduleList.add(new ActivityPlugin());
            //收款
            moduleList.add(new CollectMoneyPlugin());
            moduleList.add(new MostBeautifulPlugin());
            //相册
            moduleList.add(new AlbumPlugin());
            //签到
            moduleList.add(new CheckInPlugin());
            //自定义文件
            moduleList.add(new CustomFilePlugin());
        }
       // The same list object comes back in every case, filled for PRIVATE and GROUP and empty
       // otherwise.
       return moduleList;
    }

    /**
     * Builds two new tabs on every call, the stock EmojiTab first and MyEmoticon second; the order
     * they are added is the order returned to the extension.
     */
    @Override
    public List<IEmoticonTab> getEmoticonTabs() {
        List<IEmoticonTab> tabs = new ArrayList<>();
        EmojiTab emojiTab = new EmojiTab();
        emojiTab.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // Inserts at the cursor instead of appending, so text after the cursor shifts
                // right: with "ab|c" and emoji X the text becomes "abXc". mEditText is read at
                // click time, so it must be set by attach and not yet cleared by detach.
                int index = mEditText.getSelectionStart();
                Editable editable = mEditText.getText();
                editable.insert(index, emoji);
            }

            @Override
            public void onDeleteClick() {
                // Sends a DEL key-down through the EditText's own key handling, so deletion
                // behaves like pressing backspace at the cursor rather than editing the text
                // directly.
                mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });
        // A new MyEmoticon replaces the field on each call, so the public myEmoticon refers to the
        // tab from the latest getEmoticonTabs.
        myEmoticon = new MyEmoticon();
        myEmoticon.setOnItemClickListener(new IEmojiItemClickListener() {
            @Override
            public void onEmojiClick(String emoji) {
                // The literal "表情管理" item is a special entry that starts ContentActivity with
                // key_fragment 1656 through the context captured on attach; the isEmpty check
                // keeps equals from running on null.
                if (!TextUtils.isEmpty(emoji) && emoji.equals("表情管理")){
                    Intent intent = new Intent(context, ContentActivity.class);
                    intent.putExtra("key_fragment", 1656);
                    context.startActivity(intent);
                }else {
                    // Every other item, including null or empty, is not put into the EditText; it
                    // is posted on the default EventBus as a ChatDataSynEvent with code 3 and the
                    // item string, and any subscriber to that event decides what happens next.
                    EventBus.getDefault().post(new ChatDataSynEvent<>(3, emoji));
                }
            }

            @Override
            public void onDeleteClick() {

            }
        });

        tabs.add(emojiTab);
        tabs.add(myEmoticon);
        return tabs;
    }

    /**
     * Assigned only in getEmoticonTabs, so it is null until that method first runs.
     */
    public MyEmoticon myEmoticon;

    /**
     * super.onInit runs first so the default module's setup happens before the custom message
     * classes and then their item providers are registered.
     */
    @Override
    public void onInit(String appKey) {
        super.onInit(appKey);

        // Each call registers one custom message class with RongIM; a class added to the app must
        // be listed here as well as given a provider below.
        RongIM.registerMessageType(GiftMessage.class);
        //分享消息
        RongIM.registerMessageType(ShareMessage.class);
        //个人名片
        RongIM.registerMessageType(ContactsMessage.class);
        //群名片
        RongIM.registerMessageType(GroupMessage.class);
        //通知消息
        RongIM.registerMessageType(NoticeMessage.class);
        //活动消息
        RongIM.registerMessageType(ActivityMessage.class);
        //红包
        RongIM.registerMessageType(RedPackteMessage.class);
        //红包提示
        RongIM.registerMessageType(HintMessage.class);
        //和缘播报
        RongIM.registerMessageType(HeYuanMessage.class);
        //视屏消息
        RongIM.registerMessageType(VideoMessage.class);
        // The four lovejourney-module classes are registered here alongside the chat module's
        // types, and their providers are registered further down.
        RongIM.registerMessageType(BindApplyMessage.class);
        RongIM.registerMessageType(AlbumShareMessage.class);
        RongIM.registerMessageType(TaskRemindMessage.class);
        RongIM.registerMessageType(ShowLoveMessage.class);

        //回复消息
        RongIM.registerMessageType(ReplyTextMessage.class);
        RongIM.registerMessageType(ReplyVoiceMessage.class);
        RongIM.registerMessageType(ReplyImageMessage.class);
        RongIM.registerMessageType(ReplyVideoMessage.class);
        RongIM.registerMessageType(ReplyLocationMessage.class);
        //自定义发送文件
        RongIM.registerMessageType(CustomFileMessage.class);
        //投票消息
        RongIM.registerMessageType(VoteMessage.class);

        //相册消息
        RongIM.registerMessageType(AlbumMessage.class);
        //签到消息
        RongIM.registerMessageType(CheckInMessage.class);
        //收款消息
        RongIM.registerMessageType(CollectMoneyMessage.class);
        //进群消息
        RongIM.registerMessageType(EnterGroupMessage.class);

        //注册自定义消息模板
        RongIM.registerMessageTemplate(new GiftMessageItemProvider());
        RongIM.registerMessageTemplate(new ShareMessageItemProvider());
        RongIM.registerMessageTemplate(new ContactsItemProvider());
        // The MyText, MyVoice, MyImage, MyRecall and MyGIF providers have no matching
        // registerMessageType call in this method.
        RongIM.registerMessageTemplate(new MyTextMessageItemProvider());
        RongIM.registerMessageTemplate(new GroupMessageItemProvider());
        RongIM.registerMessageTemplate(new NoticeMessageItemProvider());
        RongIM.registerMessageTemplate(new ActivityMessageItemProvider());
        RongIM.registerMessageTemplate(new RedPackteMessageItemProvider());
        RongIM.registerMessageTemplate(new HintMessageItemProvider());
        RongIM.registerMessageTemplate(new HeYuanMessageItemProvider());
        RongIM.registerMessageTemplate(new VideoItemProvider());
        // Both the SDK's LocationMessageItemProvider and the BaiDuLocationItemProvider are
        // registered.
        RongIM.registerMessageTemplate(new LocationMessageItemProvider());
        RongIM.registerMessageTemplate(new BaiDuLocationItemProvider());
        RongIM.registerMessageTemplate(new MyVoiceMessageItemProvider());
        RongIM.registerMessageTemplate(new MyImageMessageItemProvider());
        RongIM.registerMessageTemplate(new MyRecallMessageItemProvider());

        RongIM.registerMessageTemplate(new BindApplyMessageItemProvider());
        RongIM.registerMessageTemplate(new AlbumShareItemProvider());
        RongIM.registerMessageTemplate(new TaskRemindMsgProvider());
        RongIM.registerMessageTemplate(new ShowLoveMessageProvider());
        RongIM.registerMessageTemplate(new ReplyTextMessageProvider());
        RongIM.registerMessageTemplate(new ReplyVoiceMessageProvider());
        RongIM.registerMessageTemplate(new ReplyImageMessageProvider());
        RongIM.registerMessageTemplate(new ReplyVideoMessageProvider());
        RongIM.registerMessageTemplate(new ReplyLocationMessageProvider());
        RongIM.registerMessageTemplate(new CustomFileMessageProvider());

        RongIM.registerMessageTemplate(new MyGIFMessageItemProvider());

        //投票消息
        RongIM.registerMessageTemplate(new VoteMessageItemProvider());


        //相册消息
        RongIM.registerMessageTemplate(new AlbumMessageItemProvider());
        //签到消息
        RongIM.registerMessageTemplate(new CheckInMessageItemProvider());
        //收款消息
        RongIM.registerMessageTemplate(new CollectMoneyItemProvider());

    }

    /**
     * Only delegates to the default module.
     */
    @Override
    public void onDisconnect() {
        super.onDisconnect();
    }

    /**
     * Only delegates to the default module.
     */
    @Override
    public void onConnect(String token) {
        super.onConnect(token);
    }

    /**
     * Input field of the attached extension; the emoji listeners read it on each click and detach
     * sets it to null.
     */
    public EditText mEditText;
    /**
     * Context of the attached extension, used to start ContentActivity; unlike mEditText it is not
     * cleared on detach.
     */
    public Context context;

    /**
     * getPluginModules sees the real target id only if this has run first; otherwise userID is
     * still "" and the private-chat filter adds every plugin.
     */
    @Override
    public void onAttachedToExtension(RongExtension extension) {
        super.onAttachedToExtension(extension);
        context = extension.getContext();
        mEditText = extension.getInputEditText();
        userID = extension.getTargetId();
        mConversationType = extension.getConversationType();
    }

    @Override
    public void onDetachedFromExtension() {
        super.onDetachedFromExtension();
        // Only the EditText is released; context, userID and mConversationType keep their last
        // values until the next attach overwrites them.
        mEditText = null;
    }

    /**
     * Only delegates to the default module.
     */
    @Override
    public void onReceivedMessage(Message message) {
        super.onReceivedMessage(message);
    }
}
