// Stand-in for DKVideoPlayer 2.x (com.dueeeke.dkplayer: dkplayer-java / dkplayer-ui, on no Maven
// repository; the real one plays through ijkplayer's native libraries).
// The player view. It hands the playing on to android.widget.VideoView (added as its first child
// when playback starts, under the controller), keeps its url, looping, volume and screen scale, and
// tells the controller each change of the play state. Mobile-network checks are not made.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;

public class BaseIjkVideoView extends FrameLayout implements MediaPlayerControl {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_PLAYBACK_COMPLETED = 5;

    /** Whether playing over a mobile network is allowed (set by the app; not checked here). */
    public static boolean IS_PLAY_ON_MOBILE_NETWORK = false;

    protected String mCurrentUrl;
    protected boolean mIsLooping;
    protected int mCurrentScreenScale;
    protected int mCurrentPlayState = STATE_IDLE;
    protected BaseVideoController mVideoController;

    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private float leftVolume = 1f;
    private float rightVolume = 1f;

    public BaseIjkVideoView(Context context) {
        this(context, null);
    }

    public BaseIjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUrl(String url) {
        mCurrentUrl = url;
    }

    public void setLooping(boolean looping) {
        mIsLooping = looping;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(looping);
        }
    }

    public void setScreenScale(int screenScale) {
        mCurrentScreenScale = screenScale;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
        if (mediaPlayer != null) {
            mediaPlayer.setVolume(left, right);
        }
    }

    public void setVideoController(BaseVideoController controller) {
        if (mVideoController != null) {
            removeView(mVideoController);
        }
        mVideoController = controller;
        if (controller != null) {
            controller.setMediaPlayer(this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            controller.setPlayState(mCurrentPlayState);
        }
    }

    @Override
    public void start() {
        if (videoView == null || mCurrentPlayState == STATE_ERROR) {
            startPrepare();
        } else if (mCurrentPlayState == STATE_PREPARED || mCurrentPlayState == STATE_PAUSED
                || mCurrentPlayState == STATE_PLAYBACK_COMPLETED) {
            videoView.start();
            setPlayState(STATE_PLAYING);
        }
    }

    /** Opens mCurrentUrl in a new VideoView and asks it to play once it is prepared. */
    protected void startPrepare() {
        if (mCurrentUrl == null || mCurrentUrl.isEmpty()) {
            return;
        }
        releaseVideoView();
        videoView = new VideoView(getContext());
        videoView.setOnPreparedListener(mp -> {
            mediaPlayer = mp;
            mp.setLooping(mIsLooping);
            mp.setVolume(leftVolume, rightVolume);
            boolean pausedMeanwhile = mCurrentPlayState == STATE_PAUSED;
            setPlayState(STATE_PREPARED);
            setPlayState(pausedMeanwhile ? STATE_PAUSED : STATE_PLAYING);
        });
        videoView.setOnCompletionListener(mp -> setPlayState(STATE_PLAYBACK_COMPLETED));
        videoView.setOnErrorListener((mp, what, extra) -> {
            setPlayState(STATE_ERROR);
            return true;
        });
        addView(videoView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setVideoURI(Uri.parse(mCurrentUrl));
        videoView.start();
        setPlayState(STATE_PREPARING);
    }

    @Override
    public void pause() {
        if (videoView != null && (mCurrentPlayState == STATE_PLAYING || mCurrentPlayState == STATE_PREPARING)) {
            videoView.pause();
            setPlayState(STATE_PAUSED);
        }
    }

    public void resume() {
        if (videoView != null && mCurrentPlayState == STATE_PAUSED) {
            videoView.start();
            setPlayState(STATE_PLAYING);
        }
    }

    public void release() {
        releaseVideoView();
        setPlayState(STATE_IDLE);
    }

    private void releaseVideoView() {
        if (videoView != null) {
            videoView.stopPlayback();
            removeView(videoView);
            videoView = null;
        }
        mediaPlayer = null;
    }

    @Override
    public boolean isPlaying() {
        return videoView != null && videoView.isPlaying();
    }

    @Override
    public int getDuration() {
        return videoView == null ? 0 : Math.max(0, videoView.getDuration());
    }

    @Override
    public int getCurrentPosition() {
        return videoView == null ? 0 : Math.max(0, videoView.getCurrentPosition());
    }

    /** True when the player used the back press (to leave full screen); there is no full screen here. */
    public boolean onBackPressed() {
        return false;
    }

    protected void setPlayState(int playState) {
        mCurrentPlayState = playState;
        if (mVideoController != null) {
            mVideoController.setPlayState(playState);
        }
    }
}
