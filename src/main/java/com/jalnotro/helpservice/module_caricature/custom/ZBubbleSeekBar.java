package com.jalnotro.helpservice.module_caricature.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.AttributeSet;
import android.widget.SeekBar;

import com.xw.repo.BubbleSeekBar;

/**
 * Page seek bar of the comic reader. Its progress is the 1-based page of the current chapter, from
 * 1 to the maximum set with setmMax; the listener hears each change, the page where the finger
 * was lifted, and the final page.
 */
public class ZBubbleSeekBar extends AppCompatSeekBar {

    private static final int COLOR_ACTIVE = Color.parseColor("#FF4208");
    private static final int COLOR_NORMAL = Color.parseColor("#999999");

    private BubbleSeekBar.OnProgressChangedListener onProgressChangedListener;

    public ZBubbleSeekBar(Context context) {
        this(context, null);
    }

    public ZBubbleSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.onProgressChanged(getPage(), progressFloat());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onProgressChangedListener != null) {
                    onProgressChangedListener.getProgressOnActionUp(getPage(), progressFloat());
                    onProgressChangedListener.getProgressOnFinally(getPage(), progressFloat());
                }
            }
        });
    }

    public void setOnProgressChangedListener(BubbleSeekBar.OnProgressChangedListener listener) {
        this.onProgressChangedListener = listener;
    }

    /**
     * Number of pages (at least 1).
     */
    public void setmMax(int max) {
        setMax(Math.max(max, 1) - 1);
    }

    /**
     * Moves to the given 1-based page; values outside 1..max are clamped.
     */
    @Override
    public synchronized void setProgress(int page) {
        super.setProgress(page - 1);
    }

    /**
     * true: the active (orange) colours; false: grey.
     */
    public void setSeekBarColor(boolean active) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        ColorStateList color = ColorStateList.valueOf(active ? COLOR_ACTIVE : COLOR_NORMAL);
        setProgressTintList(color);
        setThumbTintList(color);
    }

    private int getPage() {
        return getProgress() + 1;
    }

    private float progressFloat() {
        return getPage();
    }
}
