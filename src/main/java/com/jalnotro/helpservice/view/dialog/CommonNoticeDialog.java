/*
 * Two-button confirm dialog with a title, content text, a cancel button and a confirm button,
 * sized to 70% of screen width. Chained setters store the labels, color resource ids, title
 * visibility, content gravity and touch-outside cancel, and each returns self(). initViews applies
 * all of these when the views are built. Either button closes the dialog and then reports the
 * choice to an optional listener: false for cancel, true for confirm.
 */
package com.jalnotro.helpservice.view.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

public class CommonNoticeDialog extends BaseDialog<CommonNoticeDialog> {
    private String mContext;
    /**
     * Default button labels, used when setCancel or setComplete is not called.
     */
    private String mCancel = "取消";
    private String mComplete = "确定";
    private String mTitle;

    /**
     * These are R.color ids, not color values. Each is resolved through getResources().getColor
     * when the views are built.
     */
    private int mContextColor = R.color.black_222222;
    private int mCancelColor = R.color.black_222222;
    private int mCompleteColor = R.color.black_222222;
    private boolean isCancelOnTouchOut = true;
    /**
     * Unlike CommonNotice2Dialog, this dialog shows the title by default.
     */
    private boolean isShowTitle = true;
    private int mContextGravity = Gravity.CENTER;


    public CommonNoticeDialog setCancelOnTouchOut(boolean cancelOnTouchOut) {
        isCancelOnTouchOut = cancelOnTouchOut;
        return self();
    }

    public CommonNoticeDialog setContext(String context) {
        mContext = context;
        return self();
    }

    public CommonNoticeDialog setCancel(String cancel) {
        mCancel = cancel;
        return self();
    }

    public CommonNoticeDialog setComplete(String complete) {
        mComplete = complete;
        return self();
    }

    public CommonNoticeDialog setContextColor(int contextColor) {
        mContextColor = contextColor;
        return self();
    }

    public CommonNoticeDialog setCancelColor(int cancelColor) {
        mCancelColor = cancelColor;
        return self();
    }

    public CommonNoticeDialog setCompleteColor(int completeColor) {
        mCompleteColor = completeColor;
        return self();
    }

    public CommonNoticeDialog setTitleVisible(boolean isShowTitle) {
        this.isShowTitle = isShowTitle;
        return self();
    }

    public CommonNoticeDialog setTitle(String title) {
        mTitle = title;
        return self();
    }

    public CommonNoticeDialog setContextGravity(int contextGravity) {
        mContextGravity = contextGravity;
        return self();
    }

    private CommonNoticeDialog.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(CommonNoticeDialog.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void initViews(View view) {
        // The width is 0.7 × screen width truncated to int. For example, a 720-pixel screen gives
        // 504.
        setCancelOnTouchOutside(isCancelOnTouchOut).setWidth((int) (ScreenUtils.INSTANCE.getScreenWidth() * .7f));

        TextView tvTitle = view.findViewById(R.id.tvTitle);
        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComplete = view.findViewById(R.id.tvComplete);

        tvTitle.setText(mTitle);
        tvContext.setText(mContext);
        tvCancel.setText(mCancel);
        tvComplete.setText(mComplete);

        // GONE removes the title from the layout, so the content moves up instead of leaving a
        // blank gap.
        tvTitle.setVisibility(isShowTitle ? View.VISIBLE : View.GONE);
        tvContext.setTextColor(getResources().getColor(mContextColor));
        tvCancel.setTextColor(getResources().getColor(mCancelColor));
        tvComplete.setTextColor(getResources().getColor(mCompleteColor));
        tvContext.setGravity(mContextGravity);

        // Both button handlers dismiss first and then call the listener if one is set. Cancel
        // passes false.
        tvCancel.setOnClickListener(view1 -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItem(false);
            }
        });

        // Confirm passes true, so a single listener can branch on the boolean.
        tvComplete.setOnClickListener(view1 -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItem(true);
            }
        });

    }


    /**
     * Creates the dialog with an empty argument Bundle. All configuration comes from the setters.
     */
    public static CommonNoticeDialog newInstance() {
        Bundle bundle = new Bundle();
        CommonNoticeDialog fragment = new CommonNoticeDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_common_notice;
    }

    public interface OnItemClickListener {
        void onItem(boolean isOption);
    }
}
