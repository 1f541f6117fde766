/*
 * Popup with delete and cancel choices. The tapped choice is reported as a code to
 * OnItemClickListener, and then the popup dismisses itself.
 */
package com.jalnotro.helpservice.module_video.view.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

/**
 * @description : Tips
 */
public class DeleteVideoTipsPopup extends BasePopup<DeleteVideoTipsPopup> {

    private TextView tvDelete;
    private TextView tvCancel;

    private OnItemClickListener onItemClickListener;

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public DeleteVideoTipsPopup(Context context) {
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_delete_video);
        // Popup takes focus and closes on outside touches; the background is dimmed at 0.2.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(.2f);
    }

    @Override
    protected void initViews(View view, DeleteVideoTipsPopup basePopup) {
        tvDelete = view.findViewById(R.id.tv_delete);
        tvCancel = view.findViewById(R.id.tv_cancel);

        // Delete reports 0 and cancel reports 1; each calls the listener before dismissing.
        tvDelete.setOnClickListener(view1 -> {
            onItemClickListener.onItem(0);
            dismiss();
        });
        tvCancel.setOnClickListener(view1 -> {
            onItemClickListener.onItem(1);
            dismiss();
        });

    }

    public interface OnItemClickListener {
        void onItem(int position);
    }

}
