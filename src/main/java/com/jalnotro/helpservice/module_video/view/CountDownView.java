/*
 * Counts 3, 2, 1, one number per second, then clears the text and calls the listener. All the
 * timing goes through one Runnable posted on a main-thread Handler, and start(), cancle() and
 * detaching from the window each remove that Runnable. This way a restart never leaves two counts
 * running.
 */
package com.jalnotro.helpservice.module_video.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.support.v7.widget.AppCompatTextView;

/**
 * The "3, 2, 1" shown before a delayed recording starts: start() counts down one number a second
 * and then tells the listener; cancle() stops it without telling.
 */
public class CountDownView extends AppCompatTextView {

    private static final int COUNT_FROM = 3;

    /**
     * Bound to the main looper, so tick's setText runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCountDownFinishListener listener;
    private int current;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Each tick decrements before it decides. From 3, the ticks show 2, then 1, and the
            // third tick finishes, so the listener is called about 3 seconds after start().
            current--;
            if (current > 0) {
                setText(String.valueOf(current));
                handler.postDelayed(this, 1000);
            } else {
                setText("");
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }
    };

    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 80);
    }

    public void setOnCountDownFinishListener(OnCountDownFinishListener listener) {
        this.listener = listener;
    }

    /** Starts again from 3. */
    public void start() {
        // Removing any pending tick first keeps a second start() from running two chains that both
        // decrement current.
        handler.removeCallbacks(tick);
        current = COUNT_FROM;
        setText(String.valueOf(current));
        handler.postDelayed(tick, 1000);
    }

    /** Stops the count; the listener is not told. */
    public void cancle() {
        handler.removeCallbacks(tick);
        setText("");
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removes the pending tick so the count stops when the view leaves the window; the
        // listener is not called.
        handler.removeCallbacks(tick);
        super.onDetachedFromWindow();
    }

    public interface OnCountDownFinishListener {
        void onFinish();
    }
}
