/*
 * Bottom popup offering two choices plus cancel; each row reports an index to one listener and
 * then closes the popup. The constructor stores the context, initAttributes sets the layout and
 * dimming, initViews binds the three rows, and showAtBottom displays the popup at the bottom of
 * the window.
 */
package com.jalnotro.helpservice.module_user.view.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.popup.BasePopup;

public class SelectGenderPopupWindow extends BasePopup<SelectGenderPopupWindow> {


    private String tipsStr;

    private TextView tvItem0;
    private TextView tvCancel;
    private TextView tvItem1;

    private OnItemClickListener onItemClickListener;

    public SelectGenderPopupWindow(Context context) {
        super();
        setContext(context);
    }

    @Override
    protected void initAttributes() {
        // The layout must contain the three row ids that initViews looks up.
        setContentView(R.layout.popup_select_gender);

        // Enables focus and outside touches, and dims the window behind by 0.2.
        setFocusAndOutsideEnable(true)
                .setBackgroundDimEnable(true)
                .setDimValue(0.2f);
    }

    @Override
    protected void initViews(View view, SelectGenderPopupWindow popupWindow) {

        tvItem0 = (TextView) view.findViewById(R.id.tv_popup_window_item_0);
        tvCancel = (TextView) view.findViewById(R.id.tv_popup_window_cancel);
        tvItem1 = (TextView) view.findViewById(R.id.tv_popup_window_item_1);

        /**
         * 点击事件通过接口回调返回给业务页面
         */
        tvItem0.setOnClickListener(v -> {
            // The listener is called before dismiss, so the caller sees the choice while the popup
            // is still showing.
            onItemClickListener.onItem(0);
            dismiss();
        });

        tvItem1.setOnClickListener(v -> {
            onItemClickListener.onItem(1);
            dismiss();
        });

        tvCancel.setOnClickListener(v -> {
            // Cancel reports -1, no item, so no choice is made.
            onItemClickListener.onItem(-1);
            dismiss();
        });
    }

    public void setTipsContent(String tipsStr) {
        this.tipsStr = tipsStr;
    }

    /**
     * Must be set before showing, because every row calls it directly.
     */
    public void setOnClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void showAtBottom(View v) {
        // Zero offsets place the popup flush with the bottom of the window that holds v.
        showAtLocation(v, Gravity.BOTTOM, 0, 0);
    }


    public interface OnItemClickListener {
        /**
         * @param index 代表选择的item下标
         */
        void onItem(int index);
    }

}
