package com.jalnotro.helpservice.relation;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_relation.bean.RelationSetNoteBean;
import com.jalnotro.helpservice.util.DataSynEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 53-54: connections (CA 22017-22020), the invite code (CA 22529) and the H5 invite ranking. */
@RunWith(RobolectricTestRunner.class)
public class RelationJobsTest {

    /** Job 53: the connections home leads to the net friends (CA 22018); a friend's note (CA 22020) is saved and handed back (event 3060). */
    @Test
    public void job53_connectionsHomeToNetFriendsAndNote() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity home = Screens.openKey(22017);
        home.findViewById(R.id.llNetFriend).performClick();
        Intent friends = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(22018, friends.getIntExtra("key_fragment", 0));

        // the note page as the net-friend page opens it for a friend
        RelationSetNoteBean friend = new RelationSetNoteBean();
        friend.setTargetUserId("424242");
        friend.setNickName("老王");
        Activity note = Screens.openKey(22020, new Intent().putExtra("SetNoteBean", friend));
        assertTrue(Screens.texts(note).contains("老王"));
        ((EditText) note.findViewById(R.id.etRemarkName)).setText("隔壁老王");
        Events listener = new Events();
        List<DataSynEvent> events = listener.events;
        EventBus.getDefault().register(listener);
        try {
            note.findViewById(R.id.tvRight).performClick();
            assertTrue(Screens.await(note::isFinishing));
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        assertEquals(3060, events.get(events.size() - 1).key);
        assertEquals("隔壁老王", ((RelationSetNoteBean) events.get(events.size() - 1).data).getRemarkName());
    }

