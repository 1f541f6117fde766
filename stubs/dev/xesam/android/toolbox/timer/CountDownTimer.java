/*
 * Stand-in for android-toolbox (xesam) dev.xesam.android.toolbox.timer.CountDownTimer, which no
 * registry serves. Counts down on the main looper: onTick every interval with the time left,
 * onFinish at the end. onPause/onResume/onCancel are the pause, resume and cancel callbacks the
 * subclass implements.
 */
package dev.xesam.android.toolbox.timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountDownTimer {

    private final long millisInFuture;
    private final long countDownInterval;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long stopTimeInFuture;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long left = stopTimeInFuture - SystemClock.elapsedRealtime();
            if (left <= 0) {
                onFinish();
                return;
            }
            onTick(left);
            handler.postDelayed(this, Math.min(countDownInterval, left));
        }
    };

    public CountDownTimer(long millisInFuture, long countDownInterval) {
        this.millisInFuture = millisInFuture;
        this.countDownInterval = countDownInterval;
    }

    public void start() {
        handler.removeCallbacks(tick);
        stopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture;
        handler.post(tick);
    }

    public abstract void onTick(long millisUntilFinished);

    public abstract void onPause(long leftTime);

    public abstract void onResume(long leftTime);

    public abstract void onFinish();

    public abstract void onCancel(long leftTime);
}
