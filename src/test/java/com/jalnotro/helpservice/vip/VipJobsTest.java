package com.jalnotro.helpservice.vip;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;
import android.widget.TextView;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.module_vip.view.activity.VipCenterActivity;
import com.jalnotro.helpservice.module_vip.view.fragment.VipCenterFragment;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.jalnotro.helpservice.h5.H5JobsTest.callBridge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs 51-52: the VIP centre (CA 86800) and the dress-up screens (CA 86786-86793). */
@RunWith(RobolectricTestRunner.class)
public class VipJobsTest {

    /**
     * Job 51: the centre loads its H5 page; the page's buy call (androidBuyVIP, the JS bridge
     * under Robolectric's script-less WebView called as the page would) asks the server, which
     * answers unpaid: no payment result page.
     */
    @Test
    public void job51_buyVipStaysUnpaid() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        int before = StubServer.orders().size();
        FragmentActivity centre = (FragmentActivity) Screens.openKey(86800);
        WebView web = centre.findViewById(R.id.webView);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/membership/#/membership/user-center"));
        VipCenterFragment fragment = (VipCenterFragment) centre.getSupportFragmentManager().getFragments().get(0);
        fragment.showPayTypeDialog("12", "98", "1", App.getLoginBean().getUserId());
        Dialog payTypes = ShadowDialog.getLatestDialog();
        payTypes.findViewById(R.id.tvAliPay).performClick();
        payTypes.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> "支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(before + 1, StubServer.orders().size());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /**
     * Job 51: an SVIP upgrade by WeChat (type 2) that the server refuses shows its message on the
     * centre (CA 86800) and on the centre screen, and starts no payment and no result page.
     */
    @Test
    public void job51_refusedWeChatUpgradeStaysUnpaid() {
        String userId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        FragmentActivity centre = (FragmentActivity) Screens.openKey(86800);
        VipCenterActivity screen = Screens.open(VipCenterActivity.class, new Intent());
        for (Runnable payTypes : new Runnable[]{
                () -> ((VipCenterFragment) centre.getSupportFragmentManager().getFragments().get(0)).showPayTypeDialog("12", "98", "2", userId),
                () -> screen.showPayTypeDialog("12", "98", "2", userId)}) {
            ShadowToast.reset();
            int before = StubServer.orders().size();
            payTypes.run();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tvTenPay).performClick();
            dialog.findViewById(R.id.tvNext).performClick();
            assertTrue(Screens.await(() -> "支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(before + 1, StubServer.orders().size());
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    /** Job 51: the centre screen's bridge hands the login token to the centre's page, not to a page a link leads away to. */
    @Test
    public void job51_tokenOnlyForTheCentrePage() {
        String token = Session.login().getToken();
        VipCenterActivity centre = Screens.open(VipCenterActivity.class, new Intent());
        WebView web = centre.findViewById(R.id.webView);
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        assertEquals(token, callBridge(web, "getToken"));

        shadowOf(web).getWebViewClient().onPageStarted(web, "http://www.baidu.com/", null);
        assertEquals("", callBridge(web, "getToken"));
    }

    /** Job 51: the centre screen's page calls buy on the bridge's own thread, as a page does; the pay-type dialog shows. */
    @Test
    public void job51_pageBuyCallShowsPayTypes() throws InterruptedException {
        String userId = Session.login().getUserId();
        VipCenterActivity centre = Screens.open(VipCenterActivity.class, new Intent());
        Throwable[] failure = new Throwable[1];
        Thread bridgeThread = new Thread(() -> {
            try {
                callBridge(centre.findViewById(R.id.webView), "androidBuyVIP", "12", "98", "1", userId);
            } catch (Throwable e) {
                failure[0] = e;
            }
        });
        bridgeThread.start();
        bridgeThread.join();
        Screens.idle();
        assertNull(failure[0]);
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.tvNext).isShown());
    }

    /** Job 51: the centre screen opened while logged out (its page offers the login) loads its page. */
    @Test
    public void job51_centreScreenOpensLoggedOut() {
        Session.logout();
        VipCenterActivity centre = Screens.open(VipCenterActivity.class, new Intent());
        assertTrue(shadowOf((WebView) centre.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("/membership/#/membership/user-center"));
    }

    /** Job 51: 邦钻 chosen for a price with decimals shows ten 邦钻 a yuan, on the centre (CA 86800) and the centre screen. */
    @Test
    public void job51_diamondAmountIsTenTimesThePrice() {
        String userId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        StubServer.publish("account/user/pAccount/queryPayAccount", Screens.obj("userId", userId, "diamNum", 200));
        FragmentActivity centre = (FragmentActivity) Screens.openKey(86800);
        VipCenterActivity screen = Screens.open(VipCenterActivity.class, new Intent());
        for (Runnable payTypes : new Runnable[]{
                () -> ((VipCenterFragment) centre.getSupportFragmentManager().getFragments().get(0)).showPayTypeDialog("12", "9.8", "1", userId),
                () -> screen.showPayTypeDialog("12", "9.8", "1", userId)}) {
            Dialog[] sheet = new Dialog[1];
            assertTrue(Screens.await(() -> { // until the balances have come
                payTypes.run();
                sheet[0] = ShadowDialog.getLatestDialog();
                return sheet[0].findViewById(R.id.tvBangzPay).isEnabled();
            }));
            sheet[0].findViewById(R.id.tvBangzPay).performClick();
            assertEquals("98 邦钻", ((TextView) sheet[0].findViewById(R.id.tvAmount)).getText().toString());
        }
    }

    /** Job 51: an SVIP purchase by WeChat (type 3) that the server refuses on the centre (CA 86800) closes its loading box. */
    @Test
    public void job51_refusedWeChatSvipClosesTheLoading() {
        String userId = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        FragmentActivity centre = (FragmentActivity) Screens.openKey(86800);
        ShadowToast.reset();
        ((VipCenterFragment) centre.getSupportFragmentManager().getFragments().get(0)).showPayTypeDialog("12", "98", "3", userId);
        Dialog payTypes = ShadowDialog.getLatestDialog();
        payTypes.findViewById(R.id.tvTenPay).performClick();
        payTypes.findViewById(R.id.tvNext).performClick();
        assertTrue(Screens.await(() -> "支付未完成，订单未支付".equals(ShadowToast.getTextOfLatestToast())));
        Screens.idle();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading != payTypes && !loading.isShowing());
    }

    /** Job 52: the dress-up screen shows its title and its back button closes it. */
    @Test
    public void job52_dressUpOpensAndCloses() {
        Activity dressUp = Screens.openKey(86790);
        assertTrue(Screens.texts(dressUp).contains("个性装扮"));
        dressUp.findViewById(R.id.ivBack).performClick();
        assertTrue(dressUp.isFinishing());
    }

    /** Job 52: the regret pill screen (CA 86793) has its back button, not the sticker search's bar. */
    @Test
    public void job52_regretPillIsNotTheStickerSearch() {
        Activity regret = Screens.openKey(86793);
        assertNotNull(regret.findViewById(R.id.ivBack));
        assertNull(regret.findViewById(R.id.etSearch));
    }
}
