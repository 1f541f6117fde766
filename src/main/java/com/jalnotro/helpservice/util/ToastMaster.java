/*
 * Keeps at most one toast on screen across the app. Every show path cancels the toast held in the
 * static sToast, then stores and shows the new one, and cancelToast clears it. toast(String) uses
 * the App instance as its context and skips empty text. The custom variants inflate a layout with
 * a tv_text view, set the message, and place the toast either centred or at the top.
 */
package com.jalnotro.helpservice.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jalnotro.helpservice.App;
import com.jalnotro.helpservice.R;

/**
 * toast统一管理类
 */


public class ToastMaster {
    private ToastMaster() {
    }

    /**
     * Most recently shown toast, so the next show or cancelToast can cancel it; null before the
     * first show and after cancelToast.
     */
    private static Toast sToast;

    /**
     * A null or empty msg is dropped silently by TextUtils.isEmpty, and no context is needed
     * because App.getInstance() supplies one.
     */
    public static void toast(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showToast(Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT));
        }
    }

    /**
     * Unlike toast(String), msg is passed through without the empty check.
     */
    public static void toast(Context context, String msg) {
        showToast(Toast.makeText(context, msg, Toast.LENGTH_SHORT));
    }

    /**
     * duration goes straight to Toast.makeText, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void toast(Context context, String msg, int duration) {
        showToast(Toast.makeText(context, msg, duration));
    }

    /**
     * 显示toast
     */
    public static void showToast(Toast toast) {
        // Cancelling first means a burst of calls replaces the visible toast instead of queueing
        // one after another.
        if (sToast != null) {
            sToast.cancel();
        }
        // toast must be non-null, or show() below fails.
        sToast = toast;
        sToast.show();
    }

    /**
     * 隐藏Toast
     */
    public static void cancelToast() {
        if (sToast != null) {
            sToast.cancel();
        }
        // Reset so the next show has nothing to cancel.
        sToast = null;
    }

    /**
     * Inflates toast_jindou with no parent, puts msg into its tv_text and shows it in the centre
     * for the short duration.
     */
    public static void ToastView(Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.toast_jindou, null);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(msg);
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = new Toast(context);
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setView(view);
        sToast.show();
    }

    public static void toastTop(String msg,boolean hasIcon) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        View view = inflater.inflate(R.layout.toast_top, null);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(msg);
        // When hasIcon is false, the rtc_sb drawable is set at the left of the text; when true,
        // the text keeps whatever the layout gives it.
        if(!hasIcon){
            tv_text.setCompoundDrawablesWithIntrinsicBounds(App.getInstance().getResources().getDrawable(R.drawable.rtc_sb), null, null, null);
        }
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = new Toast(App.getInstance());
        sToast.setDuration(Toast.LENGTH_SHORT);
        // Top-centre, pushed down 30 pixels from the top edge.
        sToast.setGravity(Gravity.TOP|Gravity.CENTER, 0, 30);
        sToast.setView(view);
        sToast.show();
    }

    /**
     * Same flow as ToastView but with toast_center and the App instance as context.
     */
    public static void toastCenter(String msg) {
        LayoutInflater inflater = LayoutInflater.from(App.getInstance());
        View view = inflater.inflate(R.layout.toast_center, null);
        TextView tv_text = (TextView) view.findViewById(R.id.tv_text);
        tv_text.setText(msg);
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = new Toast(App.getInstance());
        sToast.setDuration(Toast.LENGTH_SHORT);
        sToast.setGravity(Gravity.CENTER, 0, 0);
        sToast.setView(view);
        sToast.show();
    }
}
