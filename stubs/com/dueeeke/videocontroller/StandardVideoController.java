// Stand-in for DKVideoPlayer 2.x (com.dueeeke.dkplayer: dkplayer-java / dkplayer-ui, on no Maven
// repository; the real one plays through ijkplayer's native libraries).
// The standard control overlay: here a single play/pause button in the middle that shows the play
// state and toggles the player.
package com.dueeeke.videocontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.BaseIjkVideoView;

public class StandardVideoController extends BaseVideoController {
    private ImageView playButton;

    public StandardVideoController(Context context) {
        super(context);
    }

    public StandardVideoController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initView() {
        super.initView();
        playButton = new ImageView(getContext());
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> {
            if (mMediaPlayer == null) {
                return;
            }
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
            } else {
                mMediaPlayer.start();
            }
        });
        addView(playButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        playButton.setImageResource(playState == BaseIjkVideoView.STATE_PLAYING
                ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }
}
