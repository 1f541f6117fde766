/*
 * Shows a dimmed popup with a confirm option and a cancel option for deleting an album. It reports
 * the choice as an int code to a caller-supplied listener and then dismisses itself.
 */
package com.jalnotro.helpservice.module_lovejourney.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class DeleteAlbumTipsPopup extends BasePopup<DeleteAlbumTipsPopup> {

    public DeleteAlbumTipsPopup(Context context) {
        setContext(context);
    }

    private TextView tvOption;
    private TextView tvCancel;

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_delete_album);
        // Outside touches and focus are enabled, and the background behind the popup is dimmed by
        // 0.2.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
    }

    @Override
    protected void initViews(View view, DeleteAlbumTipsPopup popup) {
        tvOption = (TextView) view.findViewById(R.id.tv_popupwindow_option);
        tvCancel = (TextView) view.findViewById(R.id.tv_popupwindow_cancel);

        tvOption.setOnClickListener(v -> {
            // The confirm view reports 0 and the cancel view reports 1. setOnClickListener must be
            // called before either is tapped, because the listener is used here without a null
            // check.
            onItemClickListener.onItem(0);
            dismiss();
        });
        tvCancel.setOnClickListener(v -> {
            onItemClickListener.onItem(1);
            dismiss();
        });
    }

    private OnItemClickListener onItemClickListener;

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItem(int option);
    }
}
