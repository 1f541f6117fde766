/*
 * Robolectric tests of the nearby tab, the search-by-conditions screens and the dynamic comment
 * and discussion pages. Each test first registers or logs in an account through Session and seeds
 * answers on StubServer with publish. It then opens TabMainActivity or a screen by key through
 * Screens and waits with Screens.await or awaitDrawn until the expected texts show. The helpers
 * nearby, tab, findGroupRefreshOf and moreSheet search fragment managers or views for what a test
 * needs, and each throws an AssertionError naming what it did not find.
 */
package com.jalnotro.helpservice.nearby;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.bean.dynamic.DymcNearBean;
import com.jalnotro.helpservice.bean.dynamic.FindDymcDiscPageBean;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.DynamicFragment;
import com.jalnotro.helpservice.view.dialog.NearbyCommentDialog;
import com.jalnotro.helpservice.view.dialog.SendCommentDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jalnotro.helpservice.module_video.fragment.GiftListViewPagerFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoGiftListDialogFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.NearbyFragment;
import com.jalnotro.helpservice.mvp.fragment.Nearby.NearbyVideoPlayerListFragment;
import com.jalnotro.helpservice.module_video.ReleaseDynamicsActivity;
import com.jalnotro.helpservice.mvp.fragment.message.FindGroupFragment;
import com.jalnotro.helpservice.view.dialog.NearbyBottonMoreDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.jalnotro.stubserver.StubServer;
import com.shizhefei.view.indicator.Indicator;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Jobs 27-28: the nearby tab, finding friends by conditions. */
@RunWith(RobolectricTestRunner.class)
public class NearbyJobsTest {

    /** Job 27: the nearby tab's 附近的人 page lists the people the server finds near the user. */
    @Test
    public void job27_nearbyPeoplePageListsPeople() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        // The suffix is nanoTime modulo 1000000, so it runs from 0 to 999999; for example,
        // 123456789012 gives "近邻789012". This keeps the name distinct between runs, so
        // contains(name) matches only the person seeded here.
        String name = "近邻" + System.nanoTime() % 1000000;
        // The userId is "n" plus the name's hashCode, so it comes from the unique name and no
        // fixed id is shared between runs.
        StubServer.publish("social/near/findUser", json("{userId:'n" + name.hashCode() + "',nickName:'" + name
                + "',age:'25',sex:'2',distance:'800',currActiveLevel:'3'}"));
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        // nearby(main) is called only after the rbLive click and the idle, because it searches the
        // fragments already added and throws if none is a NearbyFragment.
        View nearby = nearby(main).getView();

