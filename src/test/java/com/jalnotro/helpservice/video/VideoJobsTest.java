package com.jalnotro.helpservice.video;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.jalnotro.stubserver.StubServer;
import android.support.v7.widget.RecyclerView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.Screens;
import com.jalnotro.helpservice.Session;
import com.jalnotro.helpservice.module_video.NewReleaseDynamicsActivity;
import com.jalnotro.helpservice.module_video.NewVideoEditActivity;
import com.jalnotro.helpservice.module_video.NewVideoRecordActivity;
import com.jalnotro.helpservice.module_video.PlazaVideoListActivity;
import com.jalnotro.helpservice.module_video.VideoPlayerListActivity;
import com.jalnotro.helpservice.module_video.bean.VideoListBean;
import com.jalnotro.helpservice.module_video.view.dialog.VideoNoticeDialog;
import com.jalnotro.helpservice.mvp.activity.ContentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Short video: the swipe player (job 66) and record / edit / publish (job 67). The Qiniu
 * recorder, editor and uploader stand-ins report what a machine without camera, encoder and
 * Qiniu storage gives: the tests check the app handles those outcomes.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobsTest {

    /**
     * Job 66: a video another user published shows in the logged-in user's plaza list (which names
     * the viewer); tapping it opens the swipe player on it, where the logged-in user likes it.
     */
    @Test
    public void job66_plazaVideoOpensInThePlayerAndIsLiked() {
        String author = Session.register(Session.freshMobile(), Session.PASSWORD).getUserId();
        Session.login();
        String content = "海边的日落" + System.nanoTime();
        JsonObject video = new JsonObject();
        video.addProperty("dymcId", "v" + System.nanoTime());
        video.addProperty("userId", author);
        video.addProperty("userName", "小海");
        video.addProperty("content", content);
        video.addProperty("videoPath", "http://video.example/1.mp4");
        StubServer.publish("recr/video/recommedVideoList", video);
        PlazaVideoListActivity plaza = Screens.open(PlazaVideoListActivity.class, new Intent());
        RecyclerView list = plaza.findViewById(R.id.mRecyclerView);
        assertTrue(Screens.await(() -> Screens.texts(list).contains(content)));
        list.getChildAt(0).performClick();
        VideoPlayerListActivity player = (VideoPlayerListActivity) Screens.openNext();
        assertTrue(Screens.texts(player).contains(content));

        TextView like = player.findViewById(R.id.tvLike);
        assertFalse(like.isSelected());
        like.performClick();
        assertTrue(Screens.await(like::isSelected));
    }

    /** A guest's like sends them to the login screen (CA 768) with the app's message. */
    @Test
    public void guestLikeOpensLogin() {
        Session.logout();
        VideoPlayerListActivity player = openPlayer();
        player.findViewById(R.id.tvLike).performClick();
        Screens.idle();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(768, next.getIntExtra("key_fragment", 0));
        assertFalse(((TextView) player.findViewById(R.id.tvLike)).isSelected());
    }

    /** Job 67: the record screen opens and reports the camera the recorder could not open. */
    @Test
    public void job67_recordReportsTheCameraFailure() {
        NewVideoRecordActivity record = Screens.open(NewVideoRecordActivity.class, new Intent());
        assertEquals("摄像头打开失败，请检查相机权限", ShadowToast.getTextOfLatestToast());
        assertFalse(record.isFinishing());
    }

    /** The editor opens on a given video file; saving it reports the encoder failure and stays. */
    @Test
    public void editSaveFailureIsReported() throws IOException {
        String path = videoFile();
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(64, 36, Bitmap.Config.ARGB_8888));
        NewVideoEditActivity edit = Screens.open(NewVideoEditActivity.class,
                new Intent().putExtra("filePath", path).putExtra("vedioType", "短视频"));
        edit.findViewById(R.id.tvComplete).performClick();
        Screens.idle();
        assertEquals("视频编码器初始化失败", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Publishing a given video file: an empty description is refused; a failed upload leaves the form to retry. */
    @Test
    public void publishGivenVideoFile() throws IOException {
        NewReleaseDynamicsActivity release = Screens.open(NewReleaseDynamicsActivity.class,
                new Intent().putExtra("filePath", videoFile()));
        TextView complete = release.findViewById(R.id.tvComplete);
        complete.performClick();
        confirm(release);
        assertEquals("描述不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) release.findViewById(R.id.etRemark)).setText("海边的日落");
        complete.performClick();
        confirm(release);
        Screens.idle();
        // the upload token was there (no "上传凭证为空" toast): the upload ran and failed
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(complete.isClickable());
        assertFalse(release.isFinishing());
    }

    private static VideoPlayerListActivity openPlayer() {
        VideoListBean.RowsBean video = new Gson().fromJson("{\"dymcId\":\"" + System.nanoTime() + "\",\"userId\":\"1\","
                + "\"userName\":\"小海\",\"content\":\"海边\",\"videoPath\":\"http://video.example/1.mp4\","
                + "\"likeStatus\":\"2\",\"collectStatus\":\"2\"}", VideoListBean.RowsBean.class);
        Intent intent = new Intent().putExtra("data", (Serializable) new ArrayList<>(Collections.singletonList(video)))
                .putExtra("index", 0);
        return Screens.open(VideoPlayerListActivity.class, intent);
    }

    /** Taps the confirm button of the showing VideoNoticeDialog. */
    private static void confirm(AppCompatActivity activity) {
        Screens.idle();
        VideoNoticeDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoNoticeDialog) {
                dialog = (VideoNoticeDialog) f;
            }
        }
        assertNotNull(dialog);
        dialog.getDialog().findViewById(R.id.tvComplete).performClick();
        Screens.idle();
    }

    private static String videoFile() throws IOException {
        File file = File.createTempFile("video", ".mp4");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }
        return file.getPath();
    }
}
