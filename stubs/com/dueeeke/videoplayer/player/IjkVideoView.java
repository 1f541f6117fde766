// Stand-in for DKVideoPlayer 2.x (com.dueeeke.dkplayer: dkplayer-java / dkplayer-ui, on no Maven
// repository; the real one plays through ijkplayer's native libraries).
// The ijkplayer-backed player view; here the same as BaseIjkVideoView, plus the cache switch.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

public class IjkVideoView extends BaseIjkVideoView {
    protected boolean mIsCacheEnabled;

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether a network video is cached while it plays (kept; nothing is cached here). */
    public void setCacheEnabled(boolean enabled) {
        mIsCacheEnabled = enabled;
    }
}
