/*
 * Plays one video full screen in a loop, with a progress bar and a menu whose delete entry asks
 * for confirmation and then asks the view model to delete the item named by the dymcId extra.
 * startPlay and pausePlay are the only places that change isPlaying, the play icons and the
 * controller's play flag. They also start and stop a Timer that refreshes progress once a second.
 * The controller's tap callback, the play overlay, onResume and onPause all go through these two
 * methods. A successful delete returns the launching Intent with RESULT_OK and closes the page.
 */
package com.jalnotro.helpservice.module_video;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.view.dialog.DeleteVideoTipsDialog;
import com.jalnotro.helpservice.module_video.view.popup.PlayVideoMenuPopup;
import com.jalnotro.helpservice.module_video.viewmodel.VideoViewModel;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;
import com.jalnotro.helpservice.module_video.widget.TikTokController;
import com.jalnotro.helpservice.util.ToastMaster;
import com.teltarel.yyxarch.base.mvvm.BaseMvvmActivity;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.Nullable;

/**
 * 播放视频页面
 */
public class PlayVideoActivity extends BaseMvvmActivity<VideoViewModel> {

    /**
     * Mirrors the player state for the UI; the timer's progress update only acts while this is
     * true.
     */
    private boolean isPlaying = true;

    private CacheIjkVideoView videoView;
    private ImageView ivBack, ivPlay, ivPlayStatus, ivMenu;
    private PlayVideoMenuPopup menuPopup;

    private TikTokController mTikTokController;
    private TimerTask timerTask;
    private Timer timer;
    /**
     * Total length, read when the controller reports state 2; it stays 0 until then.
     */
    private long duration = 0;
    private ProgressBar progressBar;

    private String videoPath;
    private String dymcId;

    @Override
    protected int initLayoutResID() {
        return R.layout.activity_play_video;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before super.onCreate, because a window
        // feature must be requested before any content view is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        videoPath = getIntent().getStringExtra("videoPath");
        dymcId = getIntent().getStringExtra("dymcId");

        //循环播放
        videoView.setLooping(true);
        // videoView must be non-null here, so initView has to have run before this point.
        videoView.setScreenScale(6);
        mTikTokController = new TikTokController(this);
        // Clearing the controller's own pause image leaves ivPlay as the only paused indicator.
        mTikTokController.getPausePlayImage().setImageResource(0);
        mTikTokController.setOnItemClickListener(new TikTokController.OnItemClickListener() {

            @Override
            public void onDoubleItem() {

            }

            @Override
            public void onItem(boolean isPlay) {
                // isPlay is the controller's current flag, kept in step by startPlay and pausePlay
                // through setPlay, so each tap flips the state.
                if (isPlay)
                    pausePlay();
                else
                    startPlay();
            }

            @Override
            public void onPlayState(int playState) {
                if (playState == 2) {
                    //获取视频总时长
                    duration = videoView.getDuration();
                }
            }
        });
        videoView.setVideoController(mTikTokController);
        videoView.setUrl(videoPath);
        startPlay();
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ivMenu = findViewById(R.id.iv_menu);
        videoView = findViewById(R.id.videoView);
        ivBack = findViewById(R.id.ivBack);
        ivPlay = findViewById(R.id.iv_play);
        ivPlayStatus = findViewById(R.id.iv_play_status);
        progressBar = findViewById(R.id.pb_play_video);

        ivMenu.setOnClickListener(view -> showMenu());
        ivBack.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= 21)
                this.finishAfterTransition();
            else
                finish();
        });
        // The overlay only resumes playback; pausing is done by tapping the video through the
        // controller.
        ivPlay.setOnClickListener(view -> {
            if (!isPlaying)
                startPlay();
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //删除动态
        mViewModel.getDelVideo().observeForever(baseBaseDatas -> {
            // Only code "0" counts as deleted; any other response leaves the page open with no
            // message.
            if (baseBaseDatas != null && "0".equals(baseBaseDatas.getCode())) {
                ToastMaster.toast("删除成功");
                setResult(RESULT_OK, getIntent());
                finish();
            }
        });
    }

    private void pausePlay() {
        synchronized (this) {
            // Cancelling both the task and the timer stops further progress updates from being
            // queued; both objects are created in startPlay, so that method must have run first.
            timerTask.cancel();
            timer.cancel();
            videoView.pause();
            isPlaying = false;
            ivPlay.setVisibility(View.VISIBLE);
            ivPlayStatus.setImageResource(R.drawable.icon_play);
            mTikTokController.setPlay(false);
        }
    }

    private void startPlay() {
        synchronized (this) {
            videoView.start();
            isPlaying = true;
            ivPlay.setVisibility(View.GONE);
            ivPlayStatus.setImageResource(R.drawable.icon_pause);
            mTikTokController.setPlay(true);

            // 停止之前的计时器，避免重复启动
            if (timer != null) {
                timer.cancel();
            }
            // A new TimerTask is built on each start because a TimerTask that has been scheduled
            // or cancelled cannot be scheduled again.
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs on its own thread, so reading the player position and
                    // updating the progress bar are posted to the UI thread.
                    PlayVideoActivity.this.runOnUiThread(new Runnable() {
                        public void run() {
                            if (isPlaying) {
                                int position = videoView.getCurrentPosition();
                                // Percentage of the total length, e.g. position 30000 with
                                // duration 60000 gives 50.
                                int useTime = (int) (position * 100.0 / duration);
                                progressBar.setProgress(useTime);
                            }
                        }
                    });
                }
            };
            timer = new Timer();
            timer.schedule(timerTask, 0, 1000); // 立即启动任务，每1s执行一次
        }
    }

    /**
     * Formats a count as mm:ss, with minutes taken modulo the hour, e.g. 3725 gives 02:05.
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }

    private void showDeleteTipsDialog() {
        new DeleteVideoTipsDialog(this, "确定删除该条短视频?", new DeleteVideoTipsDialog.DeleteListener() {
            @Override
            public void delete() {
                // This only sends the request; the page closes later, when the delete observer
                // sees code "0".
                mViewModel.reqDelVideo(dymcId);
            }
        }).show();
    }

    private void showMenu() {
        // The popup is built and wired once and then reused; a tap while it is already showing
        // does nothing.
        if (menuPopup == null) {
            menuPopup = new PlayVideoMenuPopup(this);
            menuPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            menuPopup.setOnClickListener(new PlayVideoMenuPopup.OnItemClickListener() {
                @Override
                public void onItem(int type) {
                    // Type 0 is the delete entry; other types are ignored.
                    if (type == 0) {
                        showDeleteTipsDialog();
                    }
                }
            });
            menuPopup.showAtLocation(ivMenu, Gravity.BOTTOM, 0, 0);
        } else {
            if (!menuPopup.isShowing())
                menuPopup.showAtLocation(ivMenu, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != videoView) {
            // Going through pausePlay also stops the progress timer and shows the play overlay.
            pausePlay();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != videoView) {
            startPlay();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != videoView) {
            // Only releases the player and drops the timer references; the timer itself is
            // cancelled by pausePlay in onPause, which runs before onDestroy.
            videoView.release();
            timerTask = null;
            timer = null;
        }
    }
}
