/*
 * Plays the video named by the "filePath" extra in a loop, with a play/pause toggle, a tap on the
 * video that shows or hides the top bar, and a delete option that returns RESULT_OK to the caller.
 * The flag isPlay is shared by the toggle, startPlayback, stopPlayback and onResume, so coming
 * back to the screen resumes playback only if the user had not paused it. ButterKnife.bind must
 * run before mPreview is used, because it fills that field. The player is paused in onPause and
 * released in onDestroy.
 */
package com.jalnotro.helpservice.module_video;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.view.dialog.BottomListDialog;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;

public class VideoDynamicsLookActivity extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through VideoDynamicsLookActivity_ViewBinding, and
     * null until that call.
     */
    @BindView(R.id.preview)
    CacheIjkVideoView mPreview;
    private ImageView mPlayback;
    private TextView tvTime;
    private Timer timer = new Timer();
    private int time = 0;
    private Handler mHandler = new Handler();
    private String videoPath;
    /**
     * Starts true because onCreate ends with startPlayback; onResume restarts the player only
     * while this is true.
     */
    private boolean isPlay = true;
    private RelativeLayout rl_totbar;
    private ImageView iv_del;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_video_preview);
        // Must follow setContentView so that R.id.preview exists when it is looked up.
        ButterKnife.bind(this);

        ImageView ivBack = findViewById(R.id.ivBack);
        iv_del = findViewById(R.id.iv_del);
        // The layout activity_video_preview is also used by VideoPreviewActivity, which never
        // touches this icon; only this screen forces it visible.
        iv_del.setVisibility(View.VISIBLE);
        mPlayback = findViewById(R.id.mPlayback);
        rl_totbar = findViewById(R.id.rl_totbar);
        tvTime = findViewById(R.id.tvTime);

        ivBack.setOnClickListener(v -> {
            // finishAfterTransition exists only from API 21 (LOLLIPOP); older devices fall back to
            // a plain finish.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                finishAfterTransition();
            } else {
                finish();
            }
        });
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog();
            }
        });
        mPlayback.setOnClickListener(v -> {
            if (isPlay) {
                stopPlayback();
            } else {
                startPlayback();
            }
        });
        // Only GONE counts as hidden, so a bar that is INVISIBLE is treated as shown and becomes
        // GONE on the next tap.
        RxView.clicks(mPreview).subscribe(aVoid ->{
            if (rl_totbar.getVisibility() == View.GONE){
                rl_totbar.setVisibility(View.VISIBLE);
            } else {
                rl_totbar.setVisibility(View.GONE);
            }
        });

        videoPath = getIntent().getStringExtra("filePath");
        // Set through the class, so it changes the setting for every CacheIjkVideoView in the
        // process, not only this one.
        CacheIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
        mPreview.setLooping(true);
        mPreview.setCacheEnabled(false);
        mPreview.setScreenScale(6);
        mPreview.setUrl(videoPath);

        // Also sets isPlay and shows the stop icon, so the toggle's first tap pauses.
        startPlayback();
    }

    /**
     * Offers one option. Picking it sends RESULT_OK with an empty "mImgData" list and closes; no
     * file is removed here. The switch compares label text, so the case string must match the
     * added entry exactly.
     */
    private void deleteDialog() {
        List<String> deleteList = new ArrayList<>();
        deleteList.add("删除该视频");
        BottomListDialog bottomListDialog = new BottomListDialog();
        bottomListDialog.setData(deleteList)
                .setOnItemClickListener(position -> {
                    switch (deleteList.get(position)) {
                        case "删除该视频":
                            Intent intent = new Intent();
                            ArrayList<String> mDatabase = new ArrayList<>();
                            intent.putStringArrayListExtra("mImgData", mDatabase);
                            setResult(RESULT_OK, intent);
                            finish();
                            break;
                    }
                });
        bottomListDialog.show(getSupportFragmentManager(), bottomListDialog.getTag());
    }

    /**
     * Clears isPlay so that onResume will not restart the player. The null check lets a second
     * call pass after the first one has nulled timer.
     */
    private void stopPlayback() {
        isPlay = false;
        mPreview.pause();
        mPlayback.setImageResource(R.mipmap.icon_video_play2);
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * isPlay is set first so the flag agrees with the player state that onPause and onResume rely
     * on.
     */
    private void startPlayback() {
        isPlay = true;
        mPreview.start();
        mPlayback.setImageResource(R.mipmap.icon_video_stop2);
    }

    /**
     * Turns seconds into mm:ss and leaves the hour out of the string, so minutes wrap every hour:
     * 3725 gives hour 1, min 2, second 5, and the result is "02:05".
     */
    private String getStringTime(int cnt) {
        int hour = cnt / 3600;
        int min = cnt % 3600 / 60;
        int second = cnt % 60;
        return String.format(Locale.CHINA, "%02d:%02d", min, second);
    }

    /**
     * isPlay is left alone here, so a user pause survives a trip to the background.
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
     * Cancels any timer and frees the player; the null checks cover a screen closed before setup
     * finished.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (mPreview != null) {
            mPreview.release();
        }
    }
}
