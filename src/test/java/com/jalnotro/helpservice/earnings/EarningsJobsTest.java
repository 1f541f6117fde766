package com.jalnotro.helpservice.earnings;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.stubserver.StubServer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.lang.reflect.Field;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 50: earnings overview (CA 22273), its categories and the transfer to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class EarningsJobsTest {

    /**
     * Job 50: the overview shows the server's amounts and opens a category's page (CA 22277),
     * which says 暂无收益 only while it has no rows.
     */
    @Test
    @Config(qualifiers = "h780dp") // a phone's height: the page's amounts alone fill the default 470dp
    public void job50_overviewOpensRedPacketEarnings() {
        String userId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        Activity main = Screens.openKey(22273);
        TextView frozen = main.findViewById(R.id.tvDjsy);
        assertTrue(Screens.await(() -> "0.00".equals(frozen.getText().toString())));
        click(main.findViewById(R.id.tvHongBaoTop));
        Activity category = Screens.openNext();
        assertEquals(22277, category.getIntent().getIntExtra("key_fragment", 0));
        assertEquals("7", category.getIntent().getStringExtra("profitType"));
        assertTrue(Screens.texts(category).contains("红包收益"));
        assertTrue(Screens.await(() -> Screens.texts(category).contains("暂无收益")));

        StubServer.publish("account/user/shouyi/queryEarnRecordList", Screens.obj("userId", userId, "dataList",
                Screens.obj("count", "2", "rows", Screens.array(row("红包领取"), row("红包返还")))));
        ((SmartRefreshLayout) category.findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(category).containsAll(Arrays.asList("红包领取", "红包返还"))));
        assertFalse(Screens.texts(category).contains("暂无收益"));
    }

    private static JsonObject row(String title) {
        return Screens.obj("recordId", title, "title", title, "content", "收益", "amount", "1.00", "direction", "1",
                "tradeDt", "20240102030405");
    }

    /** With nothing to transfer, 转现 stays on the page with the app's message; empty categories can't be extracted. */
    @Test
    public void nothingToTransferOrExtract() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity main = Screens.openKey(22273);
        TextView frozen = main.findViewById(R.id.tvDjsy);
        Screens.await(() -> "0.00".equals(frozen.getText().toString()));
        assertTrue(Screens.texts(main).contains("转现"));
        click(main.findViewById(R.id.tvZhuanXian));
        assertEquals("无可转现收益", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(main.findViewById(R.id.tvHongBaoTq).isEnabled());
    }

    /**
     * Job 50: 转现 (CA 22276) shows the earnings the server holds for the user; an amount above
     * them is stopped with the app's message; one within them moves to the wallet, and both the
     * transfer page and the wallet balance (CA 4105) show it.
     */
    @Test
    public void transferMovesEarningsToTheWallet() {
        String userId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        StubServer.publish("account/user/shouyi/profitData", Screens.obj("userId", userId, "accountProfit", Screens.obj("profitAmount", "10.00")));
        StubServer.publish("account/user/ident/detail", Screens.obj("userId", userId, "identStatus", "2")); // the review passed
        Activity main = Screens.openKey(22273);
        TextView earnings = main.findViewById(R.id.tvKzxsy);
        assertTrue(Screens.await(() -> "10.00".equals(earnings.getText().toString())));
        click(main.findViewById(R.id.tvZhuanXian));
        Activity transfer = Screens.openNext();
        TextView all = transfer.findViewById(R.id.tvAllAmount);
        assertTrue(Screens.await(() -> "￥10.00".equals(all.getText().toString())));
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("20");
        assertEquals("不可以大于可提现金额", ShadowToast.getTextOfLatestToast());
        ((EditText) transfer.findViewById(R.id.etAmount)).setText("4");
        assertEquals("转现", ((TextView) transfer.findViewById(R.id.tvTurnToWallet)).getText().toString());
        click(transfer.findViewById(R.id.tvTurnToWallet));
        assertTrue(Screens.await(() -> "￥6.00".equals(all.getText().toString())));
        TextView wallet = Screens.openKey(4105).findViewById(R.id.tvTotalAmount);
        assertTrue(Screens.await(() -> wallet.getText().toString().contains("4.00")));
    }

    /**
     * Job 50: 提取 on the overview (CA 22273), asked first (否 keeps it), moves a category's whole
     * cash to the wallet (CA 4105): the category then reads empty and can't be extracted again;
     * another keeps its cash.
     */
    @Test
    @Config(qualifiers = "h780dp")
    public void extractMovesACategoryToTheWallet() {
        String userId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        StubServer.publish("account/user/shouyi/profitData", Screens.obj("userId", userId,
                "redPacket", Screens.obj("type", "7", "amount", "5.00", "goodsNum", "0"),
                "gift", Screens.obj("type", "5", "amount", "3.00", "goodsNum", "0")));
        Activity main = Screens.openKey(22273);
        TextView redPacket = main.findViewById(R.id.tvHongBao);
        assertTrue(Screens.await(() -> "现金:5.00".equals(redPacket.getText().toString())));
        for (int id : new int[]{R.id.tvCancel, R.id.tvComplete}) {
            click(main.findViewById(R.id.tvHongBaoTq));
            assertTrue(Screens.await(() -> Session.windowView(id) != null));
            Session.windowView(id).performClick();
            Screens.idle();
        }
        assertTrue(Screens.await(() -> "现金:".equals(redPacket.getText().toString())));
        assertFalse(main.findViewById(R.id.tvHongBaoTq).isEnabled());
        assertEquals("现金:3.00", ((TextView) main.findViewById(R.id.tvLiWu)).getText().toString());
        TextView wallet = Screens.openKey(4105).findViewById(R.id.tvTotalAmount);
        assertTrue(Screens.await(() -> wallet.getText().toString().contains("5.00")));
    }

    /**
     * A tap on a ButterKnife @OnClick view. Its click debouncing is one static flag that the main
     * looper sets back after a tap; a test that ends before that leaves it off for the next, so
     * it is set on here first, and the looper is run after the tap.
     */
    static void click(View view) {
        try {
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        Screens.idle();
    }
}
