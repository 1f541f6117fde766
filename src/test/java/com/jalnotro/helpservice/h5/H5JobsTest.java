package com.jalnotro.helpservice.h5;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.RadioButton;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.fanlibang.view.activity.FLBHomeActivity;
import com.jalnotro.helpservice.module_stationmaster.StationmasterWebViewActivity;
import com.jalnotro.helpservice.mvp.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 59, 60 and 70: the app's H5 hosts. The pages' own scripts can't run here, so a test calls
 * the "androidweb" bridge object the host hands to its WebView, as the page's script would.
 */
@RunWith(RobolectricTestRunner.class)
public class H5JobsTest {

    /** Job 59: the service centre's goToTaskPage("204") closes the page and shows the short-video channel of the home tab. */
    @Test
    public void serviceCentreTaskJumpsToHomeVideos() {
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbPersonalCenter).performClick();
        Screens.idle();
        StationmasterWebViewActivity centre = Screens.open(StationmasterWebViewActivity.class, new Intent()
                .putExtra("name", "站长招募").putExtra("url", "http://h5.service.example//friendshipmaster/#/friendshipmaster/masterlist"));
        assertEquals("http://h5.service.example//friendshipmaster/#/friendshipmaster/masterlist",
                shadowOf(centre.webView).getLastLoadedUrl());

        callBridge(centre.webView, "goToTaskPage", "204");
        Screens.idle();

        assertTrue(centre.isFinishing());
        assertTrue(((RadioButton) main.findViewById(R.id.rbHome)).isChecked());
        ViewPager channels = main.findViewById(R.id.vp_watch_and_read);
        assertTrue(Screens.await(() -> channels.getCurrentItem() == 1));
    }

    /** Job 60: a generic H5 page (the wish boat) shows its name (no activity entrance asked for), loads its URL, and its bridge opens a person's home (CA 1795). */
    @Test
    public void webPageLoadsAndBridgeOpensPersonHome() {
        String url = "http://m.app.example//social/wish?token=";
        WebViewActivity page = Screens.open(WebViewActivity.class, new Intent().putExtra("name", "心愿船").putExtra("url", url));
        assertTrue(Screens.texts(page).contains("心愿船"));
        assertFalse(page.findViewById(R.id.llActivityFloatentrace).isShown());
        assertEquals(url, shadowOf(page.webView).getLastLoadedUrl());

        callBridge(page.webView, "viewUserInfo", "10086");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1795, next.getIntExtra("key_fragment", 0));
        assertEquals("10086", next.getStringExtra("UserId"));
    }

    /** Job 70: the rebate shop (opened bare, as the personal centre and the earnings page open it) loads its H5 home. */
    @Test
    public void rebateShopOpensItsHome() {
        FLBHomeActivity shop = Screens.open(FLBHomeActivity.class, new Intent());
        assertEquals(FLBHomeActivity.HOME_URL, shadowOf(shop.webView).getLastLoadedUrl());
        assertTrue(Screens.texts(shop).contains("返利购"));
    }

    /** The named method of the page's "androidweb" bridge, called as the page's script calls it. */
    public static Object callBridge(WebView webView, String name, Object... args) {
        Object bridge = shadowOf(webView).getJavascriptInterface("androidweb");
        assertNotNull("no androidweb bridge", bridge);
        for (Method m : bridge.getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                try {
                    m.setAccessible(true);
                    return m.invoke(bridge, args);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            }
        }
        throw new AssertionError("bridge has no " + name);
    }
}
