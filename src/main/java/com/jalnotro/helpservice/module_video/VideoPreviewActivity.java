/*
 * Plays the video named by the "videoPath" extra full screen and in a loop, with a back button, a
 * tap area mView that also closes the screen, and a play/pause toggle. startPlayback and
 * stopPlayback keep isPlay, the toggle icon and a one-second Timer in step. Each start schedules a
 * task that writes the elapsed seconds into tvTime as mm:ss on the UI thread. Each stop cancels
 * the timer and drops it, so the next start builds a new one. A BaseVideoController subclass
 * supplies the control layout and logs every time string it formats.
 */
package com.jalnotro.helpservice.module_video;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;

import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

public class VideoPreviewActivity extends AppCompatActivity {
    private CacheIjkVideoView mPreview;
    private ImageView mPlayback;
    private TextView tvTime;
    /**
     * A cancelled Timer cannot take new tasks, so stopPlayback nulls it and startPlayback builds a
     * fresh one when it finds null.
     */
    private Timer timer = new Timer();
    /**
     * Seconds shown in tvTime. Each tick adds one, and stopping does not reset it, so the count
     * carries on from where it paused.
     */
    private int time = 0;
    private Handler mHandler = new Handler();
    private String videoPath;
    private boolean isPlay = true;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN hides the status bar while this screen is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_preview);
        mPreview = findViewById(R.id.preview);
        ImageView ivBack = findViewById(R.id.ivBack);
        mPlayback = findViewById(R.id.mPlayback);
        View mView = findViewById(R.id.mView);

        ivBack.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        });
        // A tap on mView closes the screen the same way the back button does.
        mView.setOnClickListener(v -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        });
        mPlayback.setOnClickListener(v -> {
            if (isPlay) {
                stopPlayback();
            } else {
                startPlayback();
            }
        });

        // This screen reads the key "videoPath", while VideoDynamicsLookActivity reads "filePath".
        videoPath = getIntent().getStringExtra("videoPath");
        mPreview.setLooping(true);
        mPreview.setScreenScale(6);
        mPreview.setUrl(videoPath);
        // Started directly rather than through startPlayback, so no tick task is scheduled until
        // the user pauses and plays again.
        mPreview.start();

        // getLayoutId supplies the controller's views. stringForTime logs each value it gets and
        // returns the base class's text unchanged.
        mPreview.setVideoController(new BaseVideoController(this) {
            @Override
            protected String stringForTime(int timeMs) {
                Log.d("VideoPreviewActivity", "timeMs " + timeMs);
                return super.stringForTime(timeMs);
            }

            @Override
            protected int getLayoutId() {
                return R.layout.layout_tiktok_controller;
            }
        });
    }


    /**
     * Pauses, shows the play icon and cancels the pending ticks. timer is then nulled, because a
     * cancelled Timer cannot be reused.
     */
    private void stopPlayback() {
        isPlay = false;
        mPreview.pause();
        mPlayback.setImageResource(R.mipmap.icon_video_play2);
        timer.cancel();
        timer = null;
    }

    private void startPlayback() {
        isPlay = true;
        mPreview.start();
        mPlayback.setImageResource(R.mipmap.icon_video_stop2);
        // Timer runs tasks on its own background thread, but a TextView may only be changed on the
        // main thread, so each tick posts its update there.
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                VideoPreviewActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvTime != null) {
                            tvTime.setText(getStringTime(time++));
                        }
                    }
                });
            }
        };
        if (timer == null) {
            timer = new Timer();
        }
        // The first tick runs at once (delay 0), then one runs every 1000 ms until the timer is
        // cancelled.
        timer.schedule(timerTask, 0, 1000);
    }


    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            tvTime.setText(time);
            mHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Turns seconds into mm:ss and leaves the hour out, so 3725 becomes "02:05".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }

    /**
     * isPlay is not changed here, so onResume can tell a user pause from a trip to the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            mPreview.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mPreview != null && isPlay) {
            mPreview.start();
        }
    }

    /**
     * Releases the player and stops any timer that is still running.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPreview != null) {
            mPreview.release();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
