package com.jalnotro.helpservice.module_video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;

import java.util.HashMap;
import java.util.Map;

/**
 * The frame strip of the video editor: thumbnails of the video side by side, scrolled under a line
 * in the middle that marks the time shown. Dragging the strip tells the listener the time under
 * the line; scrollToTime follows the playback. Sections of time (for a sticker or text shown from
 * the current time to the end) are marked on the strip with a rectangle each.
 */
public class FrameListView extends FrameLayout {

    /** Width of one thumbnail in dp; one thumbnail stands for FRAME_INTERVAL_MS of video. */
    private static final int FRAME_WIDTH_DP = 40;
    private static final long FRAME_INTERVAL_MS = 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<View, SectionItem> sections = new HashMap<>();
    private final HorizontalScrollView scrollView;
    private final FrameLayout strip;
    private final LinearLayout frameContainer;
    private final int frameWidth;
    private OnVideoFrameScrollListener listener;
    private long durationMs;
    private boolean userScrolling;

    public FrameListView(Context context) {
        this(context, null);
    }

    public FrameListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        frameWidth = (int) (FRAME_WIDTH_DP * getResources().getDisplayMetrics().density + 0.5f);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        strip = new FrameLayout(context);
        frameContainer = new LinearLayout(context);
        frameContainer.setOrientation(LinearLayout.HORIZONTAL);
        strip.addView(frameContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        scrollView.addView(strip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        View centerLine = new View(context);
        centerLine.setBackgroundColor(Color.WHITE);
        addView(centerLine, new LayoutParams((int) (2 * getResources().getDisplayMetrics().density),
                LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));

        scrollView.setOnTouchListener((v, event) -> {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                userScrolling = true;
            }
            return false;
        });
        scrollView.getViewTreeObserver().addOnScrollChangedListener(() -> {
            if (userScrolling && listener != null) {
                listener.onVideoFrameScrollChanged(timeAt(scrollView.getScrollX()));
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the width on each side, so time 0 and the end can both reach the middle line.
        strip.setPadding(w / 2, 0, w / 2, 0);
    }

    public void setOnVideoFrameScrollListener(OnVideoFrameScrollListener listener) {
        this.listener = listener;
    }

    /** Shows the thumbnails of the video at path, read off the main thread. */
    public void setVideoPath(String path) {
        PLMediaFile mediaFile = new PLMediaFile(path);
        durationMs = mediaFile.getDurationMs();
        frameContainer.removeAllViews();
        int count = (int) Math.max(1, (durationMs + FRAME_INTERVAL_MS - 1) / FRAME_INTERVAL_MS);
        ImageView[] frames = new ImageView[count];
        for (int i = 0; i < count; i++) {
            ImageView frame = new ImageView(getContext());
            frame.setScaleType(ImageView.ScaleType.CENTER_CROP);
            frame.setBackgroundColor(Color.DKGRAY);
            frameContainer.addView(frame, new LinearLayout.LayoutParams(frameWidth, LayoutParams.MATCH_PARENT));
            frames[i] = frame;
        }
        new Thread(() -> {
            for (int i = 0; i < count; i++) {
                PLVideoFrame videoFrame = mediaFile.getVideoFrameByTime(i * FRAME_INTERVAL_MS, true);
                Bitmap bitmap = videoFrame == null ? null : videoFrame.toBitmap();
                if (bitmap != null) {
                    ImageView frame = frames[i];
                    mainHandler.post(() -> frame.setImageBitmap(bitmap));
                }
            }
            mediaFile.release();
        }, "FrameListView").start();
    }

    /** Moves the strip so that timeMs is under the middle line, without telling the listener. */
    public void scrollToTime(long timeMs) {
        userScrolling = false;
        scrollView.scrollTo(xAt(timeMs), 0);
    }

    /**
     * Marks a section from the time under the middle line to the end of the video, for the view
     * selector shown over the video; returns the mark.
     */
    public View addSelectedRect(View selector) {
        long start = timeAt(scrollView.getScrollX());
        long end = Math.max(start, durationMs);
        View rect = new View(getContext());
        rect.setBackgroundColor(Color.parseColor("#66FFC22B"));
        rect.setTag(selector);
        LayoutParams lp = new LayoutParams(Math.max(1, xAt(end) - xAt(start)), LayoutParams.MATCH_PARENT);
        lp.leftMargin = xAt(start);
        strip.addView(rect, lp);
        sections.put(rect, new SectionItem(start, end));
        return rect;
    }

    public SectionItem getSectionByRectView(View rectView) {
        return sections.get(rectView);
    }

    private int stripWidth() {
        return frameContainer.getChildCount() * frameWidth;
    }

    private long timeAt(int scrollX) {
        int width = stripWidth();
        if (width == 0 || durationMs == 0) {
            return 0;
        }
        return Math.max(0, Math.min(durationMs, scrollX * durationMs / width));
    }

    private int xAt(long timeMs) {
        if (durationMs == 0) {
            return 0;
        }
        return (int) (timeMs * stripWidth() / durationMs);
    }

    /** A section of the video, in milliseconds. */
    public static class SectionItem {
        private final long startTime;
        private final long endTime;

        SectionItem(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }

    public interface OnVideoFrameScrollListener {
        /** The strip was dragged; timeMs is the time now under the middle line. */
        void onVideoFrameScrollChanged(long timeMs);
    }
}