    /**
     * Job 53: two users who bound A's invite code are A's direct net friends (CA 22018), both
     * ordinary users, and see 我的上级 there (A doesn't); a note A saves on one (CA 22020) names
     * them in A's list.
     */
    @Test
    public void job53_invitedUsersAreNetFriendsWithNotes() {
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean[] invited = new LoginBean[2];
        for (int i = 0; i < 2; i++) {
            invited[i] = Session.register(Session.freshMobile(), Session.PASSWORD);
            Activity code = Screens.openKey(22529);
            ((EditText) code.findViewById(R.id.etCode)).setText(a.getUserNo());
            code.findViewById(R.id.tvNext).performClick();
            assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null
                    && ShadowDialog.getLatestDialog().findViewById(R.id.tvRelation) != null));
        }
        View higher = Screens.openKey(22018).findViewById(R.id.tvRight);
        assertTrue(Screens.await(higher::isShown));
        Session.logout();
        Session.login(a.getUserNo(), Session.PASSWORD);
        Activity friends = Screens.openKey(22018);
        assertTrue(Screens.await(() -> Screens.texts(friends).containsAll(Arrays.asList("普通用户（2）", "直接下级（2）"))));
        assertFalse(friends.findViewById(R.id.tvRight).isShown());
        assertEquals(Arrays.asList(invited[0].getNickName() + "（0）", invited[1].getNickName() + "（0）"), names(friends));

        RelationSetNoteBean note = new RelationSetNoteBean();
        note.setTargetUserId(invited[0].getUserId());
        note.setNickName(invited[0].getNickName());
        Activity page = Screens.openKey(22020, new Intent().putExtra("SetNoteBean", note));
        ((EditText) page.findViewById(R.id.etRemarkName)).setText("老同学");
        page.findViewById(R.id.tvRight).performClick();
        assertTrue(Screens.await(page::isFinishing));
        Activity again = Screens.openKey(22018);
        assertTrue(Screens.await(() -> names(again).contains("老同学（0）")));
    }

    /** Job 53: 邀请好友 on the connections home (CA 22017) and on the net friends (CA 22018) opens the invite page with the user's token over https. */
    @Test
    public void inviteFriendsOpensThePageOverHttps() {
        LoginBean user = Session.register(Session.freshMobile(), Session.PASSWORD);
        String url = "https://h5.app.example//invitation/#/invitation/invitepage?token=" + user.getToken() + "&userId=" + user.getUserId();
        Screens.openKey(22017).findViewById(R.id.llInvite).performClick();
        assertEquals(url, Screens.nextStarted().getStringExtra("url"));
        Screens.openKey(22018).findViewById(R.id.tvInvite).performClick();
        assertEquals(url, Screens.nextStarted().getStringExtra("url"));
    }

    /** A's friend B is a row of A's address book (CA 86801); a tap on B's avatar opens B's person page (CA 1795). */
    @Test
    public void addressBookRowOpensTheFriendsPage() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.befriend(a, b);
        RecyclerView list = Screens.find(Screens.openKey(86801).findViewById(R.id.frameLayout), RecyclerView.class);
        assertTrue(Screens.awaitDrawn(() -> list.getHeight() > 0 && Screens.rows(list).contains(b.getNickName())));
        Screens.rowWithText(list, b.getNickName()).findViewById(R.id.ivImg).performClick();
        Intent page = Screens.nextStarted();
        assertEquals(1795, page.getIntExtra("key_fragment", 0));
        assertEquals(b.getUserId(), page.getStringExtra("UserId"));
    }

    /**
     * On A's address book (CA 86801) friend B's row offers no 关注; on its 粉丝 tab B, a fan
     * and a friend, is offered none, C, a fan but no friend, is offered it.
     */
    @Test
    public void addressBookOffersFollowOnlyToAFanWhoIsNoFriend() {
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.befriend(a, b);
        LoginBean c = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.follow(a.getUserId());
        Session.login(a.getUserNo(), Session.PASSWORD);
        View lists = Screens.openKey(86801).findViewById(R.id.frameLayout);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(lists, b.getNickName()) != null));
        assertFalse(Screens.rowWithText(lists, b.getNickName()).findViewById(R.id.tvGz).isShown());
        assertTrue(Screens.texts(Screens.rowWithText(lists, b.getNickName())).contains("已互相关注"));
        View fans = Screens.openKey(86801, new Intent().putExtra("index", 2)).findViewById(R.id.frameLayout);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(fans, "搜索粉丝") != null));
        RecyclerView list = (RecyclerView) Screens.rowWithText(fans, "搜索粉丝").getParent();
        assertTrue(Screens.awaitDrawn(() -> list.getAdapter().getItemCount() == 3));
        // whether each fan's row offers 关注, read while it is on screen
        List<Boolean> offered = Arrays.asList(null, null);
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(i);
            Screens.awaitDrawn(() -> true);
            for (int f = 0; f < 2; f++) {
                View row = Screens.rowWithText(list, (f == 0 ? b : c).getNickName());
                offered.set(f, row != null ? (Boolean) row.findViewById(R.id.tvGz).isShown() : offered.get(f));
            }
        }
        assertEquals(Arrays.asList(false, true), offered);
    }

    /**
     * On A's address book (CA 86801) 关注 tab, D whom A follows shows no 已互相关注; once D follows
     * A back, a pull to refresh shows it on D's row.
     */
    @Test
    public void followTabShowsMutualLabelAfterTheFollowBack() {
        LoginBean d = Session.register(Session.freshMobile(), Session.PASSWORD);
        LoginBean a = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.follow(d.getUserId());
        View lists = Screens.openKey(86801, new Intent().putExtra("index", 1)).findViewById(R.id.frameLayout);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(lists, d.getNickName()) != null));
        assertFalse(Screens.texts(Screens.rowWithText(lists, d.getNickName())).contains("已互相关注"));
        Session.login(d.getUserNo(), Session.PASSWORD);
        Session.follow(a.getUserId());
        Session.login(a.getUserNo(), Session.PASSWORD);

        View refresh = (View) Screens.rowWithText(lists, d.getNickName()).getParent().getParent();
        float x = refresh.getWidth() / 2f;
        float y = refresh.getHeight() / 4f;
        float drag = 300 * refresh.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y + drag / 2, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y + drag, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y + drag, 0));

        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(lists, d.getNickName()) != null
                && Screens.texts(Screens.rowWithText(lists, d.getNickName())).contains("已互相关注")));
    }

    /** The names of the direct net friends' ordinary users (the first group's rows) on CA 22018. */
    private static List<String> names(Activity friends) {
        ExpandableListView list = friends.findViewById(R.id.explistview);
        List<String> names = new ArrayList<>();
        for (int i = 0; list.getExpandableListAdapter() != null && i < list.getExpandableListAdapter().getChildrenCount(0); i++) {
            TextView name = list.getExpandableListAdapter().getChildView(0, i, false, null, list).findViewById(R.id.tvName);
            names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Job 54: an invite code naming no account is refused; the inviter's account number is bound
     * and the success dialog leads to the connections home; the
     * H5 invite ranking (LaxinrankWebViewActivity, as a push opens it) loads its page, and its
     * bridge's toMyRelationship (called as the page would: no script runs here) does the same.
     */
    @Test
    public void job54_inviteCodeAndRankingLeadToConnections() throws Exception {
        String inviter = Session.register(Session.freshMobile(), Session.PASSWORD).getUserNo();
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity code = Screens.openKey(22529);
        ((EditText) code.findViewById(R.id.etCode)).setText("ABC123");
        code.findViewById(R.id.tvNext).performClick();
        TextView remind = code.findViewById(R.id.tvRemind);
        assertTrue(Screens.await(() -> remind.isShown() && "账号不存在".equals(remind.getText().toString())));
        ((EditText) code.findViewById(R.id.etCode)).setText(inviter);
        code.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvRelation) != null));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvRelation).performClick();
        assertEquals(22017, Screens.openNext().getIntent().getIntExtra("key_fragment", 0));

        String url = "http://h5.app.example//invitation/#/invitation/rank";
        Activity page = Screens.open(LaxinrankWebViewActivity.class,
                new Intent().putExtra("name", "活动").putExtra("url", url));
        WebView web = Screens.find(page.getWindow().getDecorView(), WebView.class);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("androidweb");
        Method call = bridge.getClass().getMethod("toMyRelationship");
        call.setAccessible(true);
        call.invoke(bridge);
        Screens.idle();
        assertEquals(22017, Screens.openNext().getIntent().getIntExtra("key_fragment", 0));
    }

    /** Keeps the DataSynEvents posted while registered. */
    public static class Events {
        final List<DataSynEvent> events = new ArrayList<>();

        @Subscribe
        public void on(DataSynEvent e) {
            events.add(e);
        }
    }
}