        tab(nearby, "附近的人").performClick();
        Screens.idle();
        // The first argument is the failure message, so a failed wait prints every text that was
        // on the page.
        assertTrue(Screens.texts(nearby).toString(), Screens.await(() -> Screens.texts(nearby).contains(name)));
        // A logged-in user should see no 登录 prompt anywhere among the page's texts.
        assertFalse("a logged-in user is offered no 登录", Screens.texts(nearby).contains("登录"));
    }

    /**
     * Job 27: the nearby tab's 附近视频 page plays a published video on its page, with its words;
     * its author's 礼物 opens the list of the gifts the video received.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void job27_nearbyVideoPagePlaysAVideo() {
        LoginBean me = Session.login();
        String content = "附近的视频" + System.nanoTime();
        // The content ends in nanoTime, and the dymcId is "v" plus the content, so both are unique
        // to this run.
        StubServer.publish("recr/video/queryDymcVideoList", Screens.obj("dymcId", "v" + content, "userId", me.getUserId(), "userName", "小海",
                "content", content, "videoPath", "http://video.example/near.mp4"));
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        View nearby = nearby(main).getView();
        tab(nearby, "附近视频").performClick();
        Screens.idle();
        // Calling findFirst().get() throws NoSuchElementException if no
        // NearbyVideoPlayerListFragment has been added after the tab click.
        Fragment video = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NearbyVideoPlayerListFragment).findFirst().get();
        RecyclerView list = video.getView().findViewById(R.id.mRecyclerView);
        // The wait needs both a first row and at least one child view inside that row's container
        // before the row's texts are checked.
        assertTrue(Screens.awaitDrawn(() -> list.getChildCount() > 0
                && ((ViewGroup) list.getChildAt(0).findViewById(R.id.container)).getChildCount() > 0));
        assertTrue(Screens.texts(list.getChildAt(0)).containsAll(Arrays.asList(content, "点赞", "评论", "收藏")));
        for (int id : new int[] {R.id.tvLike, R.id.tvMsg, R.id.tvGift, R.id.tvCollection, R.id.tvShare}) {
            // Each of the five action views, like, comment, gift, collection and share, must pass
            // Screens.onWindow.
            assertTrue(Screens.onWindow(list.getChildAt(0).findViewById(id)));
        }
        list.getChildAt(0).findViewById(R.id.tvGift).performClick();
        Screens.idle();
        // The gift dialog is looked up in the video fragment's child manager, not in the
        // activity's fragment manager.
        Fragment gifts = video.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof VideoGiftListDialogFragment).findFirst().get();
        assertTrue(gifts.getChildFragmentManager().findFragmentById(R.id.mFrameLayout) instanceof GiftListViewPagerFragment);

        // the tabs stay over the playing video: a tap on 附近的人 where it shows leaves the video page
        int[] at = new int[2];
        // getLocationInWindow fills at with the tab's window x and y. Adding 1 to each puts the
        // touch just inside the tab's top-left corner.
        tab(nearby, "附近的人").getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A DOWN and then an UP at the same point make a tap. It is sent to the decor view, so
            // whichever view is drawn on top at that point receives it, which tests that the tabs
            // stay above the video.
            main.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        Screens.idle();
        // The video fragment being hidden shows that the tap reached 附近的人 and switched pages.
        assertTrue(video.isHidden());
    }

    /** Job 28: 按条件找人 (CA 1576) searches a name; the results (CA 1577) list the person found, and none for a name nobody has. */
    @Test
    public void job28_findFriendsByConditionListsThePerson() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String name = "条件" + System.nanoTime() % 1000000;
        StubServer.publish("account/im/group/searchStranger", json("{nickName:'" + name
                + "',userNo:'88001',sex:'2',age:'23',userRelation:'2'}"));
        Activity conditions = Screens.openKey(1576);
        // After tv_unlimited is chosen, the results intent below must carry an empty sex extra.
        conditions.findViewById(R.id.tv_unlimited).performClick();
        ((EditText) conditions.findViewById(R.id.et_reminder)).setText(name);
        conditions.findViewById(R.id.btn_find).performClick();

        Activity results = Screens.openNext();
        assertEquals(1577, results.getIntent().getIntExtra("key_fragment", 0));
        // Choosing tv_unlimited is expected to leave the sex extra as "", not null.
        assertEquals("", results.getIntent().getStringExtra("sex"));
        assertTrue(Screens.texts(results).toString(), Screens.awaitDrawn(() -> Screens.texts(results).contains(name)));

        ((EditText) conditions.findViewById(R.id.et_reminder)).setText("无名" + name);
        conditions.findViewById(R.id.btn_find).performClick();
        Activity none = Screens.openNext();
        Screens.idle();
        // Here awaitDrawn must end false, so the wait runs out without the name ever being drawn.
        assertFalse(Screens.texts(none).toString(), Screens.awaitDrawn(() -> Screens.texts(none).contains(name)));
    }

    /**
     * Jobs 27-28 among accounts: A's 附近的人 lists B, who registered before; 按条件找人 finds B by
     * B's name as 男, and nobody by it as 女.
     */
    @Test
    public void otherAccountsAreFoundNearbyAndByConditions() {
        // Account B registers first. The second register call's account is A, the one that
        // searches, as the method's comment says.
        LoginBean b = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.register(Session.freshMobile(), Session.PASSWORD);
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        View nearby = nearby(main).getView();
        tab(nearby, "附近的人").performClick();
        Screens.idle();
        assertTrue(Screens.texts(nearby).toString(), Screens.await(() -> Screens.texts(nearby).contains(b.getNickName())));

        Activity conditions = Screens.openKey(1576);
        ((EditText) conditions.findViewById(R.id.et_reminder)).setText(b.getNickName());
        // The same conditions screen is used for both searches: ll_man is chosen for the first and
        // ll_women for the second, with B's name unchanged.
        conditions.findViewById(R.id.ll_man).performClick();
        conditions.findViewById(R.id.btn_find).performClick();
        Activity men = Screens.openNext();
        assertTrue(Screens.texts(men).toString(), Screens.awaitDrawn(() -> Screens.texts(men).contains(b.getNickName())));
        conditions.findViewById(R.id.ll_women).performClick();
        conditions.findViewById(R.id.btn_find).performClick();
        Activity women = Screens.openNext();
        Screens.idle();
        assertFalse(Screens.texts(women).toString(), Screens.awaitDrawn(() -> Screens.texts(women).contains(b.getNickName())));
    }

    /**
     * Returns the first NearbyFragment among the activity's top-level fragments. Child fragment
     * managers are not searched.
     */
    public static NearbyFragment nearby(TabMainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyFragment) {
                return (NearbyFragment) f;
            }
        }
        throw new AssertionError("no nearby tab");
    }

    /** The nearby page's tab titled title. */
    public static View tab(View nearby, String title) {
        // Each indicator item is compared by text. Only TextView items can match, and the first
        // one whose text equals title is returned.
        Indicator tabs = (Indicator) nearby.findViewById(R.id.fragment_tabmain_indicator);
        for (int i = 0; i < tabs.getIndicatorAdapter().getCount(); i++) {
            View v = tabs.getItemView(i);
            if (v instanceof TextView && title.equals(((TextView) v).getText().toString())) {
                return v;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /**
     * JsonParser.parse reads leniently, so the callers' unquoted keys and single-quoted values
     * parse. The text must be a JSON object, or getAsJsonObject throws.
     */
    static JsonObject json(String text) {
        return new JsonParser().parse(text).getAsJsonObject();
    }

    /** Job 28 on: a pull-down refresh of 找社群's recommended groups (CA 1575) ends its refreshing. */
    @Test
    public void job28_findGroupsRefreshEnds() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity find = Screens.openKey(1575);
        Screens.idle();
        SmartRefreshLayout layout = findGroupRefreshOf(find);
        // autoRefresh returns true only if it starts a refresh. The test then waits until the
        // layout's state returns to None.
        assertTrue(layout.autoRefresh());
        Screens.idle();
        assertTrue(Screens.await(() -> layout.getState() == RefreshState.None));
    }

    /**
     * The search goes one level deep: the child managers of each top-level fragment on the 1575
     * screen, where the FindGroupFragment is expected.
     */
    private static SmartRefreshLayout findGroupRefreshOf(Activity find) {
        for (Fragment host : ((FragmentActivity) find).getSupportFragmentManager().getFragments()) {
            for (Fragment f : host.getChildFragmentManager().getFragments()) {
                if (f instanceof FindGroupFragment) {
                    return f.getView().findViewById(R.id.smartRefreshLayout);
                }
            }
        }
        throw new AssertionError("no 找社群 page");
    }

    /**
     * Job 28 on: in the nearby search (CA 12292, 附近动态), 关注 on the more sheet of
     * another user's dynamic found follows them, and the sheet then offers 取消关注.
     */
    @Test
    public void job28_nearbySearchFollowsFromTheMoreSheet() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String words = "搜索关注" + System.nanoTime() % 1000000;
        // The first account publishes the dynamic. A second account is then registered, so the
        // dynamic searched for belongs to another user.
        Activity release = Screens.open(ReleaseDynamicsActivity.class, new Intent().putExtra("type", 1));
        ((EditText) release.findViewById(R.id.etRemark)).setText(words);
        release.findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.await(release::isFinishing));
        Session.register(Session.freshMobile(), Session.PASSWORD);
        Activity search = Screens.openKey(12292, new Intent().putExtra("key_title", "dynamic"));
        ((EditText) search.findViewById(R.id.etSearch)).setText(words);
        search.findViewById(R.id.ll_search_text).performClick();
        View decor = search.getWindow().getDecorView();
        // The search results are looked for anywhere under the decor view until a row holding the
        // unique words is drawn.
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(decor, words) != null));

        // The row's ivShare view opens the more sheet, and its tv2 item carries the follow label.
        Screens.rowWithText(decor, words).findViewById(R.id.ivShare).performClick();
        Screens.idle();
        TextView follow = moreSheet(search).getView().findViewById(R.id.tv2);
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        assertTrue(Screens.await(() -> "关注成功".equals(ShadowToast.getTextOfLatestToast())));
        Screens.idle();
        // The row is looked up again instead of reusing the earlier view, and a new sheet is
        // opened, so tv2 shows its label after the follow.
        Screens.rowWithText(decor, words).findViewById(R.id.ivShare).performClick();
        Screens.idle();
        assertEquals("取消关注", ((TextView) moreSheet(search).getView().findViewById(R.id.tv2)).getText().toString());
    }

    /**
     * The isAdded check skips an earlier sheet that may still be listed but is no longer added, so
     * the sheet currently open is returned.
     */
    private static NearbyBottonMoreDialog moreSheet(Activity activity) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof NearbyBottonMoreDialog && f.isAdded()) {
                return (NearbyBottonMoreDialog) f;
            }
        }
        throw new AssertionError("no more sheet");
    }

    /**
     * Job 27 on: in a nearby dynamic's comment sheet, a reply to the reply under the second
     * comment shows under that comment, not under the first.
     */
    @Test
    @Config(qualifiers = "h1400dp") // both comments on the sheet
    public void replyToAReplyInTheCommentSheetShowsUnderItsComment() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        // The uniq id tags the dynamic, the two comments, their replies and the new reply, so this
        // run's texts cannot match any other run's.
        String id = Screens.uniq();
        String words = "湖边" + id;
        Activity release = Screens.open(ReleaseDynamicsActivity.class, new Intent().putExtra("type", 1));
        ((EditText) release.findViewById(R.id.etRemark)).setText(words);
        release.findViewById(R.id.tvComplete).performClick();
        assertTrue(Screens.await(release::isFinishing));
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        Fragment page = nearby(main).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DynamicFragment).findFirst().get();
        ((SmartRefreshLayout) page.getView().findViewById(R.id.mSmartRefreshLayout)).autoRefresh();
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(page.getView(), words) != null));
        View row = Screens.rowWithText(page.getView(), words);
        RecyclerView feed = page.getView().findViewById(R.id.recyclerView);
        // The dymcId is read from the adapter item at the row's position and ties the published
        // comments to this dynamic.
        String dymcId = ((DymcNearBean.DataListBean) ((BaseQuickAdapter<?, ?>) feed.getAdapter()).getItem(feed.getChildAdapterPosition(row))).getDymcId();
        // Two comments are published, from 甲 and from 乙, each with one reply from 丙. Their discIds
        // are who + id, so 乙's comment is told apart from 甲's.
        for (String who : new String[] {"甲", "乙"}) {
            StubServer.publish("social/dymc/disc/list", Screens.obj("dymcId", dymcId, "discId", who + id, "nickName", who,
                    "content", "评论" + who + id, "replyTotalCount", "1", "replyList", Screens.array(Screens.obj("discId", who + id,
                            "discReplyId", "r" + who + id, "fromUserId", "u" + who + id, "fromUserNickName", "丙", "content", "回" + who + id))));
        }

        row.findViewById(R.id.rvComment).performClick();
        Screens.idle();
        NearbyCommentDialog sheet = (NearbyCommentDialog) page.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof NearbyCommentDialog).findFirst().get();
        RecyclerView comments = sheet.getDialog().findViewById(R.id.recyclerViewCommit);
        // The h1400dp qualifier leaves room for both comment rows, so both are drawn as children
        // of the list.
        assertTrue(Screens.awaitDrawn(() -> comments.getChildCount() == 2));
        RecyclerView replies = comments.getChildAt(1).findViewById(R.id.rvRecyclerView);
        // A tap on the text of the only reply under the second comment opens the send dialog as a
        // reply to that reply.
        replies.getChildAt(0).findViewById(R.id.tv_context).performClick();
        Screens.idle();
        SendCommentDialog send = (SendCommentDialog) page.getFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SendCommentDialog).findFirst().get();
        ((EditText) send.getDialog().findViewById(R.id.evContent)).setText("同去" + id);
        send.getDialog().findViewById(R.id.tvSend).performClick();
        assertTrue(Screens.await(() -> "回复成功".equals(ShadowToast.getTextOfLatestToast())));
        // The new reply must show under the second comment, at child 1, and the check below makes
        // sure it is absent from child 0.
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(comments.getChildAt(1)).toString().contains("同去" + id)));
        assertFalse(Screens.texts(comments.getChildAt(0)).toString().contains("同去" + id));
    }

    /** Job 27 on: a dynamic's discussion (CA 1798) still loads after the screen is turned (the screen recreated). */
    @Test
    public void dynamicDiscussionShowsAfterTheScreenTurns() {
        String id = Screens.uniq();
        StubServer.publish("social/dynamic/reply/findByDiscIdForDymcDiscReplyList", Screens.obj("discId", "d" + id,
                "discReplyId", "r" + id, "fromUserName", "作者" + id, "replyType", "1", "content", "讨论" + id));
        // The bean is built from JSON holding only discId, which matches the "d" + id published
        // above.
        FindDymcDiscPageBean.RowsBean bean = new Gson().fromJson("{\"discId\":\"d" + id + "\"}", FindDymcDiscPageBean.RowsBean.class);
        // setup takes the activity through create, start and resume. The discussion bean goes in
        // as the rowsBean extra along with key_fragment 1798.
        ActivityController<ContentActivity> page = Robolectric.buildActivity(ContentActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("key_fragment", 1798)
                        .putExtra("rowsBean", bean)).setup();
        assertTrue(Screens.await(() -> Screens.texts(page.get()).contains("讨论" + id)));
        // recreate rebuilds the activity from the same intent, so the second wait checks that the
        // discussion loads again from those extras.
        page.recreate();
        assertTrue(Screens.await(() -> Screens.texts(page.get()).contains("讨论" + id)));
    }
}
