/*
 * Drives the chat screens, the chat settings and the private conversation list under Robolectric
 * to check the rules the chat behaviour rests on. Most tests log in, make a fresh peer or group
 * id, put messages into RongIM with sendMessage or insertIncomingMessage, open the conversation,
 * act on its views and then check toasts, started intents, RongIM history or the shown texts. The
 * conversation list tests build the list adapter directly and read back the order of its items.
 * One test swaps RxJava's IO scheduler for a queue so that a profile request answers only after
 * its row has been reused. Helpers come from ChatJobsTest and Screens.
 */
package com.jalnotro.helpservice.chat;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.module_chat.view.activity.ConversationActivity;
import com.jalnotro.helpservice.module_chat.view.adapter.ConversationListPrivateAdapter;
import com.jalnotro.helpservice.module_chat.view.view.gift.GiftMessage;
import com.jalnotro.helpservice.module_chat.view.view.heyuan.HeYuanMessage;
import com.jalnotro.helpservice.module_chat.view.view.share.ShareMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.AlbumShareMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.ShowLoveMessage;
import com.jalnotro.helpservice.module_lovejourney.rongim.TaskRemindMessage;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.ProviderContainerView;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.MentionedInfo;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;
import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;

import static com.jalnotro.helpservice.chat.ChatJobsTest.RANDOM;
import static com.jalnotro.helpservice.chat.ChatJobsTest.button;
import static com.jalnotro.helpservice.chat.ChatJobsTest.history;
import static com.jalnotro.helpservice.chat.ChatJobsTest.login;
import static com.jalnotro.helpservice.chat.ChatJobsTest.openChat;
import static com.jalnotro.helpservice.chat.ChatJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and branches the chat jobs (31-34) rest on. */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /** One of the app's own message types (its gift message) sent through RongIM comes back from the conversation's history with its fields. */
    @Test
    public void giftMessageSentThroughRongImComesBackFromHistoryWithItsFields() {
        login();
        // A random peer id gives each test its own conversation, so the history checked below
        // should hold only the messages this test puts in.
        String peer = "p" + RANDOM.nextInt(1_000_000);
        // The ten arguments come back in this same order in the joined string asserted below.
        GiftMessage gift = GiftMessage.obtain("G01", "2", "1", "30", "玫瑰", peer, "Peer",
                "http://icons/rose.png", "http://icons/rose.gif", "{\"tp\":\"A\"}");
        RongIM.getInstance().sendMessage(Message.obtain(peer, Conversation.ConversationType.PRIVATE, gift), "礼物推送", null,
                (IRongCallback.ISendMessageCallback) null);

        // Exactly one message is expected: the gift sent just above.
        List<Message> history = history(Conversation.ConversationType.PRIVATE, peer);
        assertEquals(1, history.size());
        // The gift travels under its own registered object name, not as a plain text message.
        assertEquals("ZF:giftMsg", history.get(0).getObjectName());
        // The sender recorded in history is the logged-in user, although the message was only
        // handed to RongIM.
        assertEquals(App.getLoginBean().getUserId(), history.get(0).getSenderUserId());
        GiftMessage back = (GiftMessage) history.get(0).getContent();
        // Joining all ten getters with "|" checks every field in one comparison and shows which
        // one differs on failure.
        assertEquals("G01|2|1|30|玫瑰|" + peer + "|Peer|http://icons/rose.png|http://icons/rose.gif|{\"tp\":\"A\"}",
                String.join("|", back.getGiftsNo(), back.getGiftsNum(), back.getCostType(), back.getCost(), back.getGiftsName(),
                        back.getReceiveUserId(), back.getReceiveUserName(), back.getIconPath(), back.getDynamicGiftsPath(), back.getExtra()));
    }

    /**
     * Tapped in a chat, a received 合缘 link to the app's own page opens it over https with the
     * login token, one to another host opens nothing, and a 合缘 share (type 18) opens over https.
     */
    @Test
    public void chatLinksSendTheTokenOnlyToTheAppsOwnPageOverHttps() {
        login();
        String token = App.getLoginBean().getToken();
        String peer = "p" + RANDOM.nextInt(1_000_000);
        // Two 合缘 links that differ only in host, plus a share of type "18" whose url argument is
        // empty.
        for (MessageContent m : new MessageContent[]{HeYuanMessage.obtain("http://m.helpapp.example//social/fate", "合缘", ""),
                HeYuanMessage.obtain("http://elsewhere.example/fate", "别处", ""), ShareMessage.obtain("", "摇一摇", "", "", "18", "")}) {
            // The messages are inserted as incoming from the peer, so the chat shows them as
            // received.
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer, peer,
                    new Message.ReceivedStatus(0), m, null);
        }
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer, "Peer");

        text(chat.findViewById(R.id.rc_list), "合缘").performClick();
        // The http address of the app's own page comes back as https, with the login token
        // appended as a query parameter.
        assertEquals("https://m.helpapp.example//social/fate?token=" + token, Screens.nextStarted().getStringExtra("url"));
        text(chat.findViewById(R.id.rc_list), "别处").performClick();
        // The link to the other host starts no activity at all.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The share's url is empty, so the address asserted next is one the app supplies for type
        // 18, not one taken from the message.
        chat.findViewById(R.id.tv_cheak).performClick();
        assertEquals("https://m.sharehost.example//social/fate?token=" + token, Screens.nextStarted().getStringExtra("url"));
    }

    /** A private chat whose relation the server doesn't report refuses to send, with the app's message. */
    @Test
    public void privateChatWithUnknownRelationRefusesToSend() {
        login();
        String peer = "p" + RANDOM.nextInt(1_000_000);
        // No relation is published for this random peer, so the server has none to report.
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer, "Peer");

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("hi there");
        button(chat, "发送").performClick();
        Screens.idle();

        // Besides the toast, the send must leave no trace, either in RongIM history or in the
        // message list.
        assertEquals("未知好友类型，不能发送消息", ShadowToast.getTextOfLatestToast());
        assertTrue(history(Conversation.ConversationType.PRIVATE, peer).isEmpty());
        assertFalse(Screens.texts(chat.findViewById(R.id.rc_list)).contains("hi there"));
    }

    /** "@" in a group's input opens the member picker; its "所有人" row makes the sent text mention everyone. */
    @Test
    public void mentioningAllMembersSendsAnAllMention() {
        login();
        String group = "g" + RANDOM.nextInt(1_000_000);
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, group, "Team");

        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("@");
        // Peeking leaves the intent queued, so the openNext below can still open the picker.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        // The picker screen is chosen by its key_fragment number, and the group id goes with it.
        assertEquals(393588, next.getIntExtra("key_fragment", 0));
        assertEquals(group, next.getStringExtra("groupId"));
        Activity members = Screens.openNext();
        RecyclerView list = (RecyclerView) members.findViewById(R.id.mRecyclerView);
        // The first row of the picker is the "所有人" entry.
        list.getChildAt(0).performClick();
        // The "@" typed earlier is replaced by the mention text, with a trailing space.
        assertEquals("@所有人 ", ((EditText) chat.findViewById(R.id.rc_edit_text)).getText().toString());
        button(chat, "发送").performClick();
        Screens.idle();

        TextMessage sent = (TextMessage) history(Conversation.ConversationType.GROUP, group).get(0).getContent();
        // The mention is carried in the message's MentionedInfo, not only in its text.
        assertEquals(MentionedInfo.MentionedType.ALL, sent.getMentionedInfo().getType());
    }

    /** Chat settings' "clear chat history", confirmed, deletes the conversation's messages and reports it. */
    @Test
    public void clearingChatHistoryInSettingsDeletesTheMessages() {
        login();
        String peer = "p" + RANDOM.nextInt(1_000_000);
        // One received message is put in first so there is something to clear.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer, peer,
                new Message.ReceivedStatus(0), TextMessage.obtain("old news"), null);
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer, "Peer");
        assertTrue(Screens.texts(chat.findViewById(R.id.rc_list)).contains("old news"));

        chat.findViewById(R.id.imgMenu).performClick();
        Activity settings = Screens.openNext();
        settings.findViewById(R.id.lly_clear_message).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();

        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(history(Conversation.ConversationType.PRIVATE, peer).isEmpty());
        // The open chat's list drops the cleared message as well.
        assertFalse(Screens.texts(chat.findViewById(R.id.rc_list)).contains("old news"));
    }

    /** Chat settings' "聊天记录" search finds the conversation's messages with the keyword and no others. */
    @Test
    public void searchingChatRecordsListsOnlyMatchingMessages() {
        login();
        String peer = "p" + RANDOM.nextInt(1_000_000);
        // One message matches the keyword and one does not.
        for (String text : new String[]{"apple pie tonight", "banana split"}) {
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer, peer,
                    new Message.ReceivedStatus(0), TextMessage.obtain(text), null);
        }
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer, "Peer");
        chat.findViewById(R.id.imgMenu).performClick();
        Activity settings = Screens.openNext();
        settings.findViewById(R.id.llyRecord).performClick();
        Activity search = Screens.openNext();

        ((EditText) search.findViewById(R.id.etSearch)).setText("apple");
        search.findViewById(R.id.tv_search_text).performClick();
        Activity results = Screens.openNext();

        // The whole text of the results screen is also used as the failure message of both
        // asserts.
        String shown = Screens.texts(results).toString();
        assertTrue(shown, shown.contains("apple pie tonight"));
        assertFalse(shown, shown.contains("banana split"));
    }

    /** A report sent from chat settings shows the report screen's success panel. */
    @Test
    public void reportFromChatSettingsShowsSuccess() {
        login();
        String peer = "p" + RANDOM.nextInt(1_000_000);
        ConversationActivity chat = openChat(Conversation.ConversationType.PRIVATE, peer, "Peer");
        chat.findViewById(R.id.imgMenu).performClick();
        Activity settings = Screens.openNext();
        settings.findViewById(R.id.llyReport).performClick();
        Activity report = Screens.openNext();

        report.findViewById(R.id.btn_Report).performClick();

        // The report answers asynchronously, so the success panel is polled for instead of checked
        // once.
        assertTrue(Screens.await(() -> report.findViewById(R.id.ll_ok).isShown()));
    }

    /** A friend group without a name is refused with the app's message and not made. */
    @Test
    public void friendGroupWithoutNameIsRefused() {
        login();
        // The friend groups screen, opened with type 0, starts with its empty view shown.
        Activity groups = Screens.openKey(1648, new Intent().putExtra("type", 0));
        groups.findViewById(R.id.tvNext).performClick();
        Activity create = Screens.openNext();
        ((EditText) create.findViewById(R.id.etName)).setText("   ");
        create.findViewById(R.id.tvRight).performClick();
        Screens.idle();

        assertEquals("分组名称不能为空", ShadowToast.getTextOfLatestToast());
        // The create screen stays open and the groups screen still shows its empty view.
        assertFalse(create.isFinishing());
        assertTrue(groups.findViewById(R.id.llEmpty).isShown());
    }

    /** A chat text collected from its long-press menu ("收藏") is kept by the server, as the app reports. */
    @Test
    public void textCollectedFromTheLongPressMenuIsKept() {
        login();
        String group = "g" + RANDOM.nextInt(1_000_000);
        ConversationActivity chat = openChat(Conversation.ConversationType.GROUP, group, "Team");
        ((EditText) chat.findViewById(R.id.rc_edit_text)).setText("keep this");
        button(chat, "发送").performClick();
        Screens.idle();

        // The first row of the list is the message just sent.
        ViewGroup row = (ViewGroup) ((ListView) chat.findViewById(R.id.rc_list)).getChildAt(0);
        // The long press goes to the row's message container, which opens the menu.
        Screens.find(row, ProviderContainerView.class).performLongClick();
        android.app.AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        // The item is picked by its label, so its position in the menu does not matter.
        shadowOf(menu).clickOnItem(Arrays.asList(shadowOf(menu).getItems()).indexOf("收藏"));

        assertTrue(Screens.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** "My voice" details (CA 880, as the favourites open a collected voice) show its length and refuse to play a voice without address. */
    @Test
    public void myVoiceWithoutAddressRefusesToPlay() {
        login();
        // An empty msgContent means the voice has no address; "date" holds its length.
        Activity details = Screens.openKey(880, new Intent().putExtra("type", "voice").putExtra("msgContent", "")
                .putExtra("userId", "10001").putExtra("time", "1700000000000").putExtra("date", "7"));
        TextView voice = (TextView) details.findViewById(R.id.tv_voice);
        // The length "7" is shown as 7 followed by two apostrophes.
        assertEquals("7''", voice.getText().toString());

        voice.performClick();

        assertEquals("语音不存在", ShadowToast.getTextOfLatestToast());
    }

    /**
     * A changed private conversation put back in the conversation list at its place (the indexed
     * add) is kept there only when its message's extra gives a relation ("rs").
     */
    @Test
    public void conversationPutBackAtItsPlaceIsKeptOnlyWithARelation() {
        ConversationListPrivateAdapter adapter = new ConversationListPrivateAdapter(RuntimeEnvironment.getApplication());
        // Rows are p1 with relation "1", p2 with an empty extra and p3 with relation "4".
        String[][] rows = {{"p1", "{\"tp\":\"A\",\"rs\":\"1\"}"}, {"p2", ""}, {"p3", "{\"tp\":\"A\",\"rs\":\"4\"}"}};
        for (String[] row : rows) {
            UIConversation item = new UIConversation();
            item.setConversationType(Conversation.ConversationType.PRIVATE);
            item.setConversationTargetId(row[0]);
            TextMessage text = TextMessage.obtain("hi");
            text.setExtra(row[1]);
            item.setMessageContent(text);
            // Each add goes to index 0, so the kept rows end up in reverse order: p3, then p1,
            // with p2 dropped for lacking a relation.
            adapter.add(item, 0);
        }

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i).getConversationTargetId());
        }
        assertEquals(Arrays.asList("p3", "p1"), shown);
    }

    /**
     * A conversation whose message is a love show or a task reminder (with the relation "rs" they
     * are sent with) is listed once, and one put back at its place (an album share, a love show)
     * is listed once there.
     */
    @Test
    public void loveJourneyConversationsAreListedOnceAtTheirPlace() {
        ConversationListPrivateAdapter adapter = new ConversationListPrivateAdapter(RuntimeEnvironment.getApplication());
        String extra = "{\"tp\":\"A\",\"rs\":\"1\"}";
        UIConversation[] items = new UIConversation[4];
        // All four carry the same extra with relation "1"; the first two are added at the end and
        // the last two at index 0.
        MessageContent[] contents = {ShowLoveMessage.obtain("", "他", "她", "100", "7", extra), TaskRemindMessage.obtain("hello", extra),
                AlbumShareMessage.obtain("", "u1", "", "a1", "c1", "他", "相册", "", extra), ShowLoveMessage.obtain("", "他", "她", "100", "7", extra)};
        for (int i = 0; i < items.length; i++) {
            items[i] = new UIConversation();
            items[i].setConversationType(Conversation.ConversationType.PRIVATE);
            items[i].setConversationTargetId("p" + (i + 1));
            items[i].setMessageContent(contents[i]);
        }
        // The trace runs [p1], then [p1, p2], then p3 in front giving [p3, p1, p2], then p4 in
        // front giving [p4, p3, p1, p2], with no duplicates.
        adapter.add(items[0]);
        adapter.add(items[1]);
        adapter.add(items[2], 0);
        adapter.add(items[3], 0);

        List<String> shown = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            shown.add(adapter.getItem(i).getConversationTargetId());
        }
        assertEquals(Arrays.asList("p4", "p3", "p1", "p2"), shown);
    }

    /**
     * A conversation row reused for another user (scrolled) before the first user's profile
     * answers keeps the other user's look: the VIP badge of the first stays off it.
     */
    @Test
    public void conversationRowReusedBeforeTheProfileAnswersKeepsTheNewUsersLook() {
        login();
        // Ids fall between 900000000 and 989999999, which fits in an int; only this one has a
        // published profile.
        String vip = String.valueOf(900_000_000 + RANDOM.nextInt(90_000_000));
        // The published profile gives this user VIP type "3" and level "5".
        StubServer.publish("im/queryUserInfo", Screens.obj("userId", vip, "nickName", "Vip", "vipType", "3", "vipLevel", "5"));
        ConversationListPrivateAdapter adapter = new ConversationListPrivateAdapter(RuntimeEnvironment.getApplication());
        for (String target : new String[]{vip, String.valueOf(900_000_000 + RANDOM.nextInt(90_000_000))}) {
            UIConversation item = new UIConversation();
            item.setConversationType(Conversation.ConversationType.PRIVATE);
            item.setConversationTargetId(target);
            item.setConversationContent(new SpannableString("hi"));
            TextMessage text = TextMessage.obtain("hi");
            // Both rows carry relation "4" so the adapter keeps them.
            text.setExtra("{\"tp\":\"A\",\"rs\":\"4\"}");
            item.setMessageContent(text);
            adapter.add(item);
        }
        ListView list = new ListView(RuntimeEnvironment.getApplication());
        // the profile requests wait (a slow network) until they are let through
        List<Runnable> requests = new ArrayList<>();
        // Schedulers.io() now hands its work to the list instead of running it, so each profile
        // request waits until it is run by hand.
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.from(requests::add));
        View row;
        try {
            // The row is first bound to the VIP user, which queues that user's profile request.
            row = adapter.getView(0, null, list);
            // The same row view is then reused for the second user before any request has
            // answered.
            adapter.getView(1, row, list);
        } finally {
            // The real IO scheduler is put back even if getView throws, so later code is not left
            // queueing its work.
            RxJavaHooks.setOnIOScheduler(null);
        }

        // The first queued request is the VIP user's profile, which answers only now, after the
        // reuse.
        requests.get(0).run();
        Screens.idle();

        // The profile did arrive and was stored, so the badges being hidden below is not because
        // the request failed.
        assertEquals("3", UserInfoManager.getInstance().getUser(vip).getVipType());
        assertEquals(View.GONE, row.findViewById(R.id.ivVipType).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvVipType).getVisibility());
    }

    /**
     * A file screen (CA 1569) left while its download is under way stops it: the progress still
     * on its way finds no screen, and no part of the file is left behind.
     */
    @Test
    public void fileScreenLeftDuringItsDownloadStopsIt() throws Exception {
        login();
        String name = "plan" + RANDOM.nextInt(1_000_000) + ".pdf";
        MockWebServer files = new MockWebServer();
        // 16384 bytes sent at 1024 bytes per 100 ms take about 1.6 s, so the download is still
        // under way when the screen goes.
        files.enqueue(new MockResponse().setBody(new Buffer().write(new byte[16384])).throttleBody(1024, 100, TimeUnit.MILLISECONDS));
        files.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 1569)
                .putExtra("fileName", name).putExtra("fileId", "f" + name).putExtra("remotePath", files.url("/" + name).toString());
        // The screen is created and then paused, stopped and destroyed at once, while the download
        // is only starting.
        Robolectric.buildActivity(ContentActivity.class, intent).setup().pause().stop().destroy();

        // At about 1024 bytes per 100 ms, roughly 5 KB have arrived by now, and the progress sent
        // in that time is delivered by the idle below.
        Thread.sleep(500); // the download's progress comes meanwhile
        Screens.idle();
        files.shutdown();

        // No file of that name, whole or partial, is left in the app's files directory.
        assertFalse(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).exists());
    }
}
