package com.teltarel.yyxarch.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.teltarel.yyxarch.AppUtils;

/**
 * Short toasts on the application context; may be called from any thread.
 */
public class ToastUtils {

    public static final ToastUtils INSTANCE = new ToastUtils();

    private final Handler handler = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /**
     * Shows msg as a short toast; an empty message shows nothing.
     */
    public void normal(String msg) {
        if (TextUtils.isEmpty(msg) || AppUtils.INSTANCE.getApp() == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(AppUtils.INSTANCE.getApp(), msg, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(() -> Toast.makeText(AppUtils.INSTANCE.getApp(), msg, Toast.LENGTH_SHORT).show());
        }
    }
}
