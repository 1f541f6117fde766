/*
 * Tests the branches of the gold-bean ranking and the group ranking. For the gold-bean page it
 * registers a fresh user and publishes that user's own summary and one ranking row keyed to the
 * new userId. The page opened under key 1796 must then show coinNum in tvJb, the row's name, and a
 * hidden empty view. A second fresh user, with nothing published, must see the empty view and an
 * adapter with no items. For the group ranking a logged-out visitor taps two published groups, and
 * the test checks the key_fragment and groupId extras of each screen started. position and row
 * find a group through the adapter's data rather than the drawn children.
 */
package com.jalnotro.helpservice.rank;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_group.bean.GroupListBean;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.jalnotro.helpservice.rank.RankJobsTest.RANDOM;
import static com.jalnotro.helpservice.rank.RankJobsTest.rankTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and branches the rankings (job 29) rest on. */
@RunWith(RobolectricTestRunner.class)
public class RankRulesTest {

    /**
     * The gold-bean ranking (CA 1796) shows the user's own beans above the users ranked for them;
     * for a user nobody is ranked for it shows the empty view.
     */
    @Test
    public void goldBeanRankingListsRankedUsersElseShowsTheEmptyView() {
        // A fresh registration gives a userId that no earlier published row can carry.
        LoginBean ranked = Session.register(Session.freshMobile(), Session.PASSWORD);
        JsonObject own = new JsonObject();
        own.addProperty("userId", ranked.getUserId());
        own.addProperty("userName", ranked.getNickName());
        own.addProperty("age", "25");
        own.addProperty("sex", "1");
        // This is the value the assertion reads back from tvJb.
        own.addProperty("coinNum", "320");
        own.addProperty("dotNum", "15");
        StubServer.publish("social/dymcVideo/queryUserRankingList", own);
        JsonObject row = new JsonObject();
        // The same userId as the summary, so the ranking answered for this user holds this row.
        row.addProperty("userId", ranked.getUserId());
        row.addProperty("ranking", 1);
        row.addProperty("userName", "金豆达人");
        row.addProperty("total", "888");
        StubServer.publish("social/dymcVideo/queryRankingList", row);

        Activity page = goldBeans(ranked);
        assertEquals("320", ((TextView) page.findViewById(R.id.tvJb)).getText().toString());
        assertTrue(Screens.texts(page).toString(), Screens.texts(page).contains("金豆达人"));
        assertEquals(View.GONE, page.findViewById(R.id.llyKong).getVisibility());

        // No rows are published for this second user, so the page must fall back to its empty
        // view.
        Activity nobody = goldBeans(Session.register(Session.freshMobile(), Session.PASSWORD));
        assertEquals(View.VISIBLE, nobody.findViewById(R.id.llyKong).getVisibility());
        assertEquals(0, ((RecyclerView) nobody.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /**
     * On the group ranking a group the visitor hasn't joined opens its details (CA 393234); one
     * marked joined ("2") opens its chat only after login, so a logged-out visitor gets the login screen.
     */
    @Test
    public void groupRankingRowOpensDetailsOrAsksForLogin() {
        // Logged out, so the joined group's tap leads to the login screen rather than its chat.
        Session.logout();
        String open = group("1");
        String joined = group("2");
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbRank).performClick();
        RecyclerView rows = rankTab(main).getView().findViewById(R.id.mRecyclerView);
        // Both groups are published before the tab opens. The wait also needs the adapter to be
        // set, because position casts and reads it.
        assertTrue(Screens.awaitDrawn(() -> rows.getAdapter() != null && position(rows, joined) >= 0));

        row(rows, joined).performClick();
        // Takes the intent of the activity the tap started.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(768, login.getIntExtra("key_fragment", 0));

        row(rows, open).performClick();
        Intent details = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(393234, details.getIntExtra("key_fragment", 0));
        assertEquals(open, details.getStringExtra("groupId"));
    }

    // ------------------------------------------------------------------ helpers

    /** CA 1796 for user, with the "userId" extra it reads. */
    static Activity goldBeans(LoginBean user) {
        Activity page = Screens.openKey(1796, new Intent().putExtra("userId", user.getUserId()));
        // Waits for either outcome, a filled bean count or a shown list, so the same helper serves
        // both the ranked user and the user with no rows.
        assertTrue(Screens.awaitDrawn(() -> !"".contentEquals(((TextView) page.findViewById(R.id.tvJb)).getText())
                || page.findViewById(R.id.recyclerView).isShown()));
        // Lets rows still being bound finish before the caller asserts on them.
        Screens.idle();
        return page;
    }

    /** A group on the server's ranking with the visitor's isJoin state; answers its groupId. */
    static String group(String isJoin) {
        String id = "rg" + RANDOM.nextInt(1_000_000);
        JsonObject g = new JsonObject();
        g.addProperty("groupId", id);
        // The name is derived from the id, e.g. id "rg42" gives "榜rg42".
        g.addProperty("groupName", "榜" + id);
        g.addProperty("isJoin", isJoin);
        StubServer.publish("im/group/groupList", g);
        return id;
    }

    /**
     * The adapter is cast to BaseQuickAdapter over GroupListBean.RowsBean without a check.
     */
    @SuppressWarnings("unchecked")
    static int position(RecyclerView rows, String groupId) {
        // Scans the adapter's data, so a group that is off screen is still found. Answers -1 when
        // no row has the id.
        BaseQuickAdapter<GroupListBean.RowsBean, ?> adapter = (BaseQuickAdapter<GroupListBean.RowsBean, ?>) rows.getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (groupId.equals(adapter.getData().get(i).groupId)) {
                return i;
            }
        }
        return -1;
    }

    /** The shown row of the group, scrolled to as the finger does. */
    static View row(RecyclerView rows, String groupId) {
        int i = position(rows, groupId);
        // The scroll takes effect on the next layout pass, so the view holder is awaited before
        // its itemView is returned.
        rows.scrollToPosition(i);
        assertTrue(Screens.awaitDrawn(() -> rows.findViewHolderForAdapterPosition(i) != null));
        return rows.findViewHolderForAdapterPosition(i).itemView;
    }
}
