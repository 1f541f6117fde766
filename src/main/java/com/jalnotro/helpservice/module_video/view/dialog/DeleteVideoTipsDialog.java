package com.jalnotro.helpservice.module_video.view.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Asks before a video is deleted: "删除" tells the listener, "取消" only closes.
 */
public class DeleteVideoTipsDialog extends AlertDialog {

    public DeleteVideoTipsDialog(Context context, String message, DeleteListener listener) {
        super(context);
        setMessage(message);
        setButton(BUTTON_POSITIVE, "删除", (dialog, which) -> {
            if (listener != null) {
                listener.delete();
            }
        });
        setButton(BUTTON_NEGATIVE, "取消", (dialog, which) -> dismiss());
    }

    public interface DeleteListener {
        void delete();
    }
}
