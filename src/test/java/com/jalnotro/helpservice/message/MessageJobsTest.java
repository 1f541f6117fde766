/*
 * Robolectric tests that drive the message centre screens and check what they show. Each test sets
 * up users through Session, puts the data a screen will fetch into StubServer or inserts chat
 * messages through RongIM, then opens screens with Screens and checks visible texts, started
 * intents and adapter data, polling with await or awaitDrawn where results come in asynchronously.
 * The shared RANDOM gives suffixes that keep published rows, search words and group names apart.
 * The helpers publish system notices (notice), drag a list up to load its next page
 * (pullUpToLoadMore) and find a same-city page's view inside nested fragments (sameCityPage).
 */
package com.jalnotro.helpservice.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.message.AdvisoryMessageBean;
import com.jalnotro.helpservice.bean.message.MessageType;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.fragment.message.locality.AdvisoryMessageFragment;
import com.jalnotro.helpservice.mvp.fragment.message.locality.CommentMessageFragment;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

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

    /**
     * Static and shared by the tests; its numbers only make ids, words and names distinct, so a
     * text match lands on the row a test published itself.
     */
    static final Random RANDOM = new Random();

    /**
     * Job 30: messages tab → 系统 (CA 1538) shows the server's latest system notice; 系统通知 (CA 1543)
     * lists it; tapping it opens its details (CA 1557) with its text.
     */
    @Test
    public void systemNoticeShowsThroughMessageCentreToItsDetails() {
        // A fresh user, so the notice lists hold only the notice published below.
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        // The uid is "n" plus a number below 1,000,000, for example "n4821"; it keys the list row,
        // the details row, and the uid extra checked on 301.
        String uid = "n" + RANDOM.nextInt(1_000_000);
        // isRead "1" means unread, so the helper also publishes an unread summary with a count of
        // 1.
        notice(me.getUserId(), uid, "101", "账号安全提醒", "您的账号在新设备登录", "1");
        JsonObject details = new JsonObject();
        details.addProperty("uid", uid);
        details.addProperty("title", "账号安全提醒");
        details.addProperty("content", "您的账号在新设备登录");
        details.addProperty("pushDt", "2024-05-01 10:00");
        // The details screen reads this separate record, so its title and content repeat the list
        // row's.
        StubServer.publish("user/notice/systemNoticeDetails", details);

        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbMe).performClick();
        // Idling lets the tab's content lay out, so the notice entry can be found and clicked.
        Screens.idle();
        main.findViewById(R.id.ll_notice_system).performClick();
        Activity system = Screens.openNext();
        assertEquals(1538, system.getIntent().getIntExtra("key_fragment", 0));
        // Passing the screen's texts as the message shows what was on screen if the check fails.
        assertTrue(Screens.texts(system).toString(), Screens.texts(system).contains("您的账号在新设备登录"));

        system.findViewById(R.id.ll_system_notification).performClick();
        Activity list = Screens.openNext();
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.texts(list).toString(), Screens.texts(rows).contains("账号安全提醒"));

        // The first child is the one notice this new user has.
        rows.getChildAt(0).performClick();
        // Peeked rather than taken, so the intent stays queued for openNext on 302 to start.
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
        // The peer is registered first so it exists as the sender; the screens then run under this
        // login.
        LoginBean me = Session.login();
        // An incoming private message from the peer puts a chat with the peer's id in the
        // conversation list.
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer.getUserId(), peer.getUserId(),
                new Message.ReceivedStatus(0), TextMessage.obtain("周末去爬山吗"), null);
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbMe).performClick();
        Screens.idle();
        View chats = main.findViewById(R.id.rc_list);
        // Polled, because the peer's name shows only once the server's answer comes back.
        assertTrue(Screens.await(() -> Screens.texts(chats).containsAll(Arrays.asList(peer.getNickName(), "周末去爬山吗"))));
        // The time is shown as two digits, a colon and two digits, such as "09:30".
        assertTrue(Screens.texts(chats).stream().anyMatch(t -> t.matches("\\d\\d:\\d\\d")));

        main.findViewById(R.id.ll_search).performClick();
        Activity search = Screens.openNext();
        ((EditText) search.findViewById(R.id.etSearch)).setText("爬山");
        search.findViewById(R.id.tv_search_text).performClick();
        Activity found = Screens.openNext();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(found).contains("1条匹配的消息")));

        // The tab screen is still open under the search screens, so its own-page button can be
        // clicked.
        main.findViewById(R.id.img_personal).performClick();
        Activity page = Screens.openNext();
        assertEquals(me.getUserId(), page.getIntent().getStringExtra("UserId"));
        assertTrue(Screens.await(() -> Screens.texts(page).contains(me.getNickName())));
    }

    /**
     * Job 30 on: 招呼消息 (CA 1540) lists a chat whose last message came from a stranger
     * (rs "4"), and not one from a friend (rs "1").
     */
    @Test
    public void greetingsListTheStrangersChatNotTheFriends() {
        LoginBean friend = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean stranger = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.login();
        // Each row holds the sender id, the relation code put in the message extra, and the text.
        String[][] chats = {{friend.getUserId(), "1", "周末见"}, {stranger.getUserId(), "4", "你好"}};
        for (String[] chat : chats) {
            TextMessage text = TextMessage.obtain(chat[2]);
            // The extra carries the relation code that the greeting list filters on; "A" is passed
            // as it stands.
            text.setExtra(new MessageType().getJSONString("A", chat[1]));
            RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, chat[0], chat[0],
                    new Message.ReceivedStatus(0), text, null);
        }

        Activity greetings = Screens.openKey(1540);
        ListView list = Screens.find(greetings.findViewById(R.id.ll_container), ListView.class);
        List<String> listed = new ArrayList<>();
        // The list is rebuilt on every poll so ids from an earlier, partly loaded pass do not
        // linger.
        assertTrue(Screens.await(() -> {
            listed.clear();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                listed.add(((UIConversation) list.getAdapter().getItem(i)).getConversationTargetId());
            }
            return listed.contains(stranger.getUserId());
        }));
        // Checked only after the stranger's chat has loaded, so a missing friend means it was
        // filtered out, not yet to arrive.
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
        // A is registered last, so the follows that follow are made as A.
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        for (LoginBean followed : new LoginBean[]{b, c}) {
            Session.follow(followed.getUserId());
        }
        // B follows A back, making A and B friends; C follows no one, so A only follows C.
        Session.login(b.getUserNo(), Session.PASSWORD);
        Session.follow(a.getUserId());
        // Logging back in as A runs the searches as A.
        Session.login(a.getUserNo(), Session.PASSWORD);
        for (LoginBean user : new LoginBean[]{b, c}) {
            Activity search = Screens.openKey(1667, new Intent().putExtra("type", "联系人"));
            ((EditText) search.findViewById(R.id.etSearch)).setText(user.getNickName());
            search.findViewById(R.id.tv_search_text).performClick();
            Activity found = Screens.openNext();
            assertEquals(1552, found.getIntent().getIntExtra("key_fragment", 0));
            View rows = found.findViewById(R.id.ry_search);
            // For B the name must appear; for C, user == b is false, so awaitDrawn must give up
            // without ever seeing the name.
            assertEquals(user == b, Screens.awaitDrawn(() -> Screens.texts(rows).contains(user.getNickName())));
        }
    }

    /**
     * Job 30 on: the messages search (CA 1552, 联系人) cleared while a search for a friend is on
     * its way stays blank: that search's answer, coming after, shows nothing.
     */
    @Test
    public void contactSearchAnswerAfterTheFieldIsClearedShowsNothing() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.follow(b.getUserId());
        Session.login(b.getUserNo(), Session.PASSWORD);
        Session.follow(a.getUserId());
        Session.login(a.getUserNo(), Session.PASSWORD);
        Activity search = Screens.openKey(1552, new Intent().putExtra("type", "联系人"));
        EditText field = search.findViewById(R.id.etSearch);
        field.setText(b.getNickName());
        // Advancing the main looper's clock by a second lets the search the typed name started get
        // under way before the field is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // The cleared field comes before that search's answer, which is what the check below is
        // about.
        field.setText("");

        View rows = search.findViewById(R.id.ry_search);
        // The await must time out: the rows never show and B's name never appears, even after the
        // late answer.
        assertFalse(Screens.await(() -> rows.isShown() || Screens.texts(search).contains(b.getNickName())));
    }

    /**
     * Job 30 on: a chat-record search (CA 1558, 聊天记录) for a word no chat holds shows the empty
     * view, not the chats the word before it found.
     */
    @Test
    public void chatRecordSearchForAnUnmatchedWordDropsTheLastResults() {
        LoginBean peer = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.login();
        // A random suffix means only the message inserted below holds the word.
        String word = "钓鱼" + RANDOM.nextInt(1_000_000);
        RongIM.getInstance().insertIncomingMessage(Conversation.ConversationType.PRIVATE, peer.getUserId(), peer.getUserId(),
                new Message.ReceivedStatus(0), TextMessage.obtain("明天去" + word + "吗"), null);
        Activity search = Screens.openKey(1558, new Intent().putExtra("type", "聊天记录").putExtra("search", word));
        View rows = search.findViewById(R.id.ry_search);
        // One message holds the word, so the result count reads one match.
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(rows).contains("1条匹配的消息")));

        ((EditText) search.findViewById(R.id.etSearch)).setText(word + "潜水");

        assertTrue(Screens.awaitDrawn(() -> search.findViewById(R.id.ll_no_result).isShown()));
        // The earlier match count must be gone, not just covered by the empty view.
        assertFalse(Screens.texts(search).contains("1条匹配的消息"));
    }

    /** Job 30 on: a group-member search (CA 1558, 群成员) row opens its group's chat, not a private chat. */
    @Test
    public void groupMemberSearchRowOpensTheGroupChat() {
        Session.login();
        String id = "" + RANDOM.nextInt(1_000_000);
        // The fields come as key, value pairs; the alias is the member name the search below looks
        // for.
        StubServer.publish("im/searchGroupUser", Screens.obj("groupId", "g" + id, "groupName", "登山群" + id,
                "groupAlias", "老周" + id, "headImg", ""));
        Activity search = Screens.openKey(1558, new Intent().putExtra("type", "群成员").putExtra("search", "老周" + id));
        RecyclerView rows = search.findViewById(R.id.ry_search);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(rows, "登山群" + id) != null));

        Screens.rowWithText(rows, "登山群" + id).performClick();

        Intent chat = Screens.nextStarted();
        // A group chat is started through a URI whose path is conversation/group and whose
        // targetId is the group id.
        assertEquals(Arrays.asList("conversation", "group"), chat.getData().getPathSegments());
        assertEquals("g" + id, chat.getData().getQueryParameter("targetId"));
    }

    /**
     * Job 30 on: on the 咨询 page of 同城 messages (CA 1537), after a load more, a tapped notice is
     * marked read and the list reloads without showing a notice twice.
     */
    @Test
    public void advisoryListShowsNoNoticeTwiceAfterMarkReadOnALaterPage() {
        LoginBean me = Session.login();
        String id = "" + RANDOM.nextInt(1_000_000);
        // Three unread notices; the first load shows two, so the third comes only with the load
        // more.
        for (int i = 0; i < 3; i++) {
            StubServer.publish("account/user/notice/industy/consult", Screens.obj("userId", me.getUserId(),
                    "noticeId", "a" + id + i, "title", "律师回复了您", "content", "咨询" + id + "-" + i, "isRead", "1",
                    "pushDt", "2024-05-01 10:00", "params", "{\"sign\":\"2\",\"nickName\":\"律师\",\"key\":\"k" + id + i + "\"}"));
        }
        ContentActivity local = Screens.openKey(1537);
        View page = sameCityPage(local, AdvisoryMessageFragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // The adapter is null until the fragment sets it up, so that is checked first.
        assertTrue(Screens.awaitDrawn(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));

        pullUpToLoadMore(page.findViewById(R.id.mSmartRefreshLayout));
        assertTrue(Screens.awaitDrawn(() -> list.getAdapter().getItemCount() == 3));

        // Tapping the first row's details button marks that notice read and makes the list reload.
        list.getChildAt(0).findViewById(R.id.tvDetails).performClick();

        // A count other than three shows the reload after marking read has happened.
        assertTrue(Screens.awaitDrawn(() -> list.getAdapter().getItemCount() != 3));
        Screens.idle();
        List<String> contents = new ArrayList<>();
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            contents.add(((AdvisoryMessageBean) row).getContent());
        }
        // The set is as large as the list only when no content repeats, so any notice shown twice
        // fails, with the list as the message.
        assertEquals(contents.toString(), new HashSet<>(contents).size(), contents.size());
    }

    /** Job 30 on: a group search (CA 1558, 群组) shows a group under review with its 审核中 label. */
    @Test
    public void groupSearchShowsAGroupsReviewLabel() {
        LoginBean me = Session.login();
        String name = "读书会" + RANDOM.nextInt(1_000_000);
        StubServer.publish("account/im/group/ownGroupList", Screens.obj("userId", me.getUserId(), "groupId", "g" + name,
                "groupName", name, "discription", "每周一本书", "status", "1", "headImg", ""));
        Activity search = Screens.openKey(1558, new Intent().putExtra("type", "群组").putExtra("search", name));
        RecyclerView rows = search.findViewById(R.id.ry_search);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(rows, name) != null));

        assertTrue(Screens.texts(Screens.rowWithText(rows, name)).contains("审核中"));
    }

    // ------------------------------------------------------------------ helpers

    /** A notice of noticeType the server has for userId, with its unread entry (isRead "1" = unread). */
    static void notice(String userId, String uid, String noticeType, String title, String content, String isRead) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("uid", uid);
        row.addProperty("noticeType", noticeType);
        // The same detailId is put on every notice this helper publishes.
        row.addProperty("detailId", "P10104");
        row.addProperty("title", title);
        row.addProperty("content", content);
        row.addProperty("isRead", isRead);
        row.addProperty("pushDt", "2024-05-01 10:00");
        // The row that the system notice list reads.
        StubServer.publish("user/notice/querySystemNoticeByNoticeType", row);
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", userId);
        unread.addProperty("noticeType", noticeType);
        unread.addProperty("content", content);
        // The unread summary carries the time in a shorter form than the list row.
        unread.addProperty("pushDt", "05-01 10:00");
        // isRead "1" gives an unread count of 1; any other value, such as "0", gives 0.
        unread.addProperty("unreadNumber", "1".equals(isRead) ? 1 : 0);
        // The summary that the message centre's system entry reads.
        StubServer.publish("user/notice/queryUnreadSystemNoticeByNoticeType", unread);
    }

    /**
     * Job 30: same-city messages (CA 1537) → 评论, a second page loaded: tapping a comment's 详情
     * (it is marked read and the list reloads) lists each comment once.
     */
    @Test
    public void sameCityCommentsShowOnceAfterOneIsMarkedRead() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        String id = "c" + RANDOM.nextInt(1_000_000);
        for (int i = 0; i < 3; i++) {
            JsonObject comment = new JsonObject();
            comment.addProperty("userId", me.getUserId());
            comment.addProperty("noticeId", id + i);
            comment.addProperty("title", "小李评论了你的房源");
            comment.addProperty("content", "评论" + id + "-" + i);
            comment.addProperty("isRead", "1");
            comment.addProperty("pushDt", "2024-05-01 10:00");
            // All three comments share one key, "h" plus this test's id.
            comment.addProperty("params", "{\"nickName\":\"小李\",\"key\":\"h" + id + "\"}");
            StubServer.publish("account/user/notice/industy/comment", comment);
        }
        FragmentActivity home = (FragmentActivity) Screens.openKey(1537);
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(1);
        View page = sameCityPage(home, CommentMessageFragment.class);
        RecyclerView list = page.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        // A drawn child is needed too, since the drag and the tap act on laid-out rows.
        assertTrue(Screens.awaitDrawn(() -> adapter.getData().size() == 2 && list.getChildCount() > 0));
        pullUpToLoadMore(page.findViewById(R.id.mSmartRefreshLayout));
        assertTrue(Screens.awaitDrawn(() -> adapter.getData().size() == 3));
        list.getChildAt(0).findViewById(R.id.tvDetails).performClick();
        // A count other than three shows the reload after marking read has happened.
        assertTrue(Screens.awaitDrawn(() -> adapter.getData().size() != 3));
        Set<String> ids = new HashSet<>();
        for (Object row : adapter.getData()) {
            // add returns false for an id already seen, so a comment listed twice fails.
            assertTrue(ids.add(((AdvisoryMessageBean) row).getNoticeId()));
        }
    }

    /** Drags layout up from its middle by 200 dp and lets go, as a user pulls a list to load more. */
    private static void pullUpToLoadMore(View layout) {
        // The drag starts at the centre of the layout.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        // 200 dp in pixels; at density 2 that is 400 px, so the finger moves to 200 px above the
        // centre, then 400 px.
        float d = 200 * layout.getResources().getDisplayMetrics().density;
        // All four events share this down time, with event times 20 ms apart, so they read as one
        // gesture.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - d / 2, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - d, 0));
        // Lifting the finger after the full drag ends the pull, so the layout can go on to load
        // the next page.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - d, 0));
    }

    /** The view of the page of type on a same-city messages screen (CA 1537), once it is made. */
    private static View sameCityPage(FragmentActivity home, Class<? extends Fragment> type) {
        // The one-element array lets the lambda below hand its result out.
        View[] found = new View[1];
        // The await's result is not checked; if no page appears, null is returned.
        Screens.await(() -> {
            // The pages live in the child fragment managers of the screen's fragments, so both
            // levels are searched; a later match replaces an earlier one.
            for (Fragment host : home.getSupportFragmentManager().getFragments()) {
                for (Fragment f : host.getChildFragmentManager().getFragments()) {
                    // A page whose view is not made yet is skipped until a later poll.
                    if (type.isInstance(f) && f.getView() != null) {
                        found[0] = f.getView();
                    }
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
