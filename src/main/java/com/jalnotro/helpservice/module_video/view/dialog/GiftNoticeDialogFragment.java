/*
 * Confirmation dialog that puts a payment amount into a fixed prompt and reports the user's choice
 * through OnItemClickListener. Cancel reports -1, and the two confirm views report 0 and 1. Each
 * button dismisses first and calls the listener only if one is set. setContext must be called
 * before the views are built, because initViews reads the text once.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

/**
 * @desc GiftNoticeDialogFragment
 */
public class GiftNoticeDialogFragment extends BaseDialog<GiftNoticeDialogFragment> {

    /**
     * Text inserted into the prompt, not an Android Context; if it is never set, string
     * concatenation shows it as "null".
     */
    private String mContext;
    private OnItemClickListener onItemClickListener;

    /**
     * Returns self() so the call can chain with the base dialog's setters.
     */
    public GiftNoticeDialogFragment setContext(String mContext) {
        this.mContext = mContext;
        return self();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_gift_notice_layout;
    }

    @Override
    public void initViews(View view) {
        // Touching outside the dialog cancels it; the background is dimmed to half.
        setCancelOnTouchOutside(true).setDimAmount(0.5f);
        // Width is 70% of the screen width; for example, a 1080 px wide screen gives 756 px.
        setWidth((int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.7f));
        TextView tvContext = view.findViewById(R.id.tvContext);
        TextView tvCancel = view.findViewById(R.id.tvCancel);
        TextView tvComplete = view.findViewById(R.id.tvComplete);
        TextView tvComplete2 = view.findViewById(R.id.tvComplete2);
        // The amount is placed inside a fixed prompt asking the user to confirm the payment.
        tvContext.setText("本次送礼你需要支付" + mContext + "， 确认支付吗？");


        // Dismissal happens before the callback, so the dialog is already closing when the
        // listener runs.
        tvCancel.setOnClickListener(view13 -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItem(-1);
            }
        });

        tvComplete.setOnClickListener(view14 -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItem(0);
            }
        });

        tvComplete2.setOnClickListener(view15 -> {
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItem(1);
            }
        });
    }

    public static GiftNoticeDialogFragment newInstance() {
        Bundle bundle = new Bundle();
        GiftNoticeDialogFragment fragment = new GiftNoticeDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    
    /**
     * Receives -1, 0 or 1 depending on the button tapped.
     */
    public interface OnItemClickListener {
        void onItem(int position);
    }
}
