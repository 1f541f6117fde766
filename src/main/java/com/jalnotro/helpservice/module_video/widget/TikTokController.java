package com.jalnotro.helpservice.module_video.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.dueeeke.videoplayer.controller.BaseVideoController;
import com.dueeeke.videoplayer.player.BaseIjkVideoView;
import com.jalnotro.helpservice.R;

/**
 * The overlay of the swipe player: a tap tells the listener whether the video was playing (to
 * pause or resume it), a double tap asks for a like, and each play state is passed on. The pause
 * image in the middle shows while the video does not play.
 */
public class TikTokController extends BaseVideoController {

    private ImageView mPausePlayImage;
    private OnItemClickListener onItemClickListener;
    private GestureDetector gestureDetector;
    private boolean isPlay;

    public TikTokController(Context context) {
        super(context);
    }

    public TikTokController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_tiktok_controller;
    }

    @Override
    protected void initView() {
        super.initView();
        mPausePlayImage = new ImageView(getContext());
        mPausePlayImage.setImageResource(R.mipmap.icon_video_play2);
        mPausePlayImage.setVisibility(GONE);
        addView(mPausePlayImage, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItem(isPlay);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (onItemClickListener != null) {
                    onItemClickListener.onDoubleItem();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public ImageView getPausePlayImage() {
        return mPausePlayImage;
    }

    /** Whether the video plays now; the pause image shows while it does not. */
    public void setPlay(boolean play) {
        isPlay = play;
        mPausePlayImage.setVisibility(play ? GONE : VISIBLE);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        if (playState == BaseIjkVideoView.STATE_PLAYING) {
            isPlay = true;
        } else if (playState != BaseIjkVideoView.STATE_PREPARING && playState != BaseIjkVideoView.STATE_PREPARED) {
            isPlay = false;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onPlayState(playState);
        }
    }

    public interface OnItemClickListener {
        /** A tap; isPlay: whether the video was playing. */
        void onItem(boolean isPlay);

        /** A double tap. */
        void onDoubleItem();

        /** A change of the play state (the STATE_ values of BaseIjkVideoView). */
        void onPlayState(int playState);
    }
}
