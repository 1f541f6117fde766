/*
 * Shows a confirmation dialog with a title, a cancel button and a confirm button, sized to 70% of
 * the screen width. Chained setters store the texts, colour resource ids and flags in fields, and
 * initViews copies them onto the views once. Setters therefore only affect the view if they are
 * called before the views are built. Either button dismisses the dialog and then reports which
 * button was pressed through the optional OnItemClickListener.
 */
package com.jalnotro.helpservice.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

public class ShareSuccessDialog extends BaseDialog<ShareSuccessDialog> {
    public ShareSuccessDialog() {

    }

    private String mTitle, mContext;
    private String mCancel = "取消", mComplete = "确定";
    /**
     * These hold colour resource ids, not ARGB values; initViews resolves them through
     * getResources().getColor.
     */
    private int mContextColor = R.color.black_222222, mCancelColor = R.color.black_222222, mCompleteColor = R.color.black_222222;
    /**
     * Passed to setCancelOnTouchOutside when the views are built, so by default a tap outside the
     * dialog closes it.
     */
    private boolean isCancelOnTouchOut = true;
    private boolean isShowTitle = true;
    private int mContextGravity = Gravity.CENTER;

    public ShareSuccessDialog setCancelOnTouchOut(boolean cancelOnTouchOut) {
        isCancelOnTouchOut = cancelOnTouchOut;
        return self();
    }

    public ShareSuccessDialog setContext(String str) {
        mContext = str;
        return self();
    }

    public ShareSuccessDialog setCancel(String str) {
        mCancel = str;
        return self();
    }

    public ShareSuccessDialog setComplete(String str) {
        mComplete = str;
        return self();
    }

    public ShareSuccessDialog setContextColor(int str) {
        mContextColor = str;
        return self();
    }

    public ShareSuccessDialog setCancelColor(int str) {
        mCancelColor = str;
        return self();
    }

    public ShareSuccessDialog setCompleteColor(int str) {
        mCompleteColor = str;
        return self();
    }

    public ShareSuccessDialog setTitleVisible(boolean show) {
        isShowTitle = show;
        return self();
    }

    public ShareSuccessDialog setTitle(String show) {
        mTitle = show;
        return self();
    }

    public ShareSuccessDialog setContextGravity(int gravity) {
        mContextGravity = gravity;
        return self();
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_share_success;
    }

    /**
     * Receives true for the confirm button and false for the cancel button.
     */
    public interface OnItemClickListener {
        void onItem(boolean isOk);
    }

    /**
     * May stay null; both click handlers check for that before calling it.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initViews(View view) {
        // The width comes from the screen width in pixels, truncated to an int; for example, a
        // 1080 px screen gives 756 px.
        setCancelOnTouchOutside(isCancelOnTouchOut).setWidth((int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.7f));
        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComplete = view.findViewById(R.id.tvComplete);
        tvTitle.setText(mTitle);
        tvCancel.setText(mCancel);
        tvComplete.setText(mComplete);
        // GONE rather than INVISIBLE, so a hidden title takes no space in the layout.
        tvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tvCancel.setTextColor(getResources().getColor(mCancelColor));
        tvComplete.setTextColor(getResources().getColor(mCompleteColor));
        // The dialog is dismissed before the listener runs, so the callback sees it already
        // closing.
        tvCancel.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItem(false);
        });
        tvComplete.setOnClickListener(v -> {
            dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItem(true);
        });
    }


    public static ShareSuccessDialog newInstance() {
        // The dialog is given an empty arguments bundle; all of its configuration comes through
        // the setters.
        Bundle args = new Bundle();
        ShareSuccessDialog fragment = new ShareSuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

}
