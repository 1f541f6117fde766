package com.jalnotro.helpservice.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.message.GiftsListBean;
import com.jalnotro.helpservice.module_chat.view.activity.ConversationActivity;
import com.jalnotro.helpservice.module_chat.view.fragment.ConversationFragmentEx;
import com.jalnotro.helpservice.module_chat.view.view.contacts.ContactsMessage;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.reply.ReplyTextMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.module_chat.view.view.video.VideoMessage;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.stubserver.StubServer;
import com.shizhefei.view.indicator.FixedIndicatorView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 31-34 (chat, chat extras, contacts and conversation settings, gifts), each driven through
 * the app's own screens as a logged-in, RongIM-connected user.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {

    static final Random RANDOM = new Random();

    /** Job 31: a text typed in a group chat's input and sent shows in the message list and in RongIM's history. */
    @Test
    public void job31_textSentInGroupChatShowsInListAndHistory() throws Exception {
        login();
        String group = "g" + RANDOM.nextInt(1_000_000);
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, group, "Team");

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("hello team");
        button(chat, "发送").performClick();
        Screens.idle();

        assertTrue(Screens.texts(chat.findViewById(R.id.rc_list)).contains("hello team"));
        Message sent = history(Conversation.ConversationType.GROUP, group).get(0);
        assertEquals("hello team", ((TextMessage) sent.getContent()).getContent());
        assertEquals("5", new JSONObject(((TextMessage) sent.getContent()).getExtra()).getString("rs"));
    }

    /**
     * Job 31 in private chats: the server's relation for the pair lets a text go to a friend (both
     * follow each other: rs "1") and to a stranger (rs "4"); the gift sheet lists the server's
     * gifts.
     */
    @Test
    public void job31_privateTextsGoToAFriendAndAStrangerAndGiftsShow() throws Exception {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean stranger = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.befriend(me, friend);
        String gift = "玫瑰" + RANDOM.nextInt(1_000_000);
        StubServer.publish("social/dymcVideo/queryGiftsListNew", Screens.obj("code", "G" + gift, "giftsName", gift, "price", 10));

        String[][] chats = {{friend.getUserId(), "1"}, {stranger.getUserId(), "4"}};
        for (String[] peer : chats) {
            ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer[0], "Peer");
            // the chat refuses a send (未知好友类型) until the server's answer for the pair gives its relation
            ConversationFragmentEx shown = (ConversationFragmentEx) chat.getSupportFragmentManager().findFragmentById(R.id.rong_content);
            assertTrue(Screens.await(() -> !shown.relation.isEmpty()));
            ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("你好");
            button(chat, "发送").performClick();
            Screens.idle();
            assertTrue(Screens.texts(chat.findViewById(R.id.rc_list)).contains("你好"));
            TextMessage sent = (TextMessage) history(Conversation.ConversationType.PRIVATE, peer[0]).get(0).getContent();
            assertEquals(peer[1], new JSONObject(sent.getExtra()).getString("rs"));
            if (peer[1].equals("1")) {
                plugin(chat, "礼物");
                // the 经典 page's gifts, once the server has answered the sheet's requests
                assertTrue(Screens.await(() -> {
                    View list = findInWindows(R.id.viewPager) == null ? null : findInWindows(R.id.viewPager).findViewById(R.id.mRecyclerView);
                    return list != null && ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData().stream()
                            .anyMatch(g -> gift.equals(((GiftsListBean.GiftBean) g).getGiftsName()));
                }));
            }
        }
    }

    /**
     * Job 31: a rich-content message received in a group chat is answered through its
     * long-press "回复": the text sent goes out as a reply quoting the message's title.
     */
    @Test
    public void job31_richContentMessageIsAnsweredByReply() {
        login();
        String group = "g" + RANDOM.nextInt(1_000_000);
        String title = "活动" + RANDOM.nextInt(1_000_000);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.GROUP, group, "p" + RANDOM.nextInt(1_000_000),
                new Message.ReceivedStatus(0), RichContentMessage.obtain(title, "详情", ""), null);
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, group, "Team");

        View row = text(chat.findViewById(R.id.rc_list), title);
        assertNotNull(title, row);
        while (!row.isLongClickable()) {
            row = (View) row.getParent();
        }
        row.performLongClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        int reply = Arrays.asList(shadowOf(menu).getItems()).indexOf("回复");
        assertTrue(reply >= 0);
        shadowOf(menu).clickOnItem(reply);
        Screens.idle();
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("好的");
        button(chat, "发送").performClick();
        Screens.idle();

        ReplyTextMessage sent = (ReplyTextMessage) history(Conversation.ConversationType.GROUP, group).get(0).getContent();
        assertEquals("好的", sent.getContent());
        assertEquals(title, sent.getReplyContentMsg());
    }

    /** Job 32: an image received in a private chat shows in the chat settings' "图片及视频" history. */
    @Test
    public void job32_imageOfAChatShowsInImageVideoHistory() {
        login();
        String peer = "p" + RANDOM.nextInt(1_000_000);
        Uri image = Uri.parse("file:///sdcard/DCIM/peer.jpg");
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer, peer,
                new Message.ReceivedStatus(0), ImageMessage.obtain(image, image), null);
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer, "Peer");

        chat.findViewById(R.id.imgMenu).performClick();
        Activity settings = Screens.openNext();
        settings.findViewById(R.id.llyImg_Vedio).performClick();
        Activity history = Screens.openNext();

        AbsListView grid = (AbsListView) history.findViewById(R.id.gridview);
        assertEquals(1, grid.getAdapter().getCount());
    }

    /**
     * Job 32: a received video of 75 seconds shows its length as 01:15, and a received
     * new-house share whose address is empty shows its price, in the chat's list.
     */
    @Test
    public void job32_receivedVideoAndHouseShareShowInTheChat() {
        login();
        String peer = "p" + RANDOM.nextInt(1_000_000);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer, peer, new Message.ReceivedStatus(0),
                VideoMessage.obtain(new File("/sdcard/DCIM/peer.mp4"), "", 240, 240, "http://127.0.0.1/peer.mp4", 75.4f, ""), null);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer, peer, new Message.ReceivedStatus(0),
                ShareMessage.obtain("", "120万||", "新楼盘", "h1", "20", ""), null);
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer, "Peer");

        List<String> shown = Screens.texts(chat.findViewById(R.id.rc_list));
        assertTrue(shown.toString(), shown.contains("01:15"));
        assertTrue(shown.toString(), shown.stream().anyMatch(t -> t.startsWith("价格：120万")));
    }

    /**
     * Job 33: a friend group made on the new-group page shows in the friend-group list with its
     * member count, not among the follow groups; a friend set into it (CA 1672) counts as its
     * member, shows in its grid and on its edit page (CA 1649), and 1672 and 1671 show it as theirs;
     * unticked on 1672, the friend leaves it.
     */
    @Test
    public void job33_newFriendGroupShowsInTheGroupList() {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        login();
        String[][] made = {{"1", "Idols"}, {"0", "Colleagues"}};
        Activity groups = null;
        for (String[] kind : made) {
            groups = Screens.openKey(1648, new Intent().putExtra("type", Integer.parseInt(kind[0])));
            groups.findViewById(R.id.tvNext).performClick();
            Activity create = Screens.openNext();
            ((EditText) create.findViewById(R.id.etName)).setText(kind[1]);
            create.findViewById(R.id.tvRight).performClick();
            Screens.idle();
            assertEquals("新建分组成功", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(Arrays.asList(made[1][1] + "（0）", "删除"), Screens.texts(groups.findViewById(R.id.mRecyclerView)));

        // a friend set into the group (CA 1672) counts as its member, and the group stays one row
        Activity set = Screens.openKey(1672, new Intent().putExtra("mTargetId", friend.getUserId()).putExtra("relation", "1"));
        RecyclerView choices = set.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> choices.getChildCount() == 1));
        choices.getChildAt(0).findViewById(R.id.checkBox).performClick();
        Screens.idle();
        Activity again = Screens.openKey(1648, new Intent().putExtra("type", 0));
        String name = friend.getNickName().substring(0, 3) + "...";
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(again.findViewById(R.id.mRecyclerView)).equals(Arrays.asList("Colleagues（1）", name, "删除"))));
        Activity ticked = Screens.openKey(1672, new Intent().putExtra("mTargetId", friend.getUserId()).putExtra("relation", "1"));
        assertTrue(Screens.awaitDrawn(() -> ((RecyclerView) ticked.findViewById(R.id.mRecyclerView)).getChildCount() == 1));
        assertTrue(((CheckBox) ticked.findViewById(R.id.checkBox)).isChecked());
        Activity names = Screens.openKey(1671, new Intent().putExtra("mTargetId", friend.getUserId()).putExtra("relation", "1"));
        assertTrue(Screens.awaitDrawn(() -> "Colleagues".equals(((TextView) names.findViewById(R.id.tvGroupNames)).getText().toString())));
        again.findViewById(R.id.llItem).performClick();
        Activity edit = Screens.openNext();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(edit).containsAll(Arrays.asList("组内成员（1）", friend.getNickName()))));
        ticked.findViewById(R.id.checkBox).performClick();
        Screens.idle();
        Activity left = Screens.openKey(1648, new Intent().putExtra("type", 0));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(left.findViewById(R.id.mRecyclerView)).equals(Arrays.asList("Colleagues（0）", "删除"))));
    }

    /**
     * Job 33: the add-members page of a new friend group (CA 1648 → 1650 → 1651) offers the user's
     * friend, not a user they only follow; a confirm with none picked is refused; the picked friend
     * joins the new group's members, and once it is made, unticking it on the friend's 1672 takes them out.
     */
    @Test
    public void job33_newFriendGroupOffersFriendsToAdd() throws InterruptedException {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean followed = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.follow(followed.getUserId());
        Session.befriend(me, friend);
        // 特别关心 and 不看TA的动态 ticked on the friend's chat settings (CA 1670) stay ticked, and the
        // address book marks the friend 特别关心
        Intent settings = new Intent().putExtra("mTargetId", friend.getUserId()).putExtra("relation", "1");
        Activity more = Screens.openKey(1670, settings);
        // a friend's rows say what they do
        assertTrue(Screens.texts(more).containsAll(Arrays.asList("设置备注和分组", "分享名片", "取消关注", "移除粉丝", "举报")));
        more.findViewById(R.id.cbSpecialFriends).performClick();
        more.findViewById(R.id.cbNotSeeDym).performClick();
        Screens.idle();
        Activity reopened = Screens.openKey(1670, settings);
        assertTrue(Screens.await(() -> ((CheckBox) reopened.findViewById(R.id.cbSpecialFriends)).isChecked()
                && ((CheckBox) reopened.findViewById(R.id.cbNotSeeDym)).isChecked()));
        RecyclerView book = Screens.find(Screens.openKey(86801).findViewById(R.id.frameLayout), RecyclerView.class);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(book, friend.getNickName()) != null
                && Screens.texts(Screens.rowWithText(book, friend.getNickName())).contains("特别关心")));
        Screens.openKey(1648, new Intent().putExtra("type", 0)).findViewById(R.id.tvNext).performClick();
        Activity create = Screens.openNext();
        create.findViewById(R.id.llAddMembers).performClick();
        Activity add = Screens.openNext();
        RecyclerView people = add.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(people, friend.getNickName()) != null));
        assertFalse(Screens.texts(people).contains(followed.getNickName()));
        add.findViewById(R.id.tvRight).performClick();
        assertEquals("未选择成员", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1100); // 确定 takes one tap a second
        Screens.rowWithText(people, friend.getNickName()).performClick();
        add.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(add::isFinishing));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(create.findViewById(R.id.mRecyclerView)).contains(friend.getNickName())));
        ((EditText) create.findViewById(R.id.etName)).setText("Made");
        create.findViewById(R.id.tvRight).performClick();
        View groups = Screens.openKey(1648, new Intent().putExtra("type", 0)).findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(groups).contains("Made（1）")));
        assertFalse(Screens.texts(groups).contains("（0）")); // no nameless group (the 特别关心 setting)
        Activity set = Screens.openKey(1672, new Intent().putExtra("mTargetId", friend.getUserId()).putExtra("relation", "1"));
        assertTrue(Screens.awaitDrawn(() -> set.findViewById(R.id.checkBox) != null && ((CheckBox) set.findViewById(R.id.checkBox)).isChecked()));
        set.findViewById(R.id.checkBox).performClick();
        Screens.idle();
        Activity again = Screens.openKey(1672, new Intent().putExtra("mTargetId", friend.getUserId()).putExtra("relation", "1"));
        assertTrue(Screens.awaitDrawn(() -> again.findViewById(R.id.checkBox) != null));
        assertFalse(((CheckBox) again.findViewById(R.id.checkBox)).isChecked());
    }

    /** Job 34: the chat's gift plugin opens the gift sheet, whose receiver picker opens CA 1637 for the group. */
    @Test
    public void job34_giftPluginLeadsToChoosingAGroupMemberAsReceiver() {
        login();
        String group = "g" + RANDOM.nextInt(1_000_000);
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, group, "Team");

        plugin(chat, "礼物");
        View select = findInWindows(R.id.tv_selectReceive);
        assertNotNull(select);
        select.performClick();

        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1637, next.getIntExtra("key_fragment", 0));
        assertEquals(group, next.getStringExtra("groupId"));
    }

    /**
     * Job 34: the private chat's gift sheet shows its gifts, and under them the receiver
     * and the 邦钻 balance; a (free) gift tapped is sent: 赠送成功, and the gift goes to the chat.
     */
    @Test
    public void job34_giftTappedInThePrivateChatsSheetIsSent() {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.befriend(me, friend);
        String gift = "玫瑰" + RANDOM.nextInt(1_000_000);
        StubServer.publish("social/dymcVideo/queryGiftsListNew", Screens.obj("code", "ZBLW001", "giftsName", gift, "price", 0));
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, friend.getUserId(), "Peer");
        ConversationFragmentEx shown = (ConversationFragmentEx) chat.getSupportFragmentManager().findFragmentById(R.id.rong_content);
        assertTrue(Screens.await(() -> !shown.relation.isEmpty()));

        plugin(chat, "礼物");
        View[] cell = new View[1];
        assertTrue(Screens.awaitDrawn(() -> findInWindows(R.id.fragment_tabmain_viewPager) != null
                && (cell[0] = Screens.rowWithText(findInWindows(R.id.fragment_tabmain_viewPager), gift)) != null));
        assertEquals(friend.getNickName(), ((TextView) findInWindows(R.id.tv_name)).getText().toString());
        assertEquals("0", ((TextView) findInWindows(R.id.tv_num)).getText().toString());
        cell[0].performClick();
        assertTrue(Screens.await(() -> "赠送成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(gift, ((GiftMessage) history(Conversation.ConversationType.PRIVATE, friend.getUserId()).get(0).getContent()).getGiftsName());
    }

    /** Job 32: the 个人名片 plugin's friend picker (CA 1654) shows friend B on its 好友 page; B picked and confirmed, B's card is sent to the chat. */
    @Test
    public void job32_friendPickedInThePickerIsSentAsACard() {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.befriend(me, friend);
        String group = "g" + RANDOM.nextInt(1_000_000);
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, group, "Team");
        plugin(chat, "个人名片");
        Intent ask = Screens.nextStarted();
        Activity picker = Screens.open(ContentActivity.class, ask);
        ((FixedIndicatorView) picker.findViewById(R.id.fragment_tabmain_indicator)).getItemView(1).performClick();
        View pages = picker.findViewById(R.id.fragment_tabmain_viewPager);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(pages, friend.getNickName()) != null));
        Screens.rowWithText(pages, friend.getNickName()).findViewById(R.id.ll_content).performClick();
        assertTrue(Screens.await(() -> Session.windowView(R.id.tv_comfrom) != null));
        assertEquals("发送【" + friend.getNickName() + "】的个人名片给:", ((TextView) Session.windowView(R.id.tv_title)).getText().toString());
        Session.windowView(R.id.tv_comfrom).performClick();
        shadowOf(chat).receiveResult(ask, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        Screens.idle();
        assertEquals(friend.getUserId(), ((ContactsMessage) history(Conversation.ConversationType.GROUP, group).get(0).getContent()).getUserId());
    }

    /**
     * Job 32: a second-hand house shared to friend B through the picker (CA 1654, 分享)
     * with a price and an empty address ("120万||") shows its price and an empty address in the
     * share dialog, and confirmed, the share goes to B's chat.
     */
    @Test
    public void job32_houseShareWithoutAddressIsPreviewedAndSent() {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.befriend(me, friend);
        Activity picker = Screens.openKey(1654, new Intent().putExtra("isShowDiglog", "分享").putExtra("title", "两居室")
                .putExtra("content", "120万||").putExtra("imageUrl", "").putExtra("detailId", "h" + RANDOM.nextInt(1_000_000))
                .putExtra("shareType", "二手房").putExtra("group_selection", true));
        ((FixedIndicatorView) picker.findViewById(R.id.fragment_tabmain_indicator)).getItemView(1).performClick();
        View pages = picker.findViewById(R.id.fragment_tabmain_viewPager);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(pages, friend.getNickName()) != null));
        Screens.rowWithText(pages, friend.getNickName()).findViewById(R.id.ll_content).performClick();
        assertTrue(Screens.await(() -> Session.windowView(R.id.tvComplete) != null));
        assertEquals("总价：120万\n地址：", ((TextView) Session.windowView(R.id.tvContent)).getText().toString());
        Session.windowView(R.id.tvComplete).performClick();
        assertTrue(Screens.await(() -> !history(Conversation.ConversationType.PRIVATE, friend.getUserId()).isEmpty()));
        assertEquals("120万||", ((ShareMessage) history(Conversation.ConversationType.PRIVATE, friend.getUserId()).get(0).getContent()).getContent());
    }

    // ------------------------------------------------------------------ helpers

    /** A fresh account logged in through the app's login screen, with RongIM connected. */
    static void login() {
        Session.login();
    }

    /** Opens a conversation as the app does: RongIM.startConversation's rong:// intent, resolved by the manifest. */
    static ConversationActivity openChat(Conversation.ConversationType type, String targetId, String title) {
        RongIM.getInstance().startConversation(RuntimeEnvironment.getApplication(), type, targetId, title);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        String name = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        assertEquals(ConversationActivity.class.getName(), name);
        return Screens.open(ConversationActivity.class, intent);
    }

    static List<Message> history(Conversation.ConversationType type, String targetId) {
        List<Message> out = new ArrayList<>();
        RongIM.getInstance().getHistoryMessages(type, targetId, -1, 50, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> messages) {
                out.addAll(messages);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                throw new AssertionError(e);
            }
        });
        return out;
    }

    /** The button (or other TextView) showing text under view. */
    static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static TextView button(Activity activity, String text) {
        TextView b = text(activity.findViewById(R.id.rc_extension), text);
        assertNotNull(text, b);
        return b;
    }

    /** Opens the input bar's plugin board and taps the plugin titled title. */
    static void plugin(Activity chat, String title) {
        button(chat, "+").performClick();
        Screens.idle();
        AdapterView<?> grid = grid(chat.findViewById(R.id.rc_extension));
        for (int i = 0; i < grid.getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (title.contentEquals(((TextView) cell).getText())) {
                grid.performItemClick(cell, i, i);
                Screens.idle();
                return;
            }
        }
        throw new AssertionError("no plugin " + title);
    }

    private static AdapterView<?> grid(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = grid(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static View findInWindows(int id) {
        List<View> roots = android.view.WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null && v.isShown()) {
                return v;
            }
        }
        return null;
    }

    /** Job 33 on: 移除粉丝 on the chat settings (CA 1670) of a user who only follows me (relation "3") takes the row away. */
    @Test
    public void job33_removingAFanWhoOnlyFollowsMeHidesTheRow() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean fan = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.follow(me.getUserId());
        Session.login(me.getUserNo(), Session.PASSWORD);
        Activity more = Screens.openKey(1670, new Intent().putExtra("mTargetId", fan.getUserId()).putExtra("relation", "3"));
        assertEquals(View.VISIBLE, more.findViewById(R.id.llRemoveFans).getVisibility());
        more.findViewById(R.id.llRemoveFans).performClick();
        assertTrue(Screens.await(() -> more.findViewById(R.id.llRemoveFans).getVisibility() == View.GONE));
    }

    /** Job 33 on: 设置禁言 on a group member's chat settings (CA 1670 with groupId) opens the mute screen (CA 393505) for that member. */
    @Test
    public void job33_silenceRowOpensTheMuteScreenForTheMember() {
        LoginBean member = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.login();
        Activity more = Screens.openKey(1670, new Intent().putExtra("mTargetId", member.getUserId())
                .putExtra("groupId", "g" + RANDOM.nextInt(1_000_000)));
        Screens.idle();
        more.findViewById(R.id.llSetSilence).performClick();
        Intent next = Screens.nextStarted();
        assertEquals(393505, next.getIntExtra("key_fragment", 0));
        assertEquals(member.getUserId(), next.getStringExtra("userId"));
    }

    /** Job 33 on: the address book (CA 86801) on its 粉丝 tab, turned (recreated), shows the fans list again. */
    @Test
    public void job33_addressBookTurnedShowsItsFansListAgain() {
        login();
        ActivityController<ContentActivity> book = Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 86801).putExtra("index", 2)).setup();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(book.get()).contains("搜索粉丝")));

        book.recreate();

        assertTrue(Screens.awaitDrawn(() -> Screens.texts(book.get()).contains("搜索粉丝")));
    }
}
