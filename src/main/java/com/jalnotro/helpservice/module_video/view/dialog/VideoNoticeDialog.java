/*
 * Builds a simple confirm dialog. Callers chain setters for the message text, button labels,
 * colour resources and outside-touch cancelling, then show it. initViews later copies those fields
 * onto the layout once. Either button dismisses the dialog and tells the optional listener whether
 * the confirm button was pressed.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

/**
 * @description  简约提示弹窗样式
 **/

public class VideoNoticeDialog extends BaseDialog<VideoNoticeDialog> {

    private String mContext;
    private String mCancel = "取消";
    private String mComplete = "确定";

    /**
     * These hold colour resource ids, not ARGB values, because initViews resolves them through
     * getResources().getColor; a raw colour int would fail that lookup.
     */
    private int mContextColor = R.color.black_222222;
    private int mCancelColor = R.color.black_222222;
    private int mCompleteColor = R.color.black_222222;

    private boolean isCancelOnTouchOut = true;

    /**
     * Each setter returns self() so calls can be chained. Values only matter if set before
     * initViews runs, because they are read only there.
     */
    public VideoNoticeDialog setCancelOnTouchOut(boolean cancelOnTouchOut) {
        isCancelOnTouchOut = cancelOnTouchOut;
        return self();
    }

    public VideoNoticeDialog setContext(String context) {
        mContext = context;
        return self();
    }

    public VideoNoticeDialog setCancel(String cancel) {
        mCancel = cancel;
        return self();
    }

    public VideoNoticeDialog setComplete(String complete) {
        mComplete = complete;
        return self();
    }

    public VideoNoticeDialog setContextColor(int contextColor) {
        mContextColor = contextColor;
        return self();
    }

    public VideoNoticeDialog setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return self();
    }

    public VideoNoticeDialog setCompleteColor(int completeColor) {
        mCompleteColor = completeColor;
        return self();
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_video_notice_layout;
    }

    /**
     * Attaches an empty arguments Bundle; every setting travels through the fields instead, none
     * of it through the Bundle.
     */
    public static VideoNoticeDialog newInstance() {
        Bundle args = new Bundle();
        VideoNoticeDialog fragment = new VideoNoticeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initViews(View view) {
        // Width is 70 percent of the screen width, truncated to int: a 1080 px screen gives
        // (int)(1080 * 0.7) = 756 px.
        setCancelOnTouchOutside(isCancelOnTouchOut).setWidth((int) (ScreenUtils.INSTANCE.getScreenWidth() * .7f));

        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComplete = view.findViewById(R.id.tvComplete);

        tvContext.setText(mContext);
        tvCancel.setText(mCancel);
        tvComplete.setText(mComplete);

        tvContext.setTextColor(getResources().getColor(mContextColor));
        tvCancel.setTextColor(getResources().getColor(mCancelColor));
        tvComplete.setTextColor(getResources().getColor(mCompleteColor));

        // dismiss() runs before the callback, so the listener is notified while the dialog is
        // already closing; false marks the cancel button.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItem(false);
        });
        // true marks the confirm button.
        tvComplete.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItem(true);
        });
    }

    public interface OnItemClickListener {
        void onItem(boolean isComplete);
    }
}
