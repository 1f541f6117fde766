package com.jalnotro.helpservice.module_video.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.player.IjkVideoView;

/**
 * The short-video player: an IjkVideoView that caches network videos while they play, so a video
 * swiped back to does not load again.
 */
public class CacheIjkVideoView extends IjkVideoView {

    public CacheIjkVideoView(Context context) {
        this(context, null);
    }

    public CacheIjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CacheIjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setCacheEnabled(true);
    }
}
