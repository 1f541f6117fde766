/*
 * Bottom sheet with a single option row. Tapping the row reports position 0 to the registered
 * OnItemListener and then closes the sheet.
 */
package com.jalnotro.helpservice.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

/**
 * 说明：取消关注弹框
 */
public class CancelCollectionDialog extends BaseSheetDialog<CancelCollectionDialog> {

    private OnItemListener onItemListener;

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public void initViews(View view) {
        setIsBehavior(false);

        TextView tv1 = view.findViewById(R.id.tv1);

        // The listener is called before dismiss. It must be set before the row is tapped, because
        // it is invoked directly.
        tv1.setOnClickListener(view1 -> {
            onItemListener.onItem(0);
            dismiss();
        });
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_personal_cancel_collection;
    }

    public interface OnItemListener {
        void onItem(int position);
    }
}
