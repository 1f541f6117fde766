/*
 * Robolectric tests of the message centre's rules. Each test registers a fresh account through
 * Session and seeds the stub server with notice rows, either directly or through walletNotice and
 * MessageJobsTest.notice. It then opens a screen by its key with Screens.openKey and checks the
 * views and any started intent. Every test publishes its rows before opening the screen. Notice
 * ids take a random suffix from the RANDOM shared with MessageJobsTest.
 */
package com.jalnotro.helpservice.message;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.stubserver.StubServer;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static com.jalnotro.helpservice.message.MessageJobsTest.RANDOM;
import static com.jalnotro.helpservice.message.MessageJobsTest.notice;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules and branches the message centre (job 30) rests on. */
@RunWith(RobolectricTestRunner.class)
public class MessageRulesTest {

    /** A user without system notices sees the list's empty view with the app's words. */
    @Test
    public void emptySystemNoticeListShowsTheEmptyView() {
        // Nothing is published for this account, so the notice list (key 1543) has no rows to
        // show.
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity list = Screens.openKey(1543);

        View empty = list.findViewById(R.id.nestedScrollView_no_result);
        assertEquals(View.VISIBLE, empty.getVisibility());
        // Screens.texts gathers the texts under the empty view, so the check holds wherever the
        // wording sits inside it.
        assertTrue(Screens.texts(empty).contains("暂无系统消息"));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    /** An unread notice shows its unread label; tapped, it is read and the label goes. */
    @Test
    public void tappedUnreadNoticeIsNoLongerMarkedUnread() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        // The notice id is "n" followed by a random number from 0 to 999999.
        notice(me.getUserId(), "n" + RANDOM.nextInt(1_000_000), "101", "活动上线", "新活动开始了", "1");
        Activity list = Screens.openKey(1543);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_lable).getVisibility());

        // The first row is the notice just published, since the account is new and holds no other
        // notice.
        rows.getChildAt(0).performClick();

        // awaitDrawn polls until the label is no longer visible, because the read state can arrive
        // after the click is handled.
        assertTrue(Screens.awaitDrawn(() -> rows.getChildAt(0).findViewById(R.id.tv_lable).getVisibility() != View.VISIBLE));
    }

    /** More than 99 unread system notices show as "99+" on the system-messages entry (CA 1538). */
    @Test
    public void unreadCountAbove99ShowsAs99Plus() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        JsonObject unread = new JsonObject();
        unread.addProperty("userId", me.getUserId());
        unread.addProperty("noticeType", "101");
        unread.addProperty("content", "系统维护通知");
        unread.addProperty("unreadNumber", 120);
        // The count goes to the unread-count endpoint, not the list endpoint, and 120 is above 99,
        // so the entry should show the capped "99+".
        StubServer.publish("user/notice/queryUnreadSystemNoticeByNoticeType", unread);

        Activity system = Screens.openKey(1538);

        TextView count = system.findViewById(R.id.tv_system_num);
        assertEquals("99+", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());
    }

    /**
     * A wallet notice of a withdrawal (operate P10204) offers details that open CA 1554 titled
     * 提现明细 for its record; a payment notice (P10202) offers none.
     */
    @Test
    public void withdrawalNoticeOpensItsDetailsAndPaymentNoticeHasNone() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        // Publishing order sets row order here: the payment notice becomes row 0 and the
        // withdrawal row 1, as the asserts below expect.
        walletNotice(me.getUserId(), "P10202", "{\"key\":\"p1\",\"operate\":\"P10202\"}", "支付成功");
        walletNotice(me.getUserId(), "P10204", "{\"key\":\"w77\",\"operate\":\"P10204\"}", "提现成功");
        Activity list = Screens.openKey(1545);
        RecyclerView rows = list.findViewById(R.id.mRecyclerView);
        assertEquals(2, rows.getChildCount());

        // isShown is also false when an ancestor is hidden, so this holds however the row hides
        // its details.
        assertFalse(rows.getChildAt(0).findViewById(R.id.llDetails).isShown());
        rows.getChildAt(1).findViewById(R.id.llDetails).performClick();

        // getNextStartedActivity returns the intent recorded for the activity the details click
        // started.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1554, next.getIntExtra("key_fragment", 0));
        assertEquals("提现明细", next.getStringExtra("title"));
        // The uid extra carries the key from the notice's params, so "w77" here.
        assertEquals("w77", next.getStringExtra("uid"));
    }

    // ------------------------------------------------------------------ helpers

    static void walletNotice(String userId, String detailId, String params, String content) {
        // Builds one wallet notice (type "102") whose detailId and params both carry the operate
        // code the details rule reads.
        JsonObject row = new JsonObject();
        row.addProperty("userId", userId);
        row.addProperty("noticeType", "102");
        row.addProperty("detailId", detailId);
        row.addProperty("params", params);
        row.addProperty("title", "钱包通知");
        row.addProperty("content", content);
        row.addProperty("isRead", "1");
        row.addProperty("pushDt", "2024-05-01 10:00");
        StubServer.publish("user/notice/querySystemNoticeByNoticeType", row);
    }
}
