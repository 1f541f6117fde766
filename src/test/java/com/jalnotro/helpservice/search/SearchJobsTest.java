/*
 * Robolectric tests that drive the global search as a user would: words typed on the search home
 * and submitted with the IME search action open the results screen, whose tab indicator is then
 * tapped by index. The first test seeds the stub server with a user and checks the 用户 tab's count
 * and names for three searches. The second publishes a dynamic through the release screen first,
 * then checks that the 动态 tab counts it as soon as the tab opens.
 */
package com.jalnotro.helpservice.search;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonParser;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.shizhefei.view.indicator.Indicator;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 61: the global search. */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * Job 61: words searched on the search home (CA 12289) open the results (CA 12290); its 用户
     * tab lists the user found and counts the results; a name no user has (12345) finds none, an
     * account's number that account.
     */
    @Test
    public void job61_searchFindsAUser() {
        LoginBean other = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.register(Session.freshMobile(), Session.PASSWORD);
        // A suffix of up to six digits from the clock keeps this name apart from users published
        // by other tests, so searching it finds only the record below.
        String name = "搜友" + System.nanoTime() % 1000000;
        // Gson parses this lenient JSON with unquoted keys; the userId is built from the name's
        // hash so each distinct name gets its own id.
        StubServer.publish("social/dymcTweet/findNearbyUserListPage", new JsonParser().parse("{userId:'s"
                + name.hashCode() + "',nickName:'" + name + "',age:'30',sex:'1'}").getAsJsonObject());
        // The three searches are the published name, 12345, which should find nobody, and the
        // second account's number.
        for (String words : new String[]{name, "12345", other.getUserNo()}) { // an account's number finds it
            Activity home = Screens.openKey(12289);
            EditText search = home.findViewById(R.id.etSearch);
            search.setText(words);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

            Activity results = Screens.openNext();
            assertEquals(12290, results.getIntent().getIntExtra("key_fragment", 0));
            assertEquals(words, results.getIntent().getStringExtra("SearchContent"));
            ((Indicator) results.findViewById(R.id.fragment_tabmain_indicator)).getItemView(2).performClick();
            Screens.idle();
            String count = words.equals("12345") ? "0位相关用户" : "1位相关用户";
            // The failure message is the screen's text, so a failed wait shows what was actually
            // displayed.
            assertTrue(Screens.texts(results).toString(), Screens.await(() -> Screens.texts(results).contains(count)));
            // Each user's name may appear only in the search made for that user.
            assertEquals(words.equals(name), Screens.texts(results).contains(name));
            assertEquals(words.equals(other.getUserNo()), Screens.texts(results).contains(other.getNickName()));
        }
    }

    /**
     * Job 61: the results open on 视频 with only its count and filter; the 动态 tab counts the
     * dynamic the words find as it opens, before any Enter.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void job61_dynamicsTabSearchesAsItOpens() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String words = "爬山" + System.nanoTime() % 1000000;
        // The remark set below becomes the dynamic's text, so the later search matches exactly
        // this one dynamic.
        Activity release = Screens.open(ReleaseDynamicsActivity.class, new Intent().putExtra("type", 1));
        ((EditText) release.findViewById(R.id.etRemark)).setText(words);
        release.findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.await(release::isFinishing));
        Activity home = Screens.openKey(12289);
        EditText search = home.findViewById(R.id.etSearch);
        search.setText(words);
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        Activity results = Screens.openNext();
        // On the 视频 tab, neither the dynamic count nor the dynamic filter is shown.
        assertFalse(results.findViewById(R.id.tvDataDynamicSum).isShown() || results.findViewById(R.id.tvDynamicFilter).isShown());
        ((Indicator) results.findViewById(R.id.fragment_tabmain_indicator)).getItemView(1).performClick();
        // A width above zero shows the count has been laid out on screen, not just added to the
        // view tree.
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(results).contains("1条相关动态") && results.findViewById(R.id.tvDataDynamicSum).getWidth() > 0));
    }
}
