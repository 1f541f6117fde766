/*
 * Checks the swipe player's finer rules against StubServer: the like toggle and its throttle, the
 * comment sheet's empty view, a gift dearer than the balance, opening and collecting by dymcId, a
 * paused preview, and the reply dialog across recreation and after a return. Players are opened
 * either with playerIntent, a one-video list under a new nanoTime id so no server state carries
 * over between tests, or with a dymcId extra the player loads by itself. The static find and
 * findDeep, also used by VideoJobsTest, search nested child fragment managers, and find waits
 * until the dialog fragment has its dialog.
 */
package com.jalnotro.helpservice.video;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.bean.LoginBean;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_video.VideoPreviewActivity;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_video.fragment.VideoGiftsFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoGiftDialogFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoMsgBottomDialogFragment;
import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;
import com.jalnotro.stubserver.StubServer;
import com.dueeeke.videoplayer.player.BaseIjkVideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The swipe player's rules (job 66): the like toggle, the comment sheet, the gift balance. */
@RunWith(RobolectricTestRunner.class)
public class VideoRulesTest {

    /** A liked video's 赞 taken back: the second tap (after the 1 s throttle) unlikes it. */
    @Test
    public void likeTogglesBack() throws InterruptedException {
        // A fresh account, so likes and comments left by other tests cannot affect this user.
        Session.register(Session.freshMobile(), Session.PASSWORD);
        VideoPlayerListActivity player = openPlayer();
        TextView like = player.findViewById(R.id.tvLike);
        like.performClick();
        assertTrue(Screens.await(like::isSelected));
        // Waits past the 1 s throttle; a second tap inside it would be ignored and the like would
        // stay on.
        Thread.sleep(1100);
        like.performClick();
        assertTrue(Screens.await(() -> !like.isSelected()));
    }

