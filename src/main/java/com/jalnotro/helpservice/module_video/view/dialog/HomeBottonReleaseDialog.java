/*
 * Bottom sheet with three publishing choices and a close icon. Each choice passes its index to
 * OnItemListener and then closes the sheet: 0, 1 or 2, in the order the three text views are
 * looked up. The close icon only dismisses.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

/**
 * @description : 发布动态弹出框
 */
public class HomeBottonReleaseDialog extends BaseSheetDialog<HomeBottonReleaseDialog> {

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_home_botton_fabu;
    }

    @Override
    public void initViews(View view) {
        // Leaves out the dim setting that the other sheets here apply, so the base class default
        // is used.
        setIsBehavior(false);
        TextView tvSpdt = view.findViewById(R.id.tvSpdt);
        TextView tvTwdt = view.findViewById(R.id.tvTwdt);
        TextView tvWzdt = view.findViewById(R.id.tvWzdt);

        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivClose.setOnClickListener(v -> this.dismiss());

        // Each choice calls the listener before dismissing, so the listener must be set before the
        // sheet is shown.
        tvSpdt.setOnClickListener(v -> {
            onItemListener.onItem(0);
            this.dismiss();
        });
        tvTwdt.setOnClickListener(v -> {
            onItemListener.onItem(1);
            this.dismiss();
        });
        tvWzdt.setOnClickListener(v -> {
            onItemListener.onItem(2);
            this.dismiss();
        });
    }

    /**
     * Position is 0, 1 or 2 as wired in initViews.
     */
    public interface OnItemListener {
        void onItem(int position);
    }
}
