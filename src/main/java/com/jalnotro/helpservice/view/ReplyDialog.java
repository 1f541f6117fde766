package com.jalnotro.helpservice.view;

import android.annotation.SuppressLint;

import com.jalnotro.helpservice.module_video.view.dialog.VideoReplyDialog;

/**
 * The bottom reply box of the video comments (VideoReplyDialog) for callers that give only a hint
 * and want to hear of the close without the text left in the box.
 */
public class ReplyDialog extends VideoReplyDialog {

    public ReplyDialog() {
    }

    /** The hint and listener live only in fields, not in the arguments. */
    @SuppressLint("ValidFragment")
    public ReplyDialog(String hintText, final SendListener sendListener) {
        super("", hintText, new VideoReplyDialog.SendListener() {
            @Override
            public void sendComment(String editText) {
                sendListener.sendComment(editText);
            }

            @Override
            public void onDismiss(String editText) {
                sendListener.onDismiss();
            }
        });
    }

    public interface SendListener {
        void sendComment(String content);

        void onDismiss();
    }
}
