/*
 * Popup anchored at the bottom of a parent view, showing a tip message, an option button and a
 * cancel button. initAttributes sets the layout, enables focus and outside touch, and dims the
 * background to 0.2. initViews finds the views, wires both buttons and applies the tip text stored
 * by setTipsContent. Each button reports its index to the OnItemClickListener and then dismisses
 * the popup.
 */
package com.jalnotro.helpservice.view.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class CommonDeleteTipsPopupWindow extends BasePopup<CommonDeleteTipsPopupWindow> {
    private TextView tvOption;
    private TextView tvCancel;
    private TextView tvTips;
    private String tipsStr;
    private OnItemClickListener onItemClickListener;

    public CommonDeleteTipsPopupWindow(Context context){
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        setContentView(R.layout.popup_common_delete_tips);
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
    }

    @Override
    protected void initViews(View view, CommonDeleteTipsPopupWindow basePopup) {
        tvOption = view.findViewById(R.id.tv_popup_window_option);
        tvCancel = view.findViewById(R.id.tv_popup_window_cancel);
        tvTips = view.findViewById(R.id.tv_popup_window_tips);
        tvOption.setOnClickListener(view1 -> {
            // The option button reports 0 and the cancel button reports 1. Both call the listener
            // before dismissing, so the listener must be set before either is tapped.
            onItemClickListener.onItem(0);
            dismiss();
        });
        tvCancel.setOnClickListener(view1 -> {
            onItemClickListener.onItem(1);
            dismiss();
        });
        // A null or empty tip leaves the layout's own text in place. tipsStr is read only here, so
        // setTipsContent must be called before the views are initialized to have any effect.
        if (!TextUtils.isEmpty(tipsStr)){
            tvTips.setText(tipsStr);
        }
    }

    public void setTipsContent(String contentStr){
        tipsStr = contentStr;
    }

    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void showAtBottom(View parentView){
        // Places the popup at the bottom of the parent's window with zero x and y offsets.
        showAtLocation(parentView, Gravity.BOTTOM,0,0);
    }

    public interface OnItemClickListener {
        void onItem(int position);
    }

}
