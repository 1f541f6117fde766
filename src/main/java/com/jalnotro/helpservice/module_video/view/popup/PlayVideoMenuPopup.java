/*
 * Shows a dimmed two-choice popup for deleting a video. Delete is reported as 0 and cancel as 1 to
 * the callback from setOnClickListener, and the popup then closes. The callback has to be set
 * before either choice is tapped, since both handlers call it directly.
 */
package com.jalnotro.helpservice.module_video.view.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

/**
 * 视频删除菜单
 */

public class PlayVideoMenuPopup extends BasePopup<PlayVideoMenuPopup> {

    public PlayVideoMenuPopup(Context context) {
        setContext(context);

    }

    private TextView tvDelete;
    private TextView tvCancel;

    private OnItemClickListener onItemClickListener;

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_delete_video);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
    }

    @Override
    protected void initViews(View view, PlayVideoMenuPopup popup) {
        tvDelete = view.findViewById(R.id.tv_delete);
        tvCancel = view.findViewById(R.id.tv_cancel);

        tvDelete.setOnClickListener(v -> {
            onItemClickListener.onItem(0);
            dismiss();
        });

        // Cancel is reported to the callback instead of only closing, so the caller receives index
        // 1 and can choose to do nothing with it.
        tvCancel.setOnClickListener(v -> {
            onItemClickListener.onItem(1);
            dismiss();
        });
    }

    public void setOnClickListener(OnItemClickListener onClickListener) {
        this.onItemClickListener = onClickListener;
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }
}
