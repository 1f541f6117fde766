package com.jalnotro.helpservice.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 47-49: wallet top-up, payment password, gift earnings. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Job 47: a balance top-up by Alipay is asked for; the server answers unpaid, no success page;
     * once the order is paid, the success page (CA 4113) tells its amount.
     */
    @Test
    public void job47_balanceTopUpStaysUnpaid() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        int before = StubServer.orders().size();
        Activity screen = Screens.openKey(4112);
        ((EditText) screen.findViewById(R.id.etAmount)).setText("10");
        ((RadioButton) screen.findViewById(R.id.rbAlipay)).setChecked(true);
        screen.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> "支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, StubServer.orders().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        String order = StubServer.orders().get(before);
        StubServer.markPaid(order);
        Activity success = Screens.openKey(4113, new Intent().putExtra("orderNo", order).putExtra("amount", "10"));
        assertTrue(Screens.await(() -> Screens.texts(success).contains("成功充值了10元")));
    }

    /**
     * Job 48: an account with a mobile and no pay password: the wallet's withdraw asks for the pay
     * password first; the account settings' row (CA 4098) leads to the first-time SMS check (CA
     * 4102) and CA 4101, which sets it; CA 4100 then accepts it and withdraw opens (CA 4114).
     */
    @Test
    public void job48_setPayPasswordThenChangeScreenAcceptsIt() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity balance = Screens.openKey(4105);
        balance.findViewById(R.id.tvRollout).performClick();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("支付密码"));
        Activity settings = Screens.openKey(4098);
        settings.findViewById(R.id.clPayPwd).performClick();
        Activity auth = Screens.openNext();
        assertEquals(4102, auth.getIntent().getIntExtra("key_fragment", 0));
        ((EditText) auth.findViewById(R.id.etMsgCode)).setText("123456");
        Screens.idle();
        Activity newPwd = Screens.openNext();
        assertEquals(4101, newPwd.getIntent().getIntExtra("key_fragment", 0));
        assertEquals("请设置支付密码", ((TextView) newPwd.findViewById(R.id.tvRemind)).getText().toString());
        ((EditText) newPwd.findViewById(R.id.etPwdNew)).setText("135790");
        newPwd.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(newPwd.isFinishing());

        Activity change = Screens.openKey(4100);
        ((EditText) change.findViewById(R.id.etOldPwd)).setText("135790");
        TextView state = change.findViewById(R.id.tvPwdStateRemind);
        assertTrue(Screens.await(() -> "验证成功".equals(state.getText().toString())));
        assertTrue(change.findViewById(R.id.tvNext).isEnabled());
        Screens.openKey(4105).findViewById(R.id.tvRollout).performClick();
        assertEquals(4114, Screens.nextStarted().getIntExtra("key_fragment", 0));
    }

    /**
     * Job 47: the wallet home (CA 4097) names its rows and lists every diamond package the
     * server offers; one bought by Alipay (CA 4103) stays unpaid, its result (CA 4104) says so, and
     * once the order is paid tells what was bought, which the wallet's balance then holds;
     * each outcome has a title.
     */
    @Test
    public void walletHomeListsTheDiamondPackages() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        StubServer.publish("account/user/cRecord/queryDiams", Screens.obj("diamNum", 60, "price", 6));
        StubServer.publish("account/user/cRecord/queryDiams", Screens.obj("diamNum", 300, "price", 30));
        Activity home = Screens.openKey(4097);
        assertTrue(Screens.texts(home).containsAll(Arrays.asList("余额", "邦钻", "礼物收益")));
        RecyclerView packages = home.findViewById(R.id.rvCoins);
        assertTrue(Screens.await(() -> packages.getAdapter().getItemCount() == 2));
        assertTrue(Screens.rows(packages).containsAll(Arrays.asList("60邦钻", "300邦钻")));

        packages.scrollToPosition(0);
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(packages, "60邦钻") != null));
        Screens.rowWithText(packages, "60邦钻").performClick();
        Screens.openNext();
        assertTrue(Screens.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(Arrays.asList("支付宝支付", "微信支付")));
        ShadowDialog.getLatestDialog().findViewById(R.id.tvAliPay).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> "支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        String order = StubServer.orders().get(StubServer.orders().size() - 1);
        for (String[] state : new String[][]{{"抱歉！您此次的购买未成功\n请稍后再尝试", "0"}, {"成功购买了60邦钻", "60"}}) {
            Activity result = Screens.openKey(4104, new Intent().putExtra("orderNo", order).putExtra("amount", "60"));
            assertTrue(Screens.texts(result).toString(), Screens.await(() -> Screens.texts(result).contains(state[0])));
            assertFalse(((TextView) result.findViewById(R.id.tvTitle)).getText().toString().isEmpty());
            TextView balance = Screens.openKey(4097).findViewById(R.id.tvDiamondNum); // only what is paid for is added
            assertTrue(balance.getText().toString(), Screens.await(() -> state[1].equals(balance.getText().toString())));
            StubServer.markPaid(order);
        }
    }

    /** Job 49: gift earnings home with nothing earned: empty state, withdraw off; the bills open. */
    @Test
    public void job49_giftEarningsEmptyStateAndBills() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity home = Screens.openKey(4117);
        TextView amount = home.findViewById(R.id.tvProfitAmount);
        assertEquals(amount.getHint().toString(), amount.getText().toString());
        View withdraw = home.findViewById(R.id.tvTixian);
        assertFalse(withdraw.isEnabled());
        home.findViewById(R.id.tvSymx).performClick();
        Activity bills = Screens.openNext();
        assertEquals(4118, bills.getIntent().getIntExtra("key_fragment", 0));
        assertTrue(Screens.texts(bills).contains("收益明细"));
    }

    /** Job 49: two withdrawals of one month (stored as yyyyMMddHHmmss) share one month header. */
    @Test
    public void withdrawalsOfOneMonthShareOneHeader() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        StubServer.publish("account/user/profit/withdrawList", Screens.obj("userId", App.getLoginBean().getUserId(), "month", "202403", "rows",
                Screens.array(Screens.obj("amount", "11", "applyDt", "20240305100000"), Screens.obj("amount", "12", "applyDt", "20240315100000"))));
        Activity bills = Screens.openKey(4119);
        ViewPager pager = bills.findViewById(R.id.info_viewpager);
        pager.setCurrentItem(1);
        View list = Screens.find(pager.getChildAt(1), StickyListHeadersListView.class);
        assertTrue(Screens.await(() -> Screens.texts(list).contains("￥12")));
        assertEquals(1, Collections.frequency(Screens.texts(list), "2024年03月"));
    }

    /** Job 49: a gift-earnings withdrawal the server refuses shows its message, not the success dialog. */
    @Test
    public void refusedGiftEarningsWithdrawalShowsNoSuccessDialog() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        StubServer.publish("account/user/profit/reward", Screens.obj("userId", App.getLoginBean().getUserId(), "amount", "12.00"));
        Activity home = Screens.openKey(4117);
        View withdraw = home.findViewById(R.id.tvTixian);
        assertTrue(Screens.await(withdraw::isEnabled));
        withdraw.performClick();
        Screens.idle();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertEquals("支付未完成，订单未支付", ShadowToast.getTextOfLatestToast());
    }
}
