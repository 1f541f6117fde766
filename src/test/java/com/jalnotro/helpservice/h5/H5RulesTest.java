package com.jalnotro.helpservice.h5;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.module_activity.laxinrank.LaxinrankWebViewActivity;
import com.jalnotro.helpservice.module_stationmaster.StationmasterWebViewActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;
import com.jalnotro.helpservice.util.ShareUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.jalnotro.helpservice.h5.H5JobsTest.callBridge;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules the H5 jobs rest on: closed task targets, the earnings login gate, the in-app page keys, the login token sent over https. */
@RunWith(RobolectricTestRunner.class)
public class H5RulesTest {

    /** Job 59: a task target that is not open yet (201, rebate shop) says so and leaves the service centre open. */
    @Test
    public void closedTaskTargetSaysSo() {
        StationmasterWebViewActivity centre = Screens.open(StationmasterWebViewActivity.class, new Intent()
                .putExtra("name", "服务中心").putExtra("url", "http://h5.service.example//friendshipmaster/#/"));
        callBridge(centre.webView, "goToTaskPage", "201");
        assertEquals("返利购未开通", ShadowToast.getTextOfLatestToast());
        assertFalse(centre.isFinishing());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Job 60: the page's "my earnings" link asks a visitor to log in, and opens earnings (CA 22273) for a user. */
    @Test
    public void earningsLinkNeedsLogin() {
        String url = "http://h5.app.example//invitation/#/invitation/invitepage";
        WebViewActivity visitor = Screens.open(WebViewActivity.class, new Intent().putExtra("name", "邀请拉新").putExtra("url", url));
        callBridge(visitor.webView, "toMyProfit");
        assertEquals(768, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("key_fragment", 0));

        Session.login();
        WebViewActivity user = Screens.open(WebViewActivity.class, new Intent().putExtra("name", "邀请拉新").putExtra("url", url));
        callBridge(user.webView, "toMyProfit");
        assertEquals(22273, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getIntExtra("key_fragment", 0));
    }

    /** Job 60: the in-app page (CA 272) shows its name over the page; the bare page (CA 4385) hides the bar. */
    @Test
    public void inAppPageKeys() {
        String faq = "http://h5.app.example//myprofit/#/myprofit/questionlist";
        Activity page = Screens.openKey(272, new Intent().putExtra("name", "常见问题").putExtra("url", faq)
                .putExtra("isShowTopBlueBar", false));
        assertTrue(Screens.texts(page).contains("常见问题"));
        assertEquals(faq, shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        String terms = "https://m.groupapp.example//user/groupAgree?token=";
        Activity bare = Screens.openKey(4385, new Intent().putExtra("name", "服务声明").putExtra("url", terms));
        assertEquals(View.GONE, bare.findViewById(R.id.clBar).getVisibility());
        assertEquals(terms, shadowOf((WebView) bare.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    /** Job 60: the page's bridge, and the ranking page's own, hand the login token to the site it was opened on, not to a page a link leads away to. */
    @Test
    public void tokenOnlyForTheOpenedSite() {
        String token = Session.login().getToken();
        WebViewActivity page = Screens.open(WebViewActivity.class, new Intent().putExtra("name", "邀请拉新")
                .putExtra("url", "http://h5.app.example//invitation/#/invitation/invitepage"));
        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, shadowOf(page.webView).getLastLoadedUrl(), null);
        assertEquals(token, callBridge(page.webView, "getToken"));

        shadowOf(page.webView).getWebViewClient().onPageStarted(page.webView, "http://www.baidu.com/", null);
        assertEquals("", callBridge(page.webView, "getToken"));

        LaxinrankWebViewActivity rank = Screens.open(LaxinrankWebViewActivity.class, new Intent().putExtra("name", "活动")
                .putExtra("url", "http://h5.app.example//invitation/#/invitation/rank"));
        shadowOf(rank.webView).getWebViewClient().onPageStarted(rank.webView, "http://www.baidu.com/", null);
        assertEquals("", callBridge(rank.webView, "getToken"));
    }

    /** The ranking page's sign-in, 合缘 and wish actions (goToFinish 10-12) and a shared 合缘 item (type 18) open their pages with the login token over https. */
    @Test
    public void tokenPagesOpenOverHttps() {
        String token = Session.login().getToken();
        LaxinrankWebViewActivity rank = Screens.open(LaxinrankWebViewActivity.class, new Intent().putExtra("name", "活动")
                .putExtra("url", "http://h5.app.example//invitation/#/invitation/rank"));
        String[] pages = {"//user/activity/sign", "//social/fate", "//social/wish"};
        for (int type = 10; type <= 12; type++) {
            callBridge(rank.webView, "goToFinish", "{\"type\":" + type + "}");
            assertEquals("https://m.app.example" + pages[type - 10] + "?token=" + token, Screens.nextStarted().getStringExtra("url"));
        }
        ShareUtils.toShareToDynamicDetails(rank, "18", "");
        assertEquals("https://m.share.example//social/fate?token=" + token, Screens.nextStarted().getStringExtra("url"));
    }

    /** Job 60: the offline page's reload (reLodingUrl), called with the network back, loads the page's URL again. */
    @Test
    public void reloadWithNetworkLoadsThePageAgain() {
        String url = "http://m.app.example//social/wish?token=";
        WebViewActivity page = Screens.open(WebViewActivity.class, new Intent().putExtra("name", "心愿船").putExtra("url", url));
        page.webView.loadUrl("file:///android_asset/disnet.html");
        callBridge(page.webView, "reLodingUrl");
        Screens.idle();
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());
    }
}
