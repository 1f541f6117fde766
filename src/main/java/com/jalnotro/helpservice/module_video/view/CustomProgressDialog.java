package com.jalnotro.helpservice.module_video.view;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * The progress of joining, saving or downloading a video, in percent; cancelling it (back) tells
 * the cancel listener, which stops the work.
 */
public class CustomProgressDialog extends ProgressDialog {

    public CustomProgressDialog(Context context) {
        super(context);
        setMessage("处理中…");
        setProgressStyle(STYLE_HORIZONTAL);
        setMax(100);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
