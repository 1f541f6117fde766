/*
 * Drives the short-video screens end to end under Robolectric: tests publish rows into StubServer,
 * open screens through Screens, tap views, and poll with Screens.await or awaitDrawn until the UI
 * shows the server's or the player's state. The home-tab and nearby tests share three helpers.
 * playing finds the list's first page when its BaseIjkVideoView plays. swipe flings and waits for
 * a different playing page. nearbyVideo reopens the nearby tab and swipes up to five times toward
 * a wanted video. The record tests tap the record button twice around a sleep, and confirm taps
 * the VideoNoticeDialog that delete, save and publish raise.
 */
package com.jalnotro.helpservice.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnotro.stubserver.QiniuStorage;
import com.jalnotro.stubserver.StubServer;
import android.support.v7.widget.RecyclerView;
import com.dueeeke.videoplayer.player.BaseIjkVideoView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.TabMainActivity;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.module_video.NewReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.NewVideoEditActivity;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.PlazaVideoListActivity;
import com.jalnotro.helpservice.module_video.VideoSelectCoverActivity;
import com.jalnotro.helpservice.module_video.VideoTopicActivity;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_video.view.RecordTimelineView;
import com.jalnotro.helpservice.module_video.fragment.VideoHomeListFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoMsgBottomDialogFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;
import com.jalnotro.helpservice.mvp.fragment.Nearby.NearbyVideoPlayerListFragment;
import com.jalnotro.helpservice.nearby.NearbyJobsTest;
import com.jalnotro.helpservice.mvp.fragment.message.MessageGiftDialogFragment;
import com.jalnotro.helpservice.view.dialog.ShareBottomDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Short video: the swipe player (job 66) and record / edit / publish (job 67), the last through
 * the Qiniu recorder, editor and uploader stand-ins and the Qiniu storage stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Job 66: a video another user published shows in the logged-in user's plaza list (which names
     * the viewer); tapping it opens the swipe player on it, where the logged-in user likes it.
     */
    @Test
    public void job66_plazaVideoOpensInThePlayerAndIsLiked() {
        // The registered user's id is kept only to stamp the published video's userId;
        // Session.login then sets the user the plaza list and the like run as.
        String author = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        Session.login();
        // The nanoTime suffix makes the content unique, so this row can be told apart from rows
        // other tests published to the same StubServer endpoint.
        String content = "海边的日落" + System.nanoTime();
        JsonObject video = new JsonObject();
        video.addProperty("dymcId", "v" + System.nanoTime());
        video.addProperty("userId", author);
        video.addProperty("userName", "小海");
        video.addProperty("content", content);
        video.addProperty("videoPath", "http://video.example/1.mp4");
        // Publishing under the list's endpoint path adds this row to what the plaza screen's
        // request gets back.
        StubServer.publish("recr/video/recommedVideoList", video);
        PlazaVideoListActivity plaza = Screens.open(PlazaVideoListActivity.class, new Intent());
        RecyclerView list = plaza.findViewById(R.id.mRecyclerView);
        // The list loads asynchronously, so the test polls until one of its rows carries the
        // unique content.
        assertTrue(Screens.await(() -> Screens.texts(list).contains(content)));
        Screens.rowWithText(list, content).performClick(); // videos other tests published may come first
        // openNext returns the activity the row tap started; the cast holds because a plaza row
        // opens the swipe player.
        VideoPlayerListActivity player = (VideoPlayerListActivity) Screens.openNext();
        assertTrue(Screens.texts(player).contains(content));

        TextView like = player.findViewById(R.id.tvLike);
        // The like must start off, so that the selected state awaited after the tap can only come
        // from this tap.
        assertFalse(like.isSelected());
        like.performClick();
        assertTrue(Screens.await(like::isSelected));
    }

    /**
     * Job 66 on the home tab: the 短视频 channel plays its first video; a swipe back at the top
     * stays on it; swiping on reaches and plays two videos by another user in turn, and 赞, 评论,
     * 礼物 and 分享 act on the video shown, all on a phone window; another channel and back again.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void job66_homeChannelPlaysAndSwipes() {
        Session.login();
        // Two unique contents, published in this order, so that swiping on from the first should
        // reach the second.
        String first = "第一" + System.nanoTime(), second = "第二" + System.nanoTime();
        for (String c : new String[]{first, second}) {
            StubServer.publish("recr/video/recommedVideoList", Screens.obj("dymcId", "v" + c, "userName", "小海",
                    "content", c, "videoPath", "http://video.example/" + c + ".mp4"));
            // Each video gets one comment keyed by its own dymcId, so the comment sheet can be
            // checked to show only the comment of the video on screen.
            StubServer.publish("recr/video/reply/findDymcDiscPage", Screens.obj("dymcId", "v" + c, "content", "评" + c));
        }
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        ArrayList<View> tab = new ArrayList<>();
        // The channel tab is found by its label inside rv_watch_and_read; tab.get(0) needs at
        // least one match and takes the first.
        main.findViewById(R.id.rv_watch_and_read).findViewsWithText(tab, "短视频", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        Screens.idle();
        // findDeep walks nested child fragment managers, because the channel fragment sits below
        // the home pager's pages rather than directly in the activity.
        VideoHomeListFragment channel = VideoRulesTest.findDeep(main.getSupportFragmentManager(), VideoHomeListFragment.class);
        // A one-element array lets the lambda store the list it finds, since a lambda can only
        // capture effectively final locals.
        RecyclerView[] list = new RecyclerView[1];
        // Retries until the channel's view holds its RecyclerView and the first page's player
        // plays, covering a view or player that appears late.
        assertTrue(Screens.awaitDrawn(() -> (list[0] = channel.getView().findViewById(R.id.mRecyclerView)) != null && playing(list[0]) != null));
        // The playing page's texts are flattened to one string so a later page can be compared
        // with this one.
        String top = Screens.texts(playing(list[0])).toString();
        // A negative velocity flings toward the top; from the first video there is nothing above,
        // so the same page must keep playing.
        list[0].fling(0, -8000);
        assertTrue(Screens.awaitDrawn(() -> playing(list[0]) != null && top.equals(Screens.texts(playing(list[0])).toString())));
        // At most five swipes, stopping as soon as the first video plays; the bound stops the loop
        // if that video never comes, and the following assert then fails.
        for (int i = 0; i < 5 && !Screens.texts(playing(list[0])).contains(first); i++) { // videos other tests published come first
            swipe(list[0]);
        }
        assertTrue(Screens.texts(playing(list[0])).contains(first));
        // The second video was published right after the first, so one more swipe must bring it.
        swipe(list[0]);
        View page = playing(list[0]);
        assertTrue(Screens.texts(page).contains(second));
        // Under this test's 360x640 dp window, each action control of the shown page must pass
        // Screens.onWindow.
        for (int id : new int[] {R.id.tvLike, R.id.tvMsg, R.id.tvGift, R.id.tvCollection, R.id.tvShare}) {
            assertTrue(Screens.onWindow(page.findViewById(id)));
        }

        // The tap goes to the rlLike container, while the result is read from tvLike's selected
        // state once the server answers.
        page.findViewById(R.id.rlLike).performClick();
        assertTrue(Screens.awaitDrawn(page.findViewById(R.id.tvLike)::isSelected));
        page.findViewById(R.id.tvMsg).performClick();
        // The comment sheet is a child of the channel fragment, so it is looked up in the
        // channel's child manager, not the activity's.
        View comments = VideoRulesTest.find(channel.getChildFragmentManager(), VideoMsgBottomDialogFragment.class)
                .getDialog().getWindow().getDecorView();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(comments).contains("评" + second)));
        // A comment from the first video here would mean the sheet loaded comments for the wrong
        // video.
        assertFalse(Screens.texts(comments).contains("评" + first));
        page.findViewById(R.id.tvGift).performClick();
        assertNotNull(VideoRulesTest.find(channel.getChildFragmentManager(), MessageGiftDialogFragment.class));
        page.findViewById(R.id.tvShare).performClick();
        View sheet = VideoRulesTest.find(channel.getChildFragmentManager(), ShareBottomDialogFragment.class)
                .getDialog().getWindow().getDecorView();
        // The sheet draws its rows after showing, so the test waits for the in-app friends row
        // before tapping it.
        assertTrue(Screens.awaitDrawn(() -> Screens.rowWithText(sheet, "站内好友/群组") != null));
        Screens.rowWithText(sheet, "站内好友/群组").performClick();
        Intent[] next = new Intent[1];
        // Polls the application's queue of started activities; the share intent must carry the
        // shown video's dymcId as detailId.
        assertTrue(Screens.await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null));
        assertEquals("v" + second, next[0].getStringExtra("detailId"));
        for (String name : new String[]{"精选", "短视频"}) { // away and back: the pager makes its pages' views again
            tab.clear();
            main.findViewById(R.id.rv_watch_and_read).findViewsWithText(tab, name, View.FIND_VIEWS_WITH_TEXT);
            tab.get(0).performClick();
        }
    }

    /** Job 66 on the home tab: the 短视频 channel plays again when the app comes back after a pause. */
    @Test
    public void job66_homeChannelPlaysAgainAfterPause() {
        Session.login();
        String words = "回来" + System.nanoTime();
        StubServer.publish("recr/video/recommedVideoList", Screens.obj("dymcId", "v" + words, "userName", "小海",
                "content", words, "videoPath", "http://video.example/" + words + ".mp4"));
        // Built with an ActivityController rather than Screens.open so the test can drive pause,
        // stop and resume itself.
        ActivityController<TabMainActivity> controller = Robolectric.buildActivity(TabMainActivity.class, new Intent()).setup();
        TabMainActivity main = controller.get();
        ArrayList<View> tab = new ArrayList<>();
        main.findViewById(R.id.rv_watch_and_read).findViewsWithText(tab, "短视频", View.FIND_VIEWS_WITH_TEXT);
        tab.get(0).performClick();
        Screens.idle();
        VideoHomeListFragment channel = VideoRulesTest.findDeep(main.getSupportFragmentManager(), VideoHomeListFragment.class);
        RecyclerView[] list = new RecyclerView[1];
        assertTrue(Screens.awaitDrawn(() -> (list[0] = channel.getView().findViewById(R.id.mRecyclerView)) != null && playing(list[0]) != null));
        // Pause and stop must stop the player, so playing then finds no page.
        controller.pause().stop();
        Screens.idle();
        assertTrue(playing(list[0]) == null);
        // Restart, start and resume bring the activity back; playback must start again without any
        // tap.
        controller.restart().start().resume();
        assertTrue(Screens.awaitDrawn(() -> playing(list[0]) != null));
    }

    /** The nearby tab's 附近视频 page, opened anew, on the video showing words (others' may come first). */
    private static View nearbyVideo(String words) {
        // A new TabMainActivity per call, so each call reads the nearby page fresh from the
        // server, which is what lets job 67 check that a like persists.
        TabMainActivity main = Screens.open(TabMainActivity.class, new Intent());
        main.findViewById(R.id.rbLive).performClick();
        Screens.idle();
        View nearby = NearbyJobsTest.nearby(main).getView();
        NearbyJobsTest.tab(nearby, "附近视频").performClick();
        Screens.idle();
        // The nearby video fragment is nested under the nearby tab's fragments, hence the deep
        // search.
        RecyclerView list = VideoRulesTest.findDeep(main.getSupportFragmentManager(), NearbyVideoPlayerListFragment.class)
                .getView().findViewById(R.id.mRecyclerView);
        assertTrue(Screens.awaitDrawn(() -> playing(list) != null));
        // The same five-swipe bound as on the home tab; if the words never show, the page that
        // plays last is returned and the caller's assert fails.
        for (int i = 0; i < 5 && !Screens.texts(playing(list)).contains(words); i++) {
            swipe(list);
        }
        return playing(list);
    }

    /** Swipes the channel on to its next video, which plays. */
    private static void swipe(RecyclerView list) {
        // The page's texts before the fling, to tell when a different page has taken its place.
        String before = Screens.texts(playing(list)).toString();
        // A positive velocity flings on to the next page.
        list.fling(0, 8000);
        // Passes only when scrolling has stopped, a page plays, and its texts differ from before;
        // with no further video it times out and the assert fails.
        assertTrue(Screens.awaitDrawn(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && playing(list) != null
                && !before.equals(Screens.texts(playing(list)).toString())));
    }

    /** The channel's page on screen, when its player plays; else null. */
    private static View playing(RecyclerView list) {
        // Child 0 of the list is taken as the page on screen; it is null when the list has no
        // children yet.
        View page = list.getChildAt(0);
        ViewGroup container = page == null ? null : page.findViewById(R.id.container);
        // The first child of the page's container is cast to BaseIjkVideoView; the page counts
        // only while that player reports isPlaying.
        return container != null && container.getChildCount() > 0
                && ((BaseIjkVideoView) container.getChildAt(0)).isPlaying() ? page : null;
    }

    /** A guest's like sends them to the login screen (CA 768) with the app's message. */
    @Test
    public void guestLikeOpensLogin() {
        // Logging out makes the tap a guest's, which must not reach the like request.
        Session.logout();
        VideoPlayerListActivity player = openPlayer();
        player.findViewById(R.id.tvLike).performClick();
        Screens.idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        // The redirect is read from Robolectric's started-activity queue instead of being run.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        // getIntExtra defaults to 0, so a missing key_fragment extra also fails here.
        assertEquals(768, next.getIntExtra("key_fragment", 0));
        // The like stays off after a guest's tap.
        assertFalse(((TextView) player.findViewById(R.id.tvLike)).isSelected());
    }

    /**
     * Job 67: a section recorded past the 2 s minimum, edited, given its cover and published with
     * a topic and a location (a publish without a description is refused first) is uploaded and
     * added: 附近视频 shows it with its author's name and keeps a like on it, the topic picker's
     * history holds its topic, my short videos (CA 1824) list it, and it plays from the Qiniu
     * storage it went to.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void job67_recordedEditedVideoIsPublished() throws InterruptedException, IOException {
        LoginBean me = Session.login();
        // Location permission is granted up front so the release screen can fill its address row.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        NewVideoRecordActivity record = Screens.open(NewVideoRecordActivity.class, new Intent());
        // Both labels are joined so one assert checks the switch-camera and album texts together.
        assertEquals("翻转相册", ((TextView) record.findViewById(R.id.tvSwitchCamera)).getText() + "" + ((TextView) record.findViewById(R.id.tvPhoto)).getText());
        record.findViewById(R.id.aliyun_record_bg).performClick();
        // 2100 ms puts the section just past the 2 s minimum, after which the complete button
        // shows.
        Thread.sleep(2100);
        record.findViewById(R.id.aliyun_record_bg).performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, record.findViewById(R.id.tvComplete).getVisibility());
        record.findViewById(R.id.tvComplete).performClick();
        Screens.idle();
        NewVideoEditActivity edit = (NewVideoEditActivity) Screens.openNext();
        edit.findViewById(R.id.tvCover).performClick();
        // Robolectric does not start activities, so the cover picker's intent is taken from the
        // queue and opened by hand.
        Intent coverIntent = Screens.nextStarted();
        VideoSelectCoverActivity cover = Screens.open(VideoSelectCoverActivity.class, coverIntent);
        assertTrue(Screens.awaitDrawn(() -> Screens.onWindow(cover.findViewById(R.id.tvCancel)) && Screens.onWindow(cover.findViewById(R.id.tvComplete))));
        cover.findViewById(R.id.tvComplete).performClick();
        // Delivers the picker's result to the editor against the same intent that started it,
        // which the shadow needs in order to match the pending request.
        shadowOf(edit).receiveResult(coverIntent, shadowOf(cover).getResultCode(), shadowOf(cover).getResultIntent());
        edit.findViewById(R.id.tvComplete).performClick();
        Screens.idle();

        NewReleaseDynamicsActivity release = (NewReleaseDynamicsActivity) Screens.openNext();
        assertTrue(Screens.awaitDrawn(() -> Screens.onWindow(release.findViewById(R.id.clTopic)) && Screens.onWindow(release.findViewById(R.id.tvAddress))
                && Screens.onWindow(release.findViewById(R.id.tvOpen)) && Screens.onWindow(release.findViewById(R.id.tvSync))));
        release.findViewById(R.id.clTopic).performClick();
        Intent topicIntent = Screens.nextStarted();
        VideoTopicActivity topic = Screens.open(VideoTopicActivity.class, topicIntent);
        EditText input = topic.findViewById(R.id.etInput);
        input.setText("海边");
        // IME_ACTION_DONE submits the typed topic, which sets the topic screen's result read next.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(release).receiveResult(topicIntent, shadowOf(topic).getResultCode(), shadowOf(topic).getResultIntent());
        release.findViewById(R.id.constraintLayout).performClick();
        Intent picker = Screens.nextStarted();
        // The location picker is not opened; the release screen gets 1092 as the result code and a
        // PoiItem under poiInfo in its place.
        shadowOf(release).receiveResult(picker, 1092, new Intent(picker)
                .putExtra("poiInfo", new PoiItem("p1", new LatLonPoint(39.9, 116.4), "人民公园", "")));
        // The topic is shown wrapped in # marks.
        assertEquals("#海边#", ((TextView) release.findViewById(R.id.tvTopic)).getText().toString());
        assertEquals("人民公园", ((TextView) release.findViewById(R.id.tvAddress)).getText().toString());

        TextView complete = release.findViewById(R.id.tvComplete);
        // The first publish, with an empty description, must be refused after the confirm dialog.
        complete.performClick();
        confirm(release);
        assertEquals("描述不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.etRemark)).setText("海边的日落");
        complete.performClick();
        confirm(release);
        // The release screen finishing is how a successful publish shows.
        assertTrue(Screens.await(release::isFinishing));
        assertEquals("发布成功，进入待审核阶段", ShadowToast.getTextOfLatestToast());
        // on 附近视频 it shows its author; a like holds on reopening until it is taken back
        assertTrue(Screens.texts(nearbyVideo("海边的日落")).contains(me.getNickName() + "的原创"));
        // First pass likes and second unlikes; each time a freshly opened nearby page must show
        // the same state, so it comes from the server rather than the old view.
        for (boolean liked : new boolean[]{true, false}) {
            View page = nearbyVideo("海边的日落");
            page.findViewById(R.id.rlLike).performClick();
            assertTrue(Screens.awaitDrawn(() -> page.findViewById(R.id.tvLike).isSelected() == liked));
            assertEquals(liked, nearbyVideo("海边的日落").findViewById(R.id.tvLike).isSelected());
        }
        // A fresh topic screen shows its history block clRecord once the topic history loads; it
        // must now include the published topic.
        VideoTopicActivity again = Screens.open(VideoTopicActivity.class, new Intent());
        assertTrue(Screens.await(() -> again.findViewById(R.id.clRecord).getVisibility() == View.VISIBLE));
        assertTrue(Screens.texts(again).contains("#海边#"));

        // Screen key 1824 is the user's own short-video list.
        Activity mine = Screens.openKey(1824);
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(mine).contains("海边的日落")));
        Screens.rowWithText(mine.getWindow().getDecorView(), "海边的日落").performClick();
        // The video path handed to the next screen is the uploaded file's address.
        String played = Screens.nextStarted().getStringExtra("videoPath");
        // The path must start with the base URL QiniuStorage puts in its system property, and the
        // file must be served with HTTP 200.
        assertTrue(played, played.startsWith(System.getProperty(QiniuStorage.URL_PROPERTY)));
        assertEquals(200, ((HttpURLConnection) new URL(played).openConnection()).getResponseCode());
    }

    /** Deleting the last of two recorded sections leaves the first one on the timeline. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void deletedSectionLeavesTheOtherOnTheTimeline() throws InterruptedException {
        NewVideoRecordActivity record = Screens.open(NewVideoRecordActivity.class, new Intent());
        RecordTimelineView timeline = record.findViewById(R.id.mRecordTimelineView);
        recordSection(record);
        // The timeline's length after one section, to compare with after the delete.
        long first = timeline.getTotalDuration();
        Thread.sleep(600); // the record button takes one tap per 500 ms
        recordSection(record);
        // A second section must add to the total.
        assertTrue(timeline.getTotalDuration() > first);
        record.findViewById(R.id.tvDelete).performClick();
        confirm(record);
        // Deleting the last section, once confirmed, must bring the total back to exactly the
        // first section's length.
        assertEquals(first, timeline.getTotalDuration());
    }

    /** A countdown cancelled with the ready button gives the record screen its controls back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void cancelledCountdownShowsTheControlsAgain() {
        NewVideoRecordActivity record = Screens.open(NewVideoRecordActivity.class, new Intent());
        View ready = record.findViewById(R.id.tvReadyRecord);
        // The first tap starts the countdown and hides the back button; the second tap cancels it.
        ready.performClick();
        assertEquals(View.GONE, record.findViewById(R.id.ivBack).getVisibility());
        ready.performClick();
        Screens.idle();
        assertEquals(View.VISIBLE, record.findViewById(R.id.ivBack).getVisibility());
        assertEquals(View.VISIBLE, record.findViewById(R.id.aliyun_record_bg).getVisibility());
    }

    /** 保存 on the edit screen, confirmed, keeps a copy of the clip on the device. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void clipSavedFromTheEditorIsOnTheDevice() throws InterruptedException {
        NewVideoRecordActivity record = Screens.open(NewVideoRecordActivity.class, new Intent());
        recordSection(record);
        record.findViewById(R.id.tvComplete).performClick();
        Screens.idle();
        NewVideoEditActivity edit = (NewVideoEditActivity) Screens.openNext();
        edit.findViewById(R.id.tvSaveLocal).performClick();
        confirm(edit);
        // The clip is expected in the bangzu folder of external storage; the check wants exactly
        // one non-empty file, so the folder must hold nothing else before the save.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "bangzu").listFiles();
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }

    /** Records one section of a little over two seconds with the record button. */
    private static void recordSection(NewVideoRecordActivity record) throws InterruptedException {
        record.findViewById(R.id.aliyun_record_bg).performClick();
        Thread.sleep(2100);
        record.findViewById(R.id.aliyun_record_bg).performClick();
        Screens.idle();
    }

    private static VideoPlayerListActivity openPlayer() {
        // One video built from JSON with a nanoTime id; its likeStatus and collectStatus values
        // make the like start unselected, as guestLikeOpensLogin checks.
        VideoListBean.RowsBean video = new Gson().fromJson("{\"dymcId\":\"" + System.nanoTime() + "\",\"userId\":\"1\","
                + "\"userName\":\"小海\",\"content\":\"海边\",\"videoPath\":\"http://video.example/1.mp4\","
                + "\"likeStatus\":\"2\",\"collectStatus\":\"2\"}", VideoListBean.RowsBean.class);
        // The list goes in as a Serializable extra named data, with index 0 choosing the video to
        // show.
        Intent intent = new Intent().putExtra("data", (Serializable) new ArrayList<>(Collections.singletonList(video)))
                .putExtra("index", 0);
        return Screens.open(VideoPlayerListActivity.class, intent);
    }

    /** Taps the confirm button of the showing VideoNoticeDialog. */
    private static void confirm(AppCompatActivity activity) {
        // Idling first lets the dialog's fragment transaction commit before the manager is
        // searched.
        Screens.idle();
        VideoNoticeDialog dialog = null;
        // Checks every fragment and keeps the last VideoNoticeDialog found, if any.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoNoticeDialog) {
                dialog = (VideoNoticeDialog) f;
            }
        }
        assertNotNull(dialog);
        // The confirm button is looked up in the dialog's own window, not the activity's views.
        dialog.getDialog().findViewById(R.id.tvComplete).performClick();
        Screens.idle();
    }
}
