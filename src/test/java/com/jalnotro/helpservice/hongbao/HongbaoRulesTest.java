package com.jalnotro.helpservice.hongbao;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.mvp.activity.hongbao.HongbaoOpenActivity;
import com.jalnotro.helpservice.mvp.fragment.hongbao.HongbaoRecordReceivedFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupGiveGeneralFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.group.HongbaoGroupGiveRandomFragment;
import com.jalnotro.helpservice.mvp.fragment.hongbao.personal.HongbaoPersonalGiveGeneralFragment;
import com.jalnotro.helpservice.util.DataSynEvent;
import com.jalnotro.stubserver.StubServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The red packets' money rules: the cap, and a packet counts as paid only when the server says so. */
@RunWith(RobolectricTestRunner.class)
public class HongbaoRulesTest {

    /** More than 200 yuan in one private packet is stopped before any payment. */
    @Test
    public void privatePacketAboveCapIsStopped() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        int before = StubServer.orders().size();
        Activity screen = Screens.openKey(20737);
        View page = HongbaoJobsTest.find((FragmentActivity) screen, HongbaoPersonalGiveGeneralFragment.class).getView();
        ((EditText) page.findViewById(R.id.etAmount)).setText("200.01");
        TextView remind = page.findViewById(R.id.tvRedRemind);
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertEquals("单个红包金额不能大于200元", remind.getText().toString());
        assertFalse(page.findViewById(R.id.tvNext).isEnabled());
        assertEquals(before, StubServer.orders().size());
    }

    /** A group lucky packet (CA 20741) must give each packet at least 0.01 yuan. */
    @Test
    public void groupLuckyPacketBelowOneCentEachIsStopped() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity screen = Screens.openKey(20741, new Intent().putExtra("7", "777")
                .putExtra("11", Conversation.ConversationType.GROUP));
        View page = HongbaoJobsTest.find((FragmentActivity) screen, HongbaoGroupGiveRandomFragment.class).getView();
        ((EditText) page.findViewById(R.id.etAmount)).setText("0.5");
        ((EditText) page.findViewById(R.id.etNum)).setText("60");
        TextView remind = page.findViewById(R.id.tvRedRemind);
        assertEquals("单个红包金额不可低于0.01元", remind.getText().toString());
        assertEquals(View.VISIBLE, remind.getVisibility());
        assertFalse(page.findViewById(R.id.tvNext).isEnabled());
    }

    /**
     * A group common packet (CA 20741) of ten at 5 yuan costs 50: Next stays off until both are
     * typed, and a wallet of 10 is not offered for it (the pay types come, the wallet's greyed).
     */
    @Test
    public void groupCommonPacketBeyondTheWalletIsNotPaidFromIt() {
        LoginBean me = Session.register(Session.freshMobile(), Session.PASSWORD);
        StubServer.publish("account/user/pAccount/queryPayAccount", Screens.obj("userId", me.getUserId(), "totalAmount", 10));
        Activity screen = Screens.openKey(20741, new Intent().putExtra("7", "777")
                .putExtra("11", Conversation.ConversationType.GROUP));
        View page = HongbaoJobsTest.find((FragmentActivity) screen, HongbaoGroupGiveGeneralFragment.class).getView();
        assertFalse(page.findViewById(R.id.tvNext).isEnabled());
        assertTrue(Screens.await(() -> App.getWalletBean().getPayAccountBean().getTotalAmount() != null
                && App.getWalletBean().getPayAccountBean().getTotalAmount().intValue() == 10));
        ((EditText) page.findViewById(R.id.etAmount)).setText("5");
        ((EditText) page.findViewById(R.id.etNum)).setText("10");
        page.findViewById(R.id.tvNext).performClick();
        assertFalse(ShadowDialog.getLatestDialog().findViewById(R.id.tvYuePay).isEnabled());
    }

    /** A fresh group lucky packet form (CA 20741) can't go on to pay before an amount and count are typed. */
    @Test
    public void groupLuckyPacketNextWaitsForInput() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity screen = Screens.openKey(20741, new Intent().putExtra("7", "777")
                .putExtra("11", Conversation.ConversationType.GROUP));
        View page = HongbaoJobsTest.find((FragmentActivity) screen, HongbaoGroupGiveRandomFragment.class).getView();
        assertFalse(page.findViewById(R.id.tvNext).isEnabled());
    }

    /** A WeChat "paid" report (event 3043) for an order the server holds unpaid sends no packet. */
    @Test
    public void wechatReportOfUnpaidPacketSendsNothing() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity screen = HongbaoJobsTest.send(HongbaoJobsTest.TARGET, "3", null, "好运", R.id.tvTenPay);
        assertTrue(Screens.await(() -> HongbaoJobsTest.REFUSED.equals(ShadowToast.getTextOfLatestToast())));
        List<String> orders = StubServer.orders();
        EventBus.getDefault().post(new DataSynEvent<>(3043, orders.get(orders.size() - 1)));
        assertTrue(Screens.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(screen.isFinishing());
    }

    /** The receiver taps a packet whose payment never went through: it can't be opened. */
    @Test
    public void receiverCannotOpenUnpaidPacket() {
        LoginBean sender = Session.register(Session.freshMobile(), Session.PASSWORD);
        HongbaoJobsTest.send(HongbaoJobsTest.TARGET, "4", null, "红包", R.id.tvAliPay);
        Screens.await(() -> HongbaoJobsTest.REFUSED.equals(ShadowToast.getTextOfLatestToast()));
        List<String> orders = StubServer.orders();
        String packet = orders.get(orders.size() - 1);

        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity open = Screens.open(HongbaoOpenActivity.class, HongbaoJobsTest.tap(packet, "3", sender.getUserId()));
        assertTrue(Screens.await(() -> "订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(open.isFinishing());
    }

    /** The records (CA 20740) of a user with no packets show the empty view and a count of 0. */
    @Test
    public void recordsOfNewUserShowEmptyView() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity records = Screens.openKey(20740);
        View received = HongbaoJobsTest.find((FragmentActivity) records, HongbaoRecordReceivedFragment.class).getView();
        assertTrue(Screens.await(() -> received.findViewById(R.id.llEmpty).getVisibility() == View.VISIBLE));
        assertEquals("总共收到红包 0 个", ((TextView) received.findViewById(R.id.tvRemind)).getText().toString());
    }
}
