/*
 * Builds a rounded, translucent box in code, with a spinner above a message, inside a title-less
 * Dialog whose window background is transparent. All delayed work goes through one main-looper
 * Handler. show, delayClose and close each first remove any pending callback, so only the latest
 * request decides whether and when the box closes.
 */
package com.jalnotro.helpservice.view.loading;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading box: a spinner over a message. setResult changes the message; delayClose replaces the
 * spinner by a result text and closes the box after the given milliseconds; close closes it at
 * once.
 */
public class LoadingDialog {
    private final Dialog dialog;
    private final ProgressBar progressBar;
    private final TextView tvMessage;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LoadingDialog(Context context, String message, boolean cancelable) {
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are scaled by density and truncated: at density 1.5 the padding is 30 px and the
        // minimum width 180 px.
        int padding = (int) (20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(padding, padding, padding, padding);
        root.setMinimumWidth((int) (120 * density));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        root.setBackgroundDrawable(background);

        progressBar = new ProgressBar(context);
        root.addView(progressBar);
        tvMessage = new TextView(context);
        tvMessage.setTextColor(Color.WHITE);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(0, padding / 2, 0, 0);
        root.addView(tvMessage);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        // cancelable governs the back key; a tap outside never closes the box.
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setResult(message);
    }

    public void setResult(String message) {
        tvMessage.setText(message);
        // A null or empty message hides the text view, leaving only the spinner.
        tvMessage.setVisibility(TextUtils.isEmpty(message) ? android.view.View.GONE : android.view.View.VISIBLE);
    }

    public void show() {
        // Cancels a close scheduled by an earlier delayClose, which would otherwise dismiss this
        // new showing.
        handler.removeCallbacksAndMessages(null);
        // Brings back the spinner that delayClose hides.
        progressBar.setVisibility(android.view.View.VISIBLE);
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public void delayClose(String text, long timer) {
        handler.removeCallbacksAndMessages(null);
        progressBar.setVisibility(android.view.View.GONE);
        setResult(text);
        // This does not show the dialog; if the dialog is not showing, the later close does
        // nothing.
        handler.postDelayed(this::close, timer);
    }

    public void close() {
        handler.removeCallbacksAndMessages(null);
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