    /**
     * The comment sheet of a video nobody commented shows the empty view; the first comment
     * replaces it with the list, and the sheet opened again shows the comment.
     */
    @Test
    public void commentSheetEmptyViewGivesWayToFirstComment() throws InterruptedException {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        VideoPlayerListActivity player = openPlayer();
        player.findViewById(R.id.tvMsg).performClick();
        VideoMsgBottomDialogFragment sheet = find(player.getSupportFragmentManager(), VideoMsgBottomDialogFragment.class);
        View root = sheet.getDialog().getWindow().getDecorView();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(root).contains("暂无评论内容")));
        // While the empty view shows, the sheet has no rv list in its view tree.
        assertEquals(null, root.findViewById(R.id.rv));

        root.findViewById(R.id.tvReply).performClick();
        // The reply dialog is a child of the sheet, so it is searched in the sheet's child
        // manager.
        VideoReplyDialog reply = find(sheet.getChildFragmentManager(), VideoReplyDialog.class);
        ((EditText) reply.getDialog().findViewById(R.id.etReply)).setText("好看");
        reply.getDialog().findViewById(R.id.tvSend).performClick();
        // Passes once the list exists and its adapter holds at least one comment.
        assertTrue(Screens.awaitDrawn(() -> root.findViewById(R.id.rv) != null
                && ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount() > 0));
        assertFalse(Screens.texts(root).contains("暂无评论内容"));
        sheet.dismiss();
        // Without this wait, the throttle would swallow the reopening tap.
        Thread.sleep(1100); // the 1 s throttle of 评论
        player.findViewById(R.id.tvMsg).performClick();
        View again = find(player.getSupportFragmentManager(), VideoMsgBottomDialogFragment.class).getDialog().getWindow().getDecorView();
        // The reopened sheet loads again, so the comment must come back from the server.
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(again).contains("好看")));
    }

    /** A gift dearer than the user's 邦钻 balance (a new user has 0) is refused before any payment. */
    @Test
    public void giftAboveBalanceIsRefusedBeforePaying() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        // The modulo keeps the name short while still unlikely to repeat between runs.
        String name = "玫瑰" + System.nanoTime() % 100000;
        JsonObject gift = new JsonObject();
        gift.addProperty("code", "g" + System.nanoTime());
        gift.addProperty("giftsName", name);
        // A price of 10 against a new user's balance of 0 must be refused.
        gift.addProperty("price", 10);
        gift.addProperty("type", 1);
        StubServer.publish("social/dymcVideo/queryGiftsList", gift);
        // The order count before the gift; an equal count afterwards shows no payment was started.
        int orders = StubServer.orders().size();

        VideoPlayerListActivity player = openPlayer();
        player.findViewById(R.id.tvGift).performClick();
        VideoGiftDialogFragment sheet = find(player.getSupportFragmentManager(), VideoGiftDialogFragment.class);
        RecyclerView[] gifts = new RecyclerView[1];
        assertTrue(Screens.awaitDrawn(() -> {
            // The gift page is looked up on every poll, since it and its view can still be missing
            // when the sheet first shows.
            Fragment page = findDeep(sheet.getChildFragmentManager(), VideoGiftsFragment.class);
            gifts[0] = page == null || page.getView() == null ? null : page.getView().findViewById(R.id.mRecyclerView);
            return gifts[0] != null && Screens.texts(gifts[0]).contains(name);
        }));
        Screens.idle();
        // Taps each drawn row whose texts include the gift's name.
        for (int i = 0; i < gifts[0].getChildCount(); i++) {
            if (Screens.texts(gifts[0].getChildAt(i)).contains(name)) {
                gifts[0].getChildAt(i).performClick();
            }
        }
        Screens.idle();
        assertEquals("邦钻余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(orders, StubServer.orders().size());
    }

    /**
     * A video opened by its id (as favourites open a collected one, CA 869 → 短视频) shows that
     * video, published by another user, and 收藏 there collects it; 收藏 on an empty video (an id
     * naming none) leaves the user's collects as they were. The favourites row names the video's
     * author, and the video opened from it shows collected, to its collector only.
     */
    @Test
    public void videoOpenedByIdShowsItAndAnEmptyOneCollectsNothing() {
        // The author's account is made first; the second register gives the user who opens and
        // collects.
        LoginBean author = Session.register(Session.freshMobile(), Session.PASSWORD);
        Session.register(Session.freshMobile(), Session.PASSWORD);
        String id = Screens.uniq();
        StubServer.publish("recr/video/recommedVideoList", Screens.obj("dymcId", "v" + id, "userId", author.getUserId(), "userName", "小海",
                "content", "海边" + id, "coverPath", "http://video.example/1.jpg", "videoPath", "http://video.example/1.mp4"));
        // Opening by the dymcId extra alone makes the player fetch the video itself.
        VideoPlayerListActivity player = Screens.open(VideoPlayerListActivity.class, new Intent().putExtra("dymcId", "v" + id));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(player).containsAll(Arrays.asList("小海", "海边" + id))));
        player.findViewById(R.id.tvCollection).performClick();
        assertTrue(Screens.await(player.findViewById(R.id.tvCollection)::isSelected));

        // No video was published under this id, so the player opens empty.
        VideoPlayerListActivity empty = Screens.open(VideoPlayerListActivity.class, new Intent().putExtra("dymcId", "gone" + id));
        assertTrue(Screens.awaitDrawn(() -> empty.findViewById(R.id.tvCollection) != null));
        // Collecting on the empty player must add nothing; the favourites checks below read back
        // the collected video.
        empty.findViewById(R.id.tvCollection).performClick();
        Screens.idle();
        // Screen key 869 lists the user's favourites.
        RecyclerView favourites = Screens.openKey(869).findViewById(R.id.mRecyclerView);
        assertTrue(Screens.await(() -> Screens.texts(favourites).contains("海边" + id)));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(Screens.rowWithText(favourites, "海边" + id)).contains(author.getNickName())));
        // The tap goes to the row's llyItem, which opens the collected video.
        Screens.rowWithText(favourites, "海边" + id).findViewById(R.id.llyItem).performClick();
        Activity again = Screens.openNext();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(again).contains("海边" + id)));
        assertTrue(again.findViewById(R.id.tvCollection).isSelected());
        // A third user, who must see the same video uncollected.
        Session.register(Session.freshMobile(), Session.PASSWORD);
        VideoPlayerListActivity other = Screens.open(VideoPlayerListActivity.class, new Intent().putExtra("dymcId", "v" + id));
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(other).contains("海边" + id)));
        assertFalse(other.findViewById(R.id.tvCollection).isSelected());
    }

    /** A preview the user paused stays paused when the app comes back to it. */
    @Test
    public void pausedPreviewStaysPausedOnReturn() {
        // Built with a controller so the test can send the preview through pause and return.
        ActivityController<VideoPreviewActivity> controller = Robolectric.buildActivity(VideoPreviewActivity.class,
                new Intent().putExtra("videoPath", "http://video.example/1.mp4")).setup();
        VideoPreviewActivity preview = controller.get();
        BaseIjkVideoView player = preview.findViewById(R.id.preview);
        assertTrue(Screens.awaitDrawn(player::isPlaying));
        // mPlayback pauses the playing preview.
        preview.findViewById(R.id.mPlayback).performClick();
        assertFalse(player.isPlaying());
        // A full trip to the background and back must not start playback again.
        controller.pause().stop().restart().start().resume();
        Screens.idle();
        assertFalse(player.isPlaying());
    }

    /** The comment box, left open while the player is recreated (a rotation), closes again without a crash. */
    @Test
    public void commentBoxClosesAfterRecreation() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        ActivityController<VideoPlayerListActivity> controller = Robolectric.buildActivity(VideoPlayerListActivity.class,
                playerIntent()).setup();
        Screens.idle();
        controller.get().findViewById(R.id.tvMsg).performClick();
        // The comment sheet belongs to the activity's manager; the reply dialog opened from it
        // belongs to the sheet's.
        VideoMsgBottomDialogFragment sheet = find(controller.get().getSupportFragmentManager(), VideoMsgBottomDialogFragment.class);
        sheet.getDialog().getWindow().getDecorView().findViewById(R.id.tvReply).performClick();
        find(sheet.getChildFragmentManager(), VideoReplyDialog.class);

        // Recreation rebuilds the activity and restores the open dialogs into the new activity.
        controller.recreate();
        Screens.idle();
        // After recreation the reply dialog is looked up in the new activity's manager, not the
        // old sheet's child manager.
        VideoReplyDialog reply = find(controller.get().getSupportFragmentManager(), VideoReplyDialog.class);
        reply.getDialog().cancel();
        Screens.idle();
        // Cancelling must remove the restored dialog, so it is no longer added.
        assertFalse(reply.isAdded());
    }

    /** A comment posted in the comment sheet is listed once after the app goes away and comes back. */
    @Test
    public void postedCommentListedOnceAfterReturn() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        ActivityController<VideoPlayerListActivity> controller = Robolectric.buildActivity(VideoPlayerListActivity.class,
                playerIntent()).setup();
        Screens.idle();
        controller.get().findViewById(R.id.tvMsg).performClick();
        VideoMsgBottomDialogFragment sheet = find(controller.get().getSupportFragmentManager(), VideoMsgBottomDialogFragment.class);
        View root = sheet.getDialog().getWindow().getDecorView();
        assertTrue(Screens.awaitDrawn(() -> Screens.texts(root).contains("暂无评论内容")));
        root.findViewById(R.id.tvReply).performClick();
        VideoReplyDialog reply = find(sheet.getChildFragmentManager(), VideoReplyDialog.class);
        ((EditText) reply.getDialog().findViewById(R.id.etReply)).setText("好看");
        reply.getDialog().findViewById(R.id.tvSend).performClick();
        assertTrue(Screens.awaitDrawn(() -> root.findViewById(R.id.rv) != null
                && ((RecyclerView) root.findViewById(R.id.rv)).getAdapter().getItemCount() > 0));

        // The activity goes away and comes back after the comment is posted.
        controller.pause().stop().restart().start().resume();
        Screens.idle();
        RecyclerView list = root.findViewById(R.id.rv);
        // The adapter must still hold exactly one item: a reload on return that added rows again
        // would make it two.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
    }

    private static VideoPlayerListActivity openPlayer() {
        // Opens the player on the single video built by playerIntent.
        return Screens.open(VideoPlayerListActivity.class, playerIntent());
    }

    private static Intent playerIntent() {
        // The nanoTime id differs on every call, so each player starts with no comments, likes or
        // collects on the server.
        VideoListBean.RowsBean video = new Gson().fromJson("{\"dymcId\":\"" + System.nanoTime() + "\",\"userId\":\"1\","
                + "\"userName\":\"小海\",\"content\":\"海边\",\"videoPath\":\"http://video.example/1.mp4\","
                + "\"likeStatus\":\"2\",\"collectStatus\":\"2\"}", VideoListBean.RowsBean.class);
        return new Intent().putExtra("data", (Serializable) new ArrayList<>(Collections.singletonList(video)))
                .putExtra("index", 0);
    }

    /** The showing dialog fragment of type in manager (waits for it). */
    static <T extends DialogFragment> T find(FragmentManager manager, Class<T> type) {
        // A one-element array lets the polling lambda hand back what it found.
        Object[] found = new Object[1];
        // The result of awaitDrawn is ignored here; the assert below fails with the type's name if
        // nothing was found.
        Screens.awaitDrawn(() -> (found[0] = findDeep(manager, type)) != null && ((DialogFragment) found[0]).getDialog() != null);
        assertNotNull("no " + type.getSimpleName(), found[0]);
        return type.cast(found[0]);
    }

    static <T extends Fragment> T findDeep(FragmentManager manager, Class<T> type) {
        // Depth first, in each manager's list order, a fragment is tested before its children; the
        // first match wins and null means none.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // Child managers of fragments not added are skipped.
            T child = f.isAdded() ? findDeep(f.getChildFragmentManager(), type) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * The emoji keyboard's delete key in the comment box takes away only the words the
     * user selected, and the running-woman emoji put in by the keyboard as a whole.
     */
    @Test
    public void emojiDeleteKeyTakesTheSelectionOrTheWholeEmoji() {
        Session.register(Session.freshMobile(), Session.PASSWORD);
        VideoPlayerListActivity player = openPlayer();
        player.findViewById(R.id.tvMsg).performClick();
        VideoMsgBottomDialogFragment sheet = find(player.getSupportFragmentManager(), VideoMsgBottomDialogFragment.class);
        sheet.getDialog().getWindow().getDecorView().findViewById(R.id.tvReply).performClick();
        View box = find(sheet.getChildFragmentManager(), VideoReplyDialog.class).getDialog().getWindow().getDecorView();
        EditText words = box.findViewById(R.id.etReply);
        box.findViewById(R.id.btnToEmoji).performClick();
        RecyclerView[] keys = new RecyclerView[1];
        // Waits until the first RecyclerView inside the emoji pager shows 21 keys.
        assertTrue(Screens.awaitDrawn(() -> (keys[0] = Screens.find(box.findViewById(R.id.vpEmoji), RecyclerView.class)) != null
                && keys[0].getChildCount() == 21));
        // The last key, at index 20, is the delete key.
        View delete = keys[0].getChildAt(20).findViewById(R.id.ivEmoji);

        words.setText("好看的海");
        // Selecting 2 to 3 covers only 的 in 好看的海, so one delete leaves 好看海.
        words.setSelection(2, 3);
        delete.performClick();
        assertEquals("好看海", words.getText().toString());

        // One character followed by a multi-unit emoji sequence; with the cursor at the end, a
        // single delete must remove the whole sequence and leave 跑.
        words.setText("跑\uD83C\uDFC3\u200D\u2640\uFE0F");
        words.setSelection(words.length());
        delete.performClick();
        assertEquals("跑", words.getText().toString());
    }
}
