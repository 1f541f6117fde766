package com.jalnotro.helpservice.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The wallet's money rules: an order counts as paid only when the server says so; limits and the pay password. */
@RunWith(RobolectricTestRunner.class)
public class WalletRulesTest {

    static final String FAILED = "抱歉！您此次的购买未成功\n请稍后再尝试";

    /** The result page (CA 4113) reads the order's state: unpaid shows failure, paid (markPaid) success. */
    @Test
    public void topUpResultFollowsTheServersOrderState() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String order = topUpOrder("12");
        assertEquals(FAILED, result(order));
        StubServer.markPaid(order);
        assertEquals("充值成功！", result(order));
    }

    /** The same page for a WeChat order (bPayType) reads the WeChat state field. */
    @Test
    public void wechatTopUpResultFollowsTheServersOrderState() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String order = topUpOrder("8");
        Intent wx = new Intent().putExtra("orderNo", order).putExtra("amount", "8").putExtra("bPayType", true);
        Activity page = Screens.openKey(4113, wx);
        TextView state = page.findViewById(R.id.tvOrderState);
        assertTrue(Screens.await(() -> FAILED.equals(state.getText().toString())));
        StubServer.markPaid(order);
        Activity again = Screens.openKey(4113, wx);
        TextView paid = again.findViewById(R.id.tvOrderState);
        assertTrue(Screens.await(() -> "充值成功！".equals(paid.getText().toString())));
    }

    /** A withdrawal (CA 4114, after the balance page CA 4105 read the balance) above the balance (0.00 for a new account) is stopped with the app's message. */
    @Test
    public void withdrawalAboveBalanceIsRefused() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        int before = StubServer.orders().size();
        Activity balance = Screens.openKey(4105);
        TextView shown = balance.findViewById(R.id.tvTotalAmount);
        assertTrue(Screens.await(() -> "￥0.00".equals(shown.getText().toString())));
        Activity screen = Screens.openKey(4114);
        ((EditText) screen.findViewById(R.id.etAmount)).setText("5");
        screen.findViewById(R.id.tvNext).performClick();
        assertEquals("提现金额大于钱包余额", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.orders().size());
    }

    /** A zero top-up amount is refused before any request. */
    @Test
    public void zeroTopUpIsRefused() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        int before = StubServer.orders().size();
        Activity screen = Screens.openKey(4112);
        ((EditText) screen.findViewById(R.id.etAmount)).setText("0");
        screen.findViewById(R.id.tvNext).performClick();
        Screens.idle();
        assertEquals("输入错误，请重新输入", ShadowToast.getTextOfLatestToast());
        assertEquals(before, StubServer.orders().size());
    }

    /** CA 4100 refuses an old pay password that is not the one set. */
    @Test
    public void wrongOldPayPasswordIsRefused() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity set = Screens.openKey(4101, new Intent().putExtra("isFirstSetPwd", true));
        ((EditText) set.findViewById(R.id.etPwdNew)).setText("246810");
        set.findViewById(R.id.tvNext).performClick();
        Screens.await(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity change = Screens.openKey(4100);
        ((EditText) change.findViewById(R.id.etOldPwd)).setText("111111");
        TextView state = change.findViewById(R.id.tvPwdStateRemind);
        assertTrue(Screens.await(() -> "旧支付密码输入错误".equals(state.getText().toString())));
        assertTrue(!change.findViewById(R.id.tvNext).isEnabled());
    }

    /** Asks for a top-up by Alipay on CA 4112 (answered unpaid) and answers the order it made. */
    static String topUpOrder(String amount) {
        Activity screen = Screens.openKey(4112);
        ((EditText) screen.findViewById(R.id.etAmount)).setText(amount);
        ((RadioButton) screen.findViewById(R.id.rbAlipay)).setChecked(true);
        int before = StubServer.orders().size();
        screen.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> StubServer.orders().size() > before));
        List<String> orders = StubServer.orders();
        return orders.get(orders.size() - 1);
    }

    /** CA 4113 as the top-up page opens it after Alipay reports back (no bPayType: Alipay). */
    static String result(String order) {
        Activity page = Screens.openKey(4113, new Intent().putExtra("orderNo", order).putExtra("amount", "12"));
        TextView state = page.findViewById(R.id.tvOrderState);
        Screens.await(() -> state.getText().length() > 0);
        return state.getText().toString();
    }

    /**
     * A withdrawal amount (CA 4114) whose digit before the dot is deleted ("5." then the 5) stays
     * a number, and 下一步 still checks it against the balance (0.00 for a new account).
     */
    @Test
    public void amountLeftWithOnlyTheDotStaysANumber() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity balance = Screens.openKey(4105);
        TextView shown = balance.findViewById(R.id.tvTotalAmount);
        assertTrue(Screens.await(() -> "￥0.00".equals(shown.getText().toString())));
        Activity screen = Screens.openKey(4114);
        EditText amount = screen.findViewById(R.id.etAmount);
        amount.setText("5.");
        amount.getText().delete(0, 1);
        screen.findViewById(R.id.tvNext).performClick();
        assertEquals("提现金额大于钱包余额", ShadowToast.getTextOfLatestToast());
    }
}
