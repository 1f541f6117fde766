/*
 * Previews a just-recorded video in a looping player and lets the user keep it, re-record, or send
 * it to NewVideoCropActivity for cropping. The path and recording length arrive as Intent extras,
 * and the length decides whether the keep button or the re-record button is offered. The kept path
 * goes back to the caller under the CAMERA_PATH extra with RESULT_OK, whether it is the original
 * file or the one the crop screen returns. The player is paused, restarted and released along with
 * the activity lifecycle.
 */
package com.jalnotro.helpservice.module_video;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.widget.CacheIjkVideoView;

/**
 * describe：视频选择
 */
public class NewVideoSelectActivity extends AppCompatActivity {

    @BindView(R.id.preview)
    CacheIjkVideoView mPreview;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.image_pause_play)
    ImageView image_pause_play;
    @BindView(R.id.tv_edit)
    TextView tv_edit;
    @BindView(R.id.tv_remake)
    TextView tv_remake;
    @BindView(R.id.tv_finish)
    TextView tv_finish;

    /**
     * Recording length from the "recordTime" extra, 0 when absent; it is only compared against 15
     * to pick which button to show.
     */
    private int recordTime;

    private String filePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_video_select);
        ButterKnife.bind(this);

        filePath = getIntent().getStringExtra("filePath");
        recordTime = getIntent().getIntExtra("recordTime", 0);

        // Example: recordTime 20 shows only re-record, while finish stays invisible but keeps its
        // space; recordTime 15 or 0 shows only finish.
        if (recordTime > 15) {
            tv_remake.setVisibility(View.VISIBLE);
            tv_finish.setVisibility(View.INVISIBLE);
        } else {
            tv_remake.setVisibility(View.INVISIBLE);
            tv_finish.setVisibility(View.VISIBLE);
        }

        // Back and re-record both close without calling setResult, so the caller receives
        // RESULT_CANCELED and no path.
        RxView.clicks(iv_back).subscribe(obj -> finish());

        RxView.clicks(tv_remake).subscribe(obj -> finish());

        RxView.clicks(tv_edit).subscribe(obj -> {
            //去裁剪
            Intent intent = new Intent(this, NewVideoCropActivity.class);
            intent.putExtra("filePath", filePath);
            intent.putExtra("vedioType", "动态");
            // 1365 is the request code that onActivityResult matches to pick up the cropped path.
            startActivityForResult(intent, 1365);
        });

        RxView.clicks(tv_finish).subscribe(obj -> {
            Intent intent = new Intent();
            intent.putExtra("CAMERA_PATH", filePath);
            setResult(RESULT_OK, intent);
            finish();
        });

        // Tapping the preview toggles playback; the overlay icon is visible only while the video
        // is paused.
        RxView.clicks(mPreview).subscribe(obj -> {
            if (mPreview.isPlaying()) {
                mPreview.pause();
                image_pause_play.setVisibility(View.VISIBLE);
            } else {
                mPreview.resume();
                image_pause_play.setVisibility(View.GONE);
            }
        });

        //允许在移动网络环境下播放视频
        CacheIjkVideoView.IS_PLAY_ON_MOBILE_NETWORK = true;
        //循环播放
        mPreview.setLooping(true);
        mPreview.setCacheEnabled(false);
        mPreview.setScreenScale(6);
        mPreview.setUrl(filePath);
        mPreview.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (null != mPreview) {
            mPreview.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != mPreview) {
            // Runs after onCreate as well as after each onPause, restarting playback and hiding
            // any paused icon that a preview tap left showing.
            mPreview.start();
            image_pause_play.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != mPreview) {
            mPreview.release();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty CAMERA_PATH from the crop screen closes this screen, and the result
        // code is not checked; a crop that returns no path leaves the user here to choose again.
        if (requestCode == 1365 && data != null) {
            String videoPath = data.getStringExtra("CAMERA_PATH");
            if (!TextUtils.isEmpty(videoPath)) {
                Intent intent = new Intent();
                intent.putExtra("CAMERA_PATH", videoPath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
