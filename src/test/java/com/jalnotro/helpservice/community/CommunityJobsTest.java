/*
 * Checks the community screens against content published on StubServer first: families, forum
 * categories and posts, merit points and medals, and the task zone's invite code. Each test opens
 * a ContentActivity screen by its key_fragment number, waits for server data to appear, then
 * clicks to the next screen and checks the key_fragment of the intent it starts. The forum test
 * and the merit test make their texts unique with uniq(), so an assertion can only pass on data
 * this test published.
 */
package com.jalnotro.helpservice.community;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import static com.jalnotro.helpservice.Screens.nextStarted;
import static com.jalnotro.helpservice.Screens.rowWithText;
import static com.jalnotro.helpservice.Screens.uniq;
import static com.jalnotro.helpservice.Screens.obj;
import static com.jalnotro.helpservice.Screens.array;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Jobs 55-58 of the community homeland: families, forum, points and medals, tasks. Content other
 * users or the operator made is published on the REST server stand-in first.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    /** Job 55: "my family" (CA 65) opens the create-family screen (CA 257) from its create button. */
    @Test
    public void familyHomeOpensCreateFamily() {
        // No login is done before opening this screen.
        ContentActivity family = Screens.openKey(65);
        family.findViewById(R.id.tvCreateFamily).performClick();
        Intent next = nextStarted();
        // The next screen is identified only by the key_fragment it asks for, and is then opened
        // from that same intent.
        assertEquals(257, next.getIntExtra("key_fragment", 0));
        Activity create = Screens.open(ContentActivity.class, next);
        assertTrue(Screens.texts(create).contains("创建家族"));
    }

    /** Job 56: a forum category (CA 132) lists the server's posts; a post opens its details (CA 262). */
    @Test
    public void forumCategoryListsPostsAndOpensOne() {
        String id = uniq();
        String type = "t" + id;
        JsonObject category = obj("type", type, "typeName", "房产求助" + id, "topicsNumber", "12", "replyNumber", "34");
        // The category count endpoint answers with a rows array that holds the one category.
        StubServer.publish("zone/bbs/indust/classifyCount", obj("rows", array(category)));
        StubServer.publish("zone/bbs/indust/listDataPage", obj("bbsId", "b" + id, "type", type, "title", "求租两居室" + id,
                "userName", "房东" + id, "isElite", "1", "viewNum", "5", "replyNum", "2"));
        StubServer.publish("zone/bbs/details", obj("bbsId", "b" + id, "type", type, "title", "求租两居室" + id,
                "content", "地铁旁，采光好" + id, "userName", "房东" + id, "isElite", "1", "bbsType", "求租",
                "publishDt", "2026-12-01", "viewNum", "5", "likesNum", "1", "headImg", ""));

        // The type extra must match the type published for the category and post; "posion" is the
        // extra name the screen reads.
        Activity list = Screens.openKey(132, new Intent().putExtra("posion", 0).putExtra("type", type)
                .putExtra("industryType", 0));
        // Posts load asynchronously, so the list is polled until the title appears.
        assertTrue(Screens.await(() -> Screens.texts(list).contains("求租两居室" + id)));
        assertTrue(Screens.texts(list).contains("房产求助" + id));
        // The row holding the title is the clickable item that leads to the post's details.
        View row = rowWithText(list.getWindow().getDecorView(), "求租两居室" + id);
        assertNotNull(row);
        row.performClick();
        Intent next = nextStarted();
        assertEquals(262, next.getIntExtra("key_fragment", 0));
        Activity details = Screens.open(ContentActivity.class, next);
        assertTrue(Screens.await(() -> Screens.texts(details).contains("地铁旁，采光好" + id)));
    }

    /** Job 57: "earn merit" (CA 135) shows the user's points and the medals the server lists. */
    @Test
    public void meritShowsPointsAndMedals() {
        Session.login();
        String id = uniq();
        StubServer.publish("account/medal/mymedal", obj("medalCount", "1",
                "rows", array(obj("name", "热心邻居" + id, "code", "m" + id, "icon", ""))));
        // The points shown come from the integral extra, 325, not from the server.
        Activity merit = Screens.openKey(135, new Intent().putExtra("integral", 325));
        assertTrue(Screens.await(() -> Screens.texts(merit).contains("热心邻居" + id)));
        assertEquals("325", ((TextView) merit.findViewById(R.id.tvIntegral)).getText().toString());
        // The medal count shown is the server's medalCount.
        assertEquals("1", ((TextView) merit.findViewById(R.id.tvMedalCount)).getText().toString());
    }

    /** Job 58: the task zone (CA 883) shows the invite-code panel when the server allows it, which opens CA 22529. */
    @Test
    public void taskZoneOffersInviteCode() {
        Session.login();
        // Status "1" for the logged-in user is what allows the invite-code panel.
        StubServer.publish("account/activity/invite/showInputInvite", obj("userId", App.getLoginBean().getUserId(), "status", "1"));
        Activity tasks = Screens.openKey(883);
        View panel = tasks.findViewById(R.id.clWriteInviteCode);
        // The panel becomes visible only after the server answers, so it is polled for.
        assertTrue(Screens.await(() -> panel.getVisibility() == View.VISIBLE));
        tasks.findViewById(R.id.btnToWrite).performClick();
        assertEquals(22529, nextStarted().getIntExtra("key_fragment", 0));
    }

}
