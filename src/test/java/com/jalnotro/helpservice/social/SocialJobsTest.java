package com.jalnotro.helpservice.social;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.db.bean.User;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.PersonHomePageFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.PersonalDynamicFragment;
import com.jalnotro.helpservice.util.message.UserInfoManager;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.jalnotro.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 24-26: person home page and follow, dynamic details and comments, publishing a dynamic. */
@RunWith(RobolectricTestRunner.class)
public class SocialJobsTest {

    /**
     * Job 24: B's home page (CA 1795) shows B; 关注 follows B (the app's follow event for B), after
     * which the page offers no follow and counts B's fan; A's follow list (CA 1800) lists B and C,
     * followed alike.
     */
    @Test
    public void personHomePageShowsThePersonAndFollows() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean c = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        SocialSteps.Events events = new SocialSteps.Events();
        EventBus.getDefault().register(events);
        try {
            for (LoginBean followed : new LoginBean[]{b, c}) {
                Activity page = Screens.openKey(1795, new Intent().putExtra("UserId", followed.getUserId()));
                assertTrue(Screens.texts(page).toString(),
                        Screens.awaitDrawn(() -> Screens.texts(page).contains(followed.getNickName() + "的家园")));
                assertTrue(Screens.texts(page).contains("0粉丝"));
                page.findViewById(R.id.llyGz).performClick();
                assertTrue(Screens.awaitDrawn(() -> events.has(3057, followed.getUserId(), "1")
                        && page.findViewById(R.id.llyGz).getVisibility() == View.GONE && Screens.texts(page).contains("1粉丝")));
            }
        } finally {
            EventBus.getDefault().unregister(events);
        }
        Activity follows = Screens.openKey(1800, new Intent().putExtra("type", "1").putExtra("userId", a.getUserId()));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(follows).contains("已关注")));
        RecyclerView list = follows.findViewById(R.id.rvRecyclerView);
        List<String> rows = Screens.rows(list);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(b.getNickName(), c.getNickName())));
        assertEquals(2, list.getAdapter().getItemCount());
        for (int i = 0; i < 2; i++) { // each row itself, however many rows the list's height shows at once
            list.scrollToPosition(i);
            Screens.awaitDrawn(() -> true);
            assertTrue(Screens.texts(list.getLayoutManager().findViewByPosition(i)).contains("已关注"));
        }
    }

    /** Job 24 on: B's home page (CA 1795) keeps B's name and head image in the user record the chats read by B's id. */
    @Test
    public void personHomePageKeepsThePersonForTheChats() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.register(Session.freshMobile(), Session.PASSWORD);
        ActivityController<ContentActivity> screen = Robolectric.buildActivity(ContentActivity.class, new Intent()
                .setClass(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 1795).putExtra("UserId", b.getUserId())).setup();
        Activity page = screen.get();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(page).contains(b.getNickName() + "的家园")));
        // left and come back to once the profile page (its first tab) is built to take the
        // answer: the page reloads on resume (a pull is off once the other tabs are built)
        assertTrue(Screens.awaitDrawn(() -> page.findViewById(R.id.tvUserNo) != null));
        screen.pause().resume();
        // the reload's answer comes in real time
        assertTrue(Screens.awaitDrawn(() -> UserInfoManager.getInstance().getUser(b.getUserId()) != null)
                || Screens.await(() -> UserInfoManager.getInstance().getUser(b.getUserId()) != null));
        User kept = UserInfoManager.getInstance().getUser(b.getUserId());
        assertEquals(b.getUserId(), kept.getUserId());
        assertEquals(b.getNickName(), kept.getNickName());
        assertEquals(b.getHeadImg(), kept.getHeadImg());
    }

    /**
     * Job 24 on: B's dynamic reaches A's nearby dynamics before any follow and A's followed feed
     * (CA 86809) after A follows B; B sees A among its fans (CA 86807) and, following back, among
     * its friends (the address book's count, CA 86801; B's friend list, CA 1800), where C, who only
     * follows B, is not.
     */
    @Test
    public void followsReachFeedsFansAndFriends() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        SocialSteps.publish("湖边晨跑" + b.getUserId());
        LoginBean c = Session.register(Session.freshMobile(), Session.PASSWORD);
        Screens.openKey(1795, new Intent().putExtra("UserId", b.getUserId())).findViewById(R.id.llyGz).performClick();
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.nearbyTab();
        SocialSteps.refresh(SocialSteps.dynamics(main));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(SocialSteps.dynamics(main).getView()).contains("湖边晨跑" + b.getUserId())));
        Activity feed = Screens.openKey(86809);
        assertFalse(Screens.texts(feed).contains("湖边晨跑" + b.getUserId()));
        Session.follow(b.getUserId());
        Activity followed = Screens.openKey(86809);
        assertTrue(Screens.texts(followed).toString(), Screens.awaitDrawn(() -> Screens.texts(followed).contains("湖边晨跑" + b.getUserId())));

        Session.login(b.getUserNo(), Session.PASSWORD);
        Activity fans = Screens.openKey(86807);
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(fans).contains(a.getNickName()) || Screens.texts(fans).contains(c.getNickName())));
        List<String> rows = Screens.rows(fans.findViewById(R.id.mRecyclerView));
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(a.getNickName(), c.getNickName())));
        Session.follow(a.getUserId());
        Activity book = Screens.openKey(86801);
        assertTrue(Screens.texts(book).toString(), Screens.awaitDrawn(() -> Screens.texts(book).contains("好友(1)")));
        Activity friends = Screens.openKey(1800, new Intent().putExtra("type", "2").putExtra("userId", b.getUserId()));
        assertTrue(Screens.texts(friends).toString(), Screens.awaitDrawn(() -> Screens.texts(friends).contains(a.getNickName())));
        assertEquals(Arrays.asList(a.getNickName()), names(Screens.rows(friends.findViewById(R.id.rvRecyclerView)), a, c));
    }

    /** Job 24 logged out: after the logout, B's avatar on a nearby dynamic opens B's home page (CA 1795), which shows B. */
    @Test
    public void personHomePageOpensLoggedOut() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.publish("傍晚散步" + b.getUserId());
        Session.logout();
        RecyclerView list = SocialSteps.dynamics(main).getView().findViewById(R.id.recyclerView);
        Screens.rowWithText(list, "傍晚散步" + b.getUserId()).findViewById(R.id.ivImg).performClick();
        Activity page = Screens.openNext();
        assertEquals(1795, page.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(Screens.texts(page).toString(), Screens.awaitDrawn(() -> Screens.texts(page).contains(b.getNickName() + "的家园")));
    }

    /**
     * Job 26 on: B's dynamic published 好友可见 (the privacy picker) stays out of stranger A's nearby
     * dynamics, where B's public one shows.
     */
    @Test
    public void friendsOnlyDynamicStaysOutOfAStrangersFeed() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        SocialSteps.publish("公开" + b.getUserId());
        SocialSteps.nearbyTab().findViewById(R.id.ivOther).performClick();
        Activity release = Screens.openNext();
        ((EditText) release.findViewById(R.id.etRemark)).setText("好友" + b.getUserId());
        release.findViewById(R.id.constraintLayout2).performClick();
        Activity privacy = Screens.openNext();
        privacy.findViewById(R.id.rbOpen2).performClick();
        shadowOf(release).receiveResult(privacy.getIntent(), shadowOf(privacy).getResultCode(), shadowOf(privacy).getResultIntent());
        release.findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.await(release::isFinishing));

        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        // A's own dynamic shows once the feed has A's answer
        TabMainActivity main = SocialSteps.publish("我的" + a.getUserId());
        List<String> rows = Screens.rows(SocialSteps.dynamics(main).getView().findViewById(R.id.recyclerView));
        assertTrue(rows.toString(), rows.contains("公开" + b.getUserId()));
        assertFalse(rows.contains("好友" + b.getUserId()));

        // 屏蔽 on B's dynamic's more sheet takes B's dynamics out of A's nearby dynamics reloaded, A's stay;
        // 不看TA的动态 un-ticked on B's chat settings (CA 1670) brings them back
        String theirs = "公开" + b.getUserId();
        Fragment page = SocialSteps.dynamics(main);
        int at = 0;
        while (!b.getUserId().equals(SocialSteps.<DymcNearBean.DataListBean>row(page, at).getUserId())) {
            at++;
        }
        ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).scrollToPosition(at);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(page.getView(), theirs) != null));
        Screens.rowWithText(page.getView(), theirs).findViewById(R.id.ivShare).performClick();
        Screens.idle();
        SocialSteps.fragment(page.getFragmentManager(), NearbyBottonMoreDialog.class).getView().findViewById(R.id.tv3).performClick();
        Screens.idle();
        Supplier<List<String>> reloaded = () -> {
            Fragment feed = SocialSteps.dynamics(SocialSteps.nearbyTab());
            SocialSteps.refresh(feed);
            assertTrue(Screens.awaitDrawn(() -> Screens.texts(feed.getView()).contains("我的" + a.getUserId())));
            return Screens.rows(feed.getView().findViewById(R.id.recyclerView));
        };
        assertFalse(reloaded.get().contains(theirs));
        Session.follow(b.getUserId());
        Activity more = Screens.openKey(1670, new Intent().putExtra("mTargetId", b.getUserId()).putExtra("relation", "2"));
        assertTrue(Screens.await(() -> ((CheckBox) more.findViewById(R.id.cbNotSeeDym)).isChecked()));
        more.findViewById(R.id.cbNotSeeDym).performClick();
        Screens.idle();
        assertTrue(reloaded.get().contains(theirs));
    }

    /** Which of the users' names the texts show. */
    static List<String> names(List<String> texts, LoginBean... users) {
        List<String> names = new ArrayList<>();
        for (LoginBean u : users) {
            if (texts.contains(u.getNickName())) {
                names.add(u.getNickName());
            }
        }
        return names;
    }

    /** Job 25 on: a dynamic's report (CA 1809) lists the server's reasons; one chosen reports the dynamic (CA 1810). */
    @Test
    public void reportListsTheReasonsAndReports() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String id = Screens.uniq();
        StubServer.publish("account/social/report/reason", Screens.obj("reportTypeId", "r1" + id, "reportType", "广告" + id));
        StubServer.publish("account/social/report/reason", Screens.obj("reportTypeId", "r2" + id, "reportType", "骚扰" + id));
        Activity report = Screens.openKey(1809, new Intent().putExtra("targetId", "d" + id));
        RecyclerView reasons = report.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(reasons, "骚扰" + id) != null));
        assertTrue(Screens.texts(reasons).contains("广告" + id));
        Screens.rowWithText(reasons, "骚扰" + id).performClick();
        report.findViewById(R.id.btn_Report).performClick();
        assertTrue(Screens.await(report::isFinishing));
        assertEquals(1810, Screens.nextStarted().getIntExtra("key_fragment", 0));
    }

    /** Job 25: a comment written on the dynamic's details (CA 1793) shows there. */
    @Test
    public void commentPostedShowsUnderTheDynamic() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.publish("今天去爬山");
        DymcNearBean.DataListBean row = SocialSteps.row(SocialSteps.dynamics(main), 0);

        Activity details = Screens.openKey(1793, new Intent().putExtra("dymcId", row.getDymcId()));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(details).contains("今天去爬山")));
        details.findViewById(R.id.tvPingLun).performClick();
        Screens.idle();
        SendCommentDialog dialog = SocialSteps.fragment(details, SendCommentDialog.class);
        assertTrue(Screens.awaitDrawn(() -> dialog.getDialog().findViewById(R.id.evContent).getWidth() > 0)); // the sheet has its width
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText("风景真好");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        Screens.idle();

        Activity again = Screens.openKey(1793, new Intent().putExtra("dymcId", row.getDymcId()));
        assertTrue(Screens.texts(again).toString(), Screens.awaitDrawn(() -> Screens.texts(again).contains("风景真好")));

        // another user's 收藏 shows on the feed and the reopened details, where a second tap un-collects it
        Session.register(Session.freshMobile(), Session.PASSWORD);
        for (boolean collected : new boolean[]{false, true, false}) {
            Activity other = Screens.openKey(1793, new Intent().putExtra("dymcId", row.getDymcId()));
            assertTrue(Screens.awaitDrawn(() -> Screens.texts(other).contains("今天去爬山")));
            assertEquals(collected, other.findViewById(R.id.tvShouCang).isSelected());
            other.findViewById(R.id.tvShouCang).performClick();
            Screens.idle();
        }
        SocialSteps.refresh(SocialSteps.dynamics(main));
        assertTrue(Screens.awaitDrawn(() -> SocialSteps.dynamics(main).getView().findViewById(R.id.tvShouCang).isSelected()));
    }

    /** Job 25 on the nearby dynamics: a reply to the reply under one's comment goes under that comment. */
    @Test
    public void replyToTheReplyUnderACommentGoesUnderTheComment() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String text = "湖边钓鱼" + Screens.uniq();
        Fragment page = SocialSteps.dynamics(SocialSteps.publish(text));
        send(page, Screens.rowWithText(page.getView(), text).findViewById(R.id.tvPingLun), "好地方");
        for (int entry = 0; entry < 2; entry++) { // the comment, then the reply under it
            RecyclerView preview = Screens.rowWithText(page.getView(), text).findViewById(R.id.rvComment);
            send(page, preview.getChildAt(entry).findViewById(R.id.tvContent), "回复" + entry);
        }
        DymcNearBean.DataListBean row = SocialSteps.row(page, 0);
        assertEquals(text, row.getContent());
        assertEquals(1, row.getDiscList().size());
        assertEquals(2, row.getDiscList().get(0).getReplyList().size());
    }

    /** Taps tap, which opens the send sheet, and sends words from it. */
    private static void send(Fragment page, View tap, String words) {
        tap.performClick();
        Screens.idle();
        SendCommentDialog dialog = SocialSteps.fragment(page.getFragmentManager(), SendCommentDialog.class);
        assertTrue(Screens.awaitDrawn(() -> dialog.getDialog().findViewById(R.id.evContent).getWidth() > 0));
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText(words);
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        Screens.idle();
    }

    /** Job 25 on: 关注 on another user's dynamic details (CA 1793) follows its author, and a second tap unfollows. */
    @Test
    public void detailsFollowTapsFollowThenUnfollow() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        DymcNearBean.DataListBean row = SocialSteps.row(SocialSteps.dynamics(SocialSteps.publish("看日出" + b.getUserId())), 0);
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity details = Screens.openKey(1793, new Intent().putExtra("dymcId", row.getDymcId()));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(details).contains("看日出" + b.getUserId())));
        for (boolean follows : new boolean[]{true, false}) {
            details.findViewById(R.id.tvGZ).performClick();
            Screens.idle();
            Activity home = Screens.openKey(1795, new Intent().putExtra("UserId", b.getUserId()));
            assertTrue(Screens.awaitDrawn(() -> Screens.texts(home).contains((follows ? "1" : "0") + "粉丝")));
        }
    }

    /** Job 24 on: on one's home page (CA 1795, 动态 tab) a comment on the second dynamic shows under it, not the first. */
    @Test
    @Config(qualifiers = "h1400dp") // both dynamics on screen: the home page's list does not scroll itself
    public void homePageCommentShowsUnderItsDynamic() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        SocialSteps.publish("晨练" + b.getUserId());
        SocialSteps.nearbyTab().findViewById(R.id.ivOther).performClick();
        Activity release = Screens.openNext();
        ((EditText) release.findViewById(R.id.etRemark)).setText("夜跑" + b.getUserId());
        release.findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.awaitDrawn(release::isFinishing));
        Activity page = Screens.openKey(1795, new Intent().putExtra("UserId", b.getUserId()));
        Fragment dynamics = SocialSteps.fragment(SocialSteps.fragment(page, PersonHomePageFragment.class).getChildFragmentManager(), PersonalDynamicFragment.class);
        RecyclerView list = dynamics.getView().findViewById(R.id.recyclerView);
        assertTrue(Screens.awaitDrawn(() -> list.getChildCount() == 2));
        list.getChildAt(1).findViewById(R.id.tvPingLun).performClick();
        Screens.idle();
        SendCommentDialog dialog = SocialSteps.fragment(dynamics.getFragmentManager(), SendCommentDialog.class);
        ((EditText) dialog.getDialog().findViewById(R.id.evContent)).setText("加油");
        dialog.getDialog().findViewById(R.id.tvSend).performClick();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(list.getChildAt(1)).toString().contains("加油")));
        assertFalse(Screens.texts(list.getChildAt(0)).toString().contains("加油"));
    }

    /** Job 26: a text dynamic published on the publish screen shows in the nearby dynamics. */
    @Test
    public void publishedDynamicShowsInNearbyDynamics() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = SocialSteps.publish("周末一起打球");
        Fragment page = SocialSteps.dynamics(main);
        assertTrue(Screens.texts(page.getView()).contains("周末一起打球"));
        assertTrue(Screens.texts(page.getView()).containsAll(Arrays.asList("聊天", "评论", "收藏")));
        // the post's more sheet (ivShare): each row shows its word (关注 is hidden on one's own post)
        Screens.rowWithText(page.getView(), "周末一起打球").findViewById(R.id.ivShare).performClick();
        Screens.idle();
        assertEquals(Arrays.asList("聊天", "屏蔽", "投诉", "取消"),
                Screens.texts(SocialSteps.fragment(page.getFragmentManager(), NearbyBottonMoreDialog.class).getView()));
    }
}
