package com.jalnotro.helpservice.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 30: the message centre, from the messages tab through the system notices to a notice's details. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    static final Random RANDOM = new Random();

    /**
     * Job 30: messages tab → 系统 (CA 1538) shows the server's latest system notice; 系统通知 (CA 1543)
     * lists it; tapping it opens its details (CA 1557) with its text.
     */
    @Test
    public void systemNoticeShowsThroughMessageCentreToItsDetails() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        String uid = "n" + RANDOM.nextInt(1_000_000);
        notice(me.getUserId(), uid, "101", "账号安全提醒", "您的账号在新设备登录", "1");
        JsonObject details = new JsonObject();
        details.addProperty("uid", uid);
        details.addProperty("title", "账号安全提醒");
        details.addProperty("content", "您的账号在新设备登录");
        details.addProperty("pushDt", "2024-05-01 10:00");
        StubServer.publish("user/notice/systemNoticeDetails", details);

        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbMe).performClick();
        Screens.idle();
        main.findViewById(R.id.ll_notice_system).performClick();
        Activity system = Screens.openNext();
        assertEquals(1538, system.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(Screens.texts(system).toString(), Screens.texts(system).contains("您的账号在新设备登录"));

        system.findViewById(R.id.ll_system_notification).performClick();
        Activity list = Screens.openNext();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.texts(list).toString(), Screens.texts(rows).contains("账号安全提醒"));

        rows.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(1557, next.getIntExtra("key_fragment", 0));
        assertEquals(uid, next.getStringExtra("uid"));
        Activity shown = Screens.openNext();
        assertTrue(Screens.texts(shown).toString(), Screens.texts(shown).contains("您的账号在新设备登录"));
    }

    /**
     * Job 30: the messages tab lists a chat with its peer's name (as the app's user info provider
     * asks the server for it), last message and time; its search bar finds the chat's record; its
     * own-page button opens my home page.
     */
    @Test
    public void messagesTabListsSearchesAndOpensMyPage() {
        LoginBean peer = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean me = Session.login();
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer.getUserId(), peer.getUserId(),
                new Message.ReceivedStatus(0), TextMessage.obtain("周末去爬山吗"), null);
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbMe).performClick();
        Screens.idle();
        View chats = main.findViewById(R.id.rc_list);
        assertTrue(Screens.await(() -> Screens.texts(chats).containsAll(Arrays.asList(peer.getNickName(), "周末去爬山吗"))));
        assertTrue(Screens.texts(chats).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));

        main.findViewById(R.id.ll_search).performClick();
        Activity search = Screens.openNext();
        ((EditText) search.findViewById(R.id.etSearch)).setText("爬山");
        search.findViewById(R.id.tv_search_text).performClick();
        Activity found = Screens.openNext();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(found).contains("1条匹配的消息")));

        main.findViewById(R.id.img_personal).performClick();
        Activity page = Screens.openNext();
        assertEquals(me.getUserId(), page.getIntent().getStringExtra("UserId"));
        assertTrue(Screens.await(() -> Screens.texts(page).contains(me.getNickName())));
    }

    /**
     * Job 30 on (issue 58): 招呼消息 (CA 1540) lists a chat whose last message came from a stranger
     * (rs "4"), and not one from a friend (rs "1").
     */
    @Test
    public void greetingsListTheStrangersChatNotTheFriends() {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean stranger = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.login();
        String[][] chats = {{friend.getUserId(), "1", "周末见"}, {stranger.getUserId(), "4", "你好"}};
        for (String[] chat : chats) {
            TextMessage text = TextMessage.obtain(chat[2]);
            text.setExtra(new MessageType().getJSONString("A", chat[1]));
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, chat[0], chat[0],
                    new Message.ReceivedStatus(0), text, null);
        }

        Activity greetings = Screens.openKey(1540);
        ListView list = Screens.find(greetings.findViewById(R.id.ll_container), ListView.class);
        List<String> listed = new ArrayList<>();
        assertTrue(Screens.await(() -> {
            listed.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                listed.add(((UIConversation) list.getAdapter().getItem(i)).getConversationTargetId());
            }
            return listed.contains(stranger.getUserId());
        }));
        assertFalse(listed.contains(friend.getUserId()));
    }

    /**
     * Job 30 on: the messages search's 联系人 (CA 1667 → 1552) finds a friend (A and B follow each
     * other) by name; a user A only follows is not found.
     */
    @Test
    public void contactSearchFindsAFriend() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean c = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        for (LoginBean followed : new LoginBean[]{b, c}) {
            Session.follow(followed.getUserId());
        }
        Session.login(b.getUserNo(), Session.PASSWORD);
        Session.follow(a.getUserId());
        Session.login(a.getUserNo(), Session.PASSWORD);
        for (LoginBean user : new LoginBean[]{b, c}) {
            Activity search = Screens.openKey(1667, new Intent().putExtra("type", "联系人"));
            ((EditText) search.findViewById(R.id.etSearch)).setText(user.getNickName());
            search.findViewById(R.id.tv_search_text).performClick();
            Activity found = Screens.openNext();
            assertEquals(1552, found.getIntent().getIntExtra("key_fragment", 0));
            View rows = found.findViewById(R.id.ry_search);
            assertEquals(user == b, Screens.awaitDrawn(() -> Screens.texts(rows).contains(user.getNickName())));
        }
    }

    // ------------------------------------------------------------------ helpers

    /** A notice of noticeType the server has for userId, with its unread entry (isRead "1" = unread). */
    static void notice(String userId, String uid, String noticeType, String title, String content, String isRead) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("uid", uid);
        row.addProperty("noticeType", noticeType);
        row.addProperty("detailId", "P10104");
        row.addProperty("title", title);
        row.addProperty("content", content);
        row.addProperty("isRead", isRead);
        row.addProperty("pushDt", "2024-05-01 10:00");
        StubServer.publish("user/notice/querySystemNoticeByNoticeType", row);
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", userId);
        unread.addProperty("noticeType", noticeType);
        unread.addProperty("content", content);
        unread.addProperty("pushDt", "05-01 10:00");
        unread.addProperty("unreadNumber", "1".equals(isRead) ? 1 : 0);
        StubServer.publish("user/notice/queryUnreadSystemNoticeByNoticeType", unread);
    }
}
