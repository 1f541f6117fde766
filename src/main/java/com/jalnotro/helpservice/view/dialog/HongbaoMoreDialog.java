/*
 * Bottom sheet with two option rows and a close row. The first option row reports 0 and the second
 * reports 1 to the OnItemListener, each before dismissing. The close row only dismisses and does
 * not notify the listener.
 */
package com.jalnotro.helpservice.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

public class HongbaoMoreDialog extends BaseSheetDialog<HongbaoMoreDialog> {

    /**
     * Must be set before either option row is tapped, because both handlers call it directly.
     */
    private OnItemListener onItemListener;
    private TextView tv1;
    private TextView tv2;
    private TextView tvClose;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public void initViews(View view) {
        setIsBehavior(false);

        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tvClose = view.findViewById(R.id.tvClose);

        tv1.setOnClickListener(view1 -> {
            onItemListener.onItem(0);
            dismiss();
        });

        tv2.setOnClickListener(view1 -> {
            onItemListener.onItem(1);
            dismiss();
        });

        // Closing is the only path that dismisses without a callback.
        tvClose.setOnClickListener(view1 -> {
            dismiss();
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_hongbao_more;
    }

    public interface OnItemListener{
        void onItem(int position);
    }

}
