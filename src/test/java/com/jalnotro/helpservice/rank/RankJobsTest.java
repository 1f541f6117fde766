/*
 * Tests the rank tab end to end against rows published to StubServer. The test logs in and
 * publishes one group and one couple, each named with a RANDOM suffix. It then opens the main
 * activity's rank tab and waits until the group, and after the 情侣榜 tab is tapped the couple, are
 * drawn. Tapping the couple row must open CoupleLoveInfoActivity, whose visit tap carries the
 * published coupleRelationId. A second info page built from an unpublished couple id must send
 * visit to WithoutAuthActivity. RankRulesTest imports RANDOM and rankTab statically.
 */
package com.jalnotro.helpservice.rank;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.module_lovejourney.bean.CoupleRankBean;
import com.jalnotro.helpservice.module_lovejourney.ui.CoupleLoveInfoActivity;
import com.jalnotro.helpservice.module_lovejourney.ui.WithoutAuthActivity;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.mvp.fragment.home.HomeRankHomeFragment;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 29: the rank tab (group and couple rankings) and the gold-bean ranking (CA 1796). */
@RunWith(RobolectricTestRunner.class)
public class RankJobsTest {

    /**
     * Shared by both rank tests, so names and ids drawn from it are unlikely to match rows
     * published by other tests.
     */
    static final Random RANDOM = new Random();

    /**
     * Job 29: the rank tab lists a group on 社群榜 and, on its 情侣榜 tab, a couple the server ranks,
     * whose love-journey home a visitor opens from its info page; a couple the server doesn't
     * know shows the no-permission page.
     */
    @Test
    public void rankTabListsGroupsAndCouples() {
        Session.login();
        // The random suffix makes contains(group) match only this row, e.g. "群4821".
        String group = "群" + RANDOM.nextInt(1_000_000);
        JsonObject g = new JsonObject();
        g.addProperty("groupId", "rg" + RANDOM.nextInt(1_000_000));
        g.addProperty("groupName", group);
        g.addProperty("isJoin", "1");
        StubServer.publish("im/group/groupList", g);
        String him = "阿强" + RANDOM.nextInt(100_000);
        JsonObject c = new JsonObject();
        // Kept so the extra on the visit intent can be compared with it later.
        String couple = "c" + RANDOM.nextInt(1_000_000);
        c.addProperty("coupleRelationId", couple);
        c.addProperty("maleUserNickName", him);
        c.addProperty("femaleUserNickName", "阿珍");
        c.addProperty("signNum", "12");
        StubServer.publish("social/couple/signReport/rankingList", c);

        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbRank).performClick();
        View rank = rankTab(main).getView();
        assertTrue(Screens.texts(rank).toString(), Screens.awaitDrawn(() -> Screens.texts(rank).contains(group)));

        tab(rank, "情侣榜").performClick();
        // The couple row joins the two nicknames with "&", e.g. "阿强733&阿珍".
        assertTrue(Screens.texts(rank).toString(), Screens.awaitDrawn(() -> Screens.texts(rank).contains(him + "&阿珍")));

        Screens.rowWithText(rank, him + "&阿珍").performClick();
        Activity info = Screens.openNext();
        assertTrue(info instanceof CoupleLoveInfoActivity);
        assertEquals(couple, visit(info).getStringExtra("coupleRelationId"));
        // This bean's id was never published, so the info page has no couple to show and visit
        // must take the no-permission path.
        CoupleRankBean.DataListBean unknown = new CoupleRankBean.DataListBean();
        unknown.setCoupleRelationId("c-unknown");
        Activity other = Screens.open(CoupleLoveInfoActivity.class, new Intent().putExtra("coupleBean", unknown));
        assertEquals(WithoutAuthActivity.class.getName(), visit(other).getComponent().getClassName());
    }

    /** Taps 去看看 on a couple's info page; answers the screen it opens. */
    static Intent visit(Activity info) {
        info.findViewById(R.id.ll_couple_love_info_visit).performClick();
        // A one-element array lets the lambda store the intent it polls for.
        Intent[] next = new Intent[1];
        // Polls until some activity has been started. getNextStartedActivity takes the intent off
        // the queue, so it is read once and kept.
        assertTrue(Screens.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        return next[0];
    }

    // ------------------------------------------------------------------ helpers

    static HomeRankHomeFragment rankTab(TabMainActivity main) {
        // Runs pending work first so the tab's fragment transaction has committed before the list
        // is scanned.
        Screens.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeRankHomeFragment) {
                return (HomeRankHomeFragment) f;
            }
        }
        throw new AssertionError("no rank tab in " + main.getSupportFragmentManager().getFragments());
    }

    /** The indicator tab showing title under view. */
    static View tab(View view, String title) {
        java.util.ArrayList<View> found = new java.util.ArrayList<>();
        // Collects the views whose text matches title, and the first one in traversal order is
        // returned.
        view.findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        assertTrue("no tab " + title, !found.isEmpty());
        return found.get(0);
    }
}
