/*
 * Builds a small dialog that shows a text message at 70% of the screen width, with a cancel button
 * and a complete button. The chained setters only store values in fields, and initViews reads
 * those fields, so they must be called before the views are built. Each button closes the dialog
 * first and then tells the optional listener which button was pressed: false for cancel, true for
 * complete.
 */
package com.jalnotro.helpservice.module_zutaohui.view.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.ScreenUtils;
import com.teltarel.yyxarch.utils.dialog.BaseDialog;

public class ZuTaoShowClipboardDialog extends BaseDialog<ZuTaoShowClipboardDialog> {
    private boolean isCancelOnTouchOut = true;

    private boolean isShowTitle = true;


    private String mContext;
    private int mContextGravity = Gravity.CENTER;

    /**
     * Returns self() so calls can be chained; the value is applied only when initViews runs.
     */
    public ZuTaoShowClipboardDialog setCancelOnTouchOut(boolean cancelOnTouchOut) {
        isCancelOnTouchOut = cancelOnTouchOut;
        return self();
    }

    public ZuTaoShowClipboardDialog setContext(String context) {
        mContext = context;
        return self();
    }


    public interface OnItemClickListener {
        void onItem(boolean isComplete);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public int initLayoutId() {
        return R.layout.dialog_zutaohui_show_clipboard;
    }

    @Override
    public void initViews(View v) {
        setCancelOnTouchOutside(isCancelOnTouchOut);
        // Width is truncated to an int, so on a 1080 px wide screen the dialog is 756 px wide.
        setWidth((int) (ScreenUtils.INSTANCE.getScreenWidth() * 0.7F));
        TextView tvContext = v.findViewById(R.id.tvContext);
        ImageButton ibCancel = v.findViewById(R.id.ibCancel);
        TextView  tvComplete = v.findViewById(R.id.tvComplete);
        tvContext.setText(mContext);
        tvContext.setGravity(mContextGravity);
        // Cancel dismisses and then reports false; with no listener set, it only dismisses.
        ibCancel.setOnClickListener(v1 -> {
            dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItem(false);
        });
        // Complete reports true to the listener after dismissing.
        tvComplete.setOnClickListener(v1 -> {
            dismiss();
            if (onItemClickListener != null)
                onItemClickListener.onItem(true);
        });
    }
}
