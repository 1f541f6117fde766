package com.jalnotro.helpservice.module_video.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * The bar over the recorder that fills with the recorded sections: each finished section, the one
 * being recorded, a divider between sections and a mark at the shortest allowed length, over the
 * whole length allowed.
 */
public class RecordTimelineView extends View {

    private final List<Long> clips = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long currentDuration;
    private long minDuration;
    private long maxDuration;
    private int durationColor;
    private int minRangeColor;
    private int offsetColor;
    private int backgroundColor;

    public RecordTimelineView(Context context) {
        this(context, null);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordTimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * The colours (resources) of the recorded sections, of the part up to the shortest length, of
     * the dividers and the minimum mark, and of the rest of the bar.
     */
    public void setColor(@ColorRes int durationColor, @ColorRes int minRangeColor,
                         @ColorRes int offsetColor, @ColorRes int backgroundColor) {
        this.durationColor = ContextCompat.getColor(getContext(), durationColor);
        this.minRangeColor = ContextCompat.getColor(getContext(), minRangeColor);
        this.offsetColor = ContextCompat.getColor(getContext(), offsetColor);
        this.backgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        invalidate();
    }

    public void setMinDuration(long minDuration) {
        this.minDuration = minDuration;
        invalidate();
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
        invalidate();
    }

    /** The length so far of the section being recorded. */
    public void setDuration(long duration) {
        currentDuration = duration;
        invalidate();
    }

    /** The section being recorded has ended: it becomes a finished section. */
    public void clipComplete() {
        if (currentDuration > 0) {
            clips.add(currentDuration);
        }
        currentDuration = 0;
        invalidate();
    }

    /** Removes the last finished section. */
    public void deleteLast() {
        if (!clips.isEmpty()) {
            clips.remove(clips.size() - 1);
        }
        invalidate();
    }

    /** The length of all sections, the one being recorded included. */
    public long getTotalDuration() {
        long total = currentDuration;
        for (long clip : clips) {
            total += clip;
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        paint.setColor(backgroundColor);
        canvas.drawRect(0, 0, width, height, paint);
        if (maxDuration <= 0) {
            return;
        }
        float minX = Math.min(width, width * minDuration / (float) maxDuration);
        paint.setColor(minRangeColor);
        canvas.drawRect(0, 0, minX, height, paint);

        float divider = Math.max(1, height / 4f);
        float x = 0;
        for (long clip : clips) {
            float end = Math.min(width, x + width * clip / (float) maxDuration);
            paint.setColor(durationColor);
            canvas.drawRect(x, 0, end, height, paint);
            paint.setColor(offsetColor);
            canvas.drawRect(Math.max(x, end - divider), 0, end, height, paint);
            x = end;
        }
        if (currentDuration > 0) {
            paint.setColor(durationColor);
            canvas.drawRect(x, 0, Math.min(width, x + width * currentDuration / (float) maxDuration), height, paint);
        }
        if (minDuration > 0 && minDuration < maxDuration) {
            paint.setColor(offsetColor);
            canvas.drawRect(minX, 0, Math.min(width, minX + divider), height, paint);
        }
    }
}
