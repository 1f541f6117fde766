// Stand-in for SVGAPlayer-Android 2.x (com.github.yyued:SVGAPlayer-Android): the view that plays an
// SVGA movie. It is a plain ImageView showing the drawable it is given; startAnimation plays no
// frames and reports the end of playback (onFinished) right after, on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SVGACallback callback;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void startAnimation() {
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onFinished();
            }
        });
    }
}
