package com.jalnotro.helpservice.module_caricature.custom;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * A toast that stays for a given number of milliseconds instead of Android's two fixed lengths.
 */
public class ZToast {

    private final Toast toast;
    private final int duration;

    private ZToast(Context context, CharSequence text, int duration) {
        this.toast = Toast.makeText(context.getApplicationContext(), text,
                duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        this.duration = duration;
    }

    /**
     * @param duration how long the toast stays, in milliseconds
     */
    public static ZToast makeText(Context context, CharSequence text, int duration) {
        return new ZToast(context, text, duration);
    }

    public void show() {
        toast.show();
        new Handler(Looper.getMainLooper()).postDelayed(toast::cancel, duration);
    }
}
