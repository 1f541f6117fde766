package com.jalnotro.helpservice.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.EliteListPageResult;
import com.jalnotro.helpservice.mvp.adapter.CommunityHomeHotPostAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import static com.jalnotro.helpservice.Screens.obj;
import static com.jalnotro.helpservice.Screens.uniq;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the community jobs rest on: the create button's tab, the elite mark and counts of a hot post, the prize wheel, the invite-code panel. */
@RunWith(RobolectricTestRunner.class)
public class CommunityRulesTest {

    /** Job 55: the create-family button belongs to the family tab; the group tab hides it. */
    @Test
    public void createFamilyOnlyOnFamilyTab() {
        Activity family = Screens.openKey(65);
        View create = family.findViewById(R.id.tvCreateFamily);
        ((ViewPager) family.findViewById(R.id.viewpager)).setCurrentItem(1);
        Screens.idle();
        assertEquals(View.INVISIBLE, create.getVisibility());
        ((ViewPager) family.findViewById(R.id.viewpager)).setCurrentItem(0);
        Screens.idle();
        assertEquals(View.VISIBLE, create.getVisibility());
    }

    /** Job 56: a post marked elite ("1") hides the hot mark on its details; any other mark keeps it. */
    @Test
    public void eliteMarkDecidesHotIcon() {
        String id = uniq();
        StubServer.publish("zone/bbs/details", obj("bbsId", "e" + id, "title", "精华" + id, "content", "c", "userName", "u",
                "isElite", "1", "viewNum", "1", "likesNum", "1"));
        StubServer.publish("zone/bbs/details", obj("bbsId", "p" + id, "title", "普通" + id, "content", "c", "userName", "u",
                "isElite", "2", "viewNum", "1", "likesNum", "1"));
        Activity elite = Screens.openKey(262, new Intent().putExtra("bbsId", "e" + id).putExtra("type", "1"));
        assertTrue(Screens.await(() -> Screens.texts(elite).contains("精华" + id)));
        assertEquals(View.GONE, elite.findViewById(R.id.ivHot).getVisibility());
        Activity plain = Screens.openKey(262, new Intent().putExtra("bbsId", "p" + id).putExtra("type", "1"));
        assertTrue(Screens.await(() -> Screens.texts(plain).contains("普通" + id)));
        assertEquals(View.VISIBLE, plain.findViewById(R.id.ivHot).getVisibility());
    }

    /** Job 58: a spin of the sign-in prize wheel ends by naming the prize it stopped on. */
    @Test
    public void prizeWheelNamesThePrize() {
        Activity sign = Screens.openKey(8);
        String[] prizes = sign.getResources().getStringArray(R.array.names);
        sign.findViewById(R.id.go).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        String toast = ShadowToast.getTextOfLatestToast();
        assertNotNull("the wheel did not stop", toast);
        int position = Integer.parseInt(toast.replaceAll("^Position = (\\d+),.*$", "$1"));
        assertEquals("Position = " + position + "," + prizes[position], toast);
    }

    /** Job 58: without the server's allowance the task zone keeps the invite-code panel hidden. */
    @Test
    public void inviteCodePanelNeedsTheServersAllowance() {
        Session.login();
        StubServer.publish("account/activity/invite/showInputInvite", obj("userId", App.getLoginBean().getUserId(), "status", "0"));
        Activity tasks = Screens.openKey(883);
        Screens.idle();
        assertEquals(View.GONE, tasks.findViewById(R.id.clWriteInviteCode).getVisibility());
    }

    /** Job 56: a hot-post row that showed a plain post ("2") shows the elite mark again when it is reused for an elite post. */
    @Test
    public void reusedHotPostRowShowsEliteMark() {
        Activity host = Screens.openKey(65);
        CommunityHomeHotPostAdapter adapter = new CommunityHomeHotPostAdapter(new ArrayList<>(Collections.singletonList(post("2"))));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.GONE, row.getView(R.id.ivIsElite).getVisibility());
        adapter.setNewData(new ArrayList<>(Collections.singletonList(post("1"))));
        adapter.onBindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.getView(R.id.ivIsElite).getVisibility());
    }

    /** Job 56: a hot-post row shows its view count and its reply count, each in its own place. */
    @Test
    public void hotPostRowShowsViewsAndReplies() {
        Activity host = Screens.openKey(65);
        EliteListPageResult.RowsBean post = new Gson().fromJson("{\"bbsId\":\"b2\",\"title\":\"帖子\",\"userName\":\"u\",\"isElite\":\"2\","
                + "\"viewNum\":\"7\",\"replyNum\":\"3\",\"headImg\":\"\"}", EliteListPageResult.RowsBean.class);
        CommunityHomeHotPostAdapter adapter = new CommunityHomeHotPostAdapter(new ArrayList<>(Collections.singletonList(post)));
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        BaseViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("7", ((TextView) row.getView(R.id.tvViewNum)).getText().toString());
        assertEquals("3", ((TextView) row.getView(R.id.tvReplyNum)).getText().toString());
    }

    /** Job 55: on a family's details (CA 134) a group row that reuses the first row's view loses its join icon. */
    @Test
    public void familyGroupRowReusingTheFirstLosesTheJoinIcon() {
        Activity details = Screens.openKey(134);
        RecyclerView groups = details.findViewById(R.id.rvFamilyGroup);
        assertTrue(Screens.awaitDrawn(() -> groups.findViewHolderForAdapterPosition(0) != null));
        RecyclerView.ViewHolder first = groups.findViewHolderForAdapterPosition(0);
        assertNotNull(first.itemView.findViewById(R.id.tvAddress).getBackground());
        groups.getAdapter().bindViewHolder(first, 1);
        assertNull(first.itemView.findViewById(R.id.tvAddress).getBackground());
        assertNull(first.itemView.findViewById(R.id.llyRootView).getBackground());
    }

    private static EliteListPageResult.RowsBean post(String isElite) {
        return new Gson().fromJson("{\"bbsId\":\"b1\",\"title\":\"帖子\",\"userName\":\"u\",\"isElite\":\"" + isElite
                + "\",\"viewNum\":\"1\",\"replyNum\":\"1\",\"headImg\":\"\"}", EliteListPageResult.RowsBean.class);
    }
}
