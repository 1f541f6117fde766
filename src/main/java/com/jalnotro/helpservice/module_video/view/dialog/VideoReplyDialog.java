/*
 * Shows a bottom-anchored comment input built on EmojiInputKeyboardView, prefilled with the text
 * and hint given to the constructor. A send from the view runs checkContent, which rejects empty
 * text with a toast; otherwise it hands the text to SendListener.sendComment, clears the input and
 * dismisses. Every dismissal, including the one after a send, reports the input's text at that
 * moment through SendListener.onDismiss and tries to close the soft keyboard.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.SoftInputKeyboardUtils;
import com.jalnotro.helpservice.view.EmojiInputKeyboardView;

/**
 * @description  评论弹窗
 **/

public class VideoReplyDialog extends DialogFragment {

    public SendListener sendListener;
    private String mText;
    private String hintText;
    private String oldText;

    private Dialog dialog;
    private EmojiInputKeyboardView emojiKeboardView;

    /**
     * With this constructor the text, hint and listener stay null, so no callbacks are made.
     */
    public VideoReplyDialog() {

    }

    /**
     * Values passed here live only in fields, not in the arguments Bundle.
     */
    @SuppressLint("ValidFragment")
    public VideoReplyDialog(String text, String hintText, SendListener sendListener) {
        this.mText = text;
        this.hintText = hintText;
        this.sendListener = sendListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(getActivity(), R.style.Reply_Dialog);
        // 无标题
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 填充对话框的布局
        @SuppressLint("InflateParams") View view = View.inflate(getActivity(), R.layout.dialog_video_reply_layout, null);

        // 将布局设置给Dialog
        dialog.setContentView(view);

        // 点击外部可取消
        dialog.setCanceledOnTouchOutside(true);

        // 获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();

        // 设置Dialog从窗体底部弹出
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 设置窗口透明度
        params.alpha = 1f;
        // 窗口背景变暗程度
        params.dimAmount = 0.1f;
        // 窗口的宽度
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // 将属性设置给窗体
        dialogWindow.setAttributes(params);
        // Bottom gravity with MATCH_PARENT width makes the window span the bottom of the screen;
        // FLAG_DIM_BEHIND is what lets dimAmount 0.1 darken the content behind it.
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        emojiKeboardView = view.findViewById(R.id.emojiKeboardView);
        emojiKeboardView.setHint(hintText);
        emojiKeboardView.setText(mText);
        emojiKeboardView.setFocusable(true);
        emojiKeboardView.setFocusableInTouchMode(true);
        // Focus is requested at creation so the input is ready for typing when the dialog opens.
        emojiKeboardView.requestFocus();
        emojiKeboardView.setOnSendListener(s -> checkContent());
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (sendListener != null) {
            // Reports whatever the input holds at dismissal; after a successful send, cleanText
            // has already run.
            sendListener.onDismiss(emojiKeboardView.getText());
        }
        // Any exception from closing the keyboard is ignored so the dismissal still completes.
        try {
            SoftInputKeyboardUtils.closeKeyboard(getActivity());
        } catch (Exception e) {
        }
    }

    public void cleanText() {
        emojiKeboardView.setText("");
    }

    /**
     * Stores the text in oldText and rejects null or zero-length input with a toast, leaving the
     * dialog open. Whitespace-only text passes, because TextUtils.isEmpty checks only length.
     */
    private void checkContent() {
        oldText = emojiKeboardView.getText();

        if (TextUtils.isEmpty(oldText)) {
            Toast.makeText(getContext(), "评论内容不能为空", Toast.LENGTH_SHORT).show();
            return;
        }

        if (sendListener != null) {
            sendListener.sendComment(oldText);
        }

        // The input is cleared before dismiss(), and dismiss() is what triggers onDismiss above.
        cleanText();
        dismiss();
        try {
            SoftInputKeyboardUtils.closeKeyboard(getActivity());
        } catch (Exception e) {
        }
    }

    public interface SendListener {
        void sendComment(String editText);

        void onDismiss(String editText);
    }
}
