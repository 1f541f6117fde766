/*
 * Bottom sheet that reuses a four-row layout as a two-action menu. The first row and view v1 are
 * hidden, and rows two and three are relabeled as actions. The fourth row closes the sheet without
 * notifying the listener.
 */
package com.jalnotro.helpservice.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

/**
 * 说明：附近列表弹框
 */
public class NearbyBottonDialog extends BaseSheetDialog<NearbyBottonDialog> {

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public void initViews(View view) {
        setIsBehavior(false);

        TextView tv1 = view.findViewById(R.id.tv1);
        TextView tv2 = view.findViewById(R.id.tv2);
        TextView tv3 = view.findViewById(R.id.tv3);
        TextView tv4 = view.findViewById(R.id.tv4);

        View v1 = view.findViewById(R.id.v1);

        // tv1 is hidden, but the reported positions stay 1 and 2 rather than being renumbered from
        // 0, so listeners must expect those values.
        v1.setVisibility(View.GONE);
        tv1.setVisibility(View.GONE);

        tv2.setText("分 享");
        tv3.setText("编辑相册");

        // Each action calls the listener before dismissing, so the listener must be set before
        // either action row is tapped.
        tv2.setOnClickListener(view1 -> {
            onItemListener.onItem(1);
            dismiss();
        });

        tv3.setOnClickListener(view1 -> {
            onItemListener.onItem(2);
            dismiss();
        });

        tv4.setOnClickListener(view1 -> {
            dismiss();
        });

    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_nearby_person_home;
    }

    public interface OnItemListener {
        void onItem(int position);
    }
}
