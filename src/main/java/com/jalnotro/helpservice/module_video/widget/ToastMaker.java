package com.jalnotro.helpservice.module_video.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short toasts shown in the middle of the screen; the previous one is replaced.
 */
public class ToastMaker {

    private static Toast sToast;

    private ToastMaker() {
    }

    /** Shows msg centred; nothing for an empty message or a missing context. */
    public static void showCenter(Context context, String msg) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.show();
    }
}
