/*
 * Bottom sheet with up to four rows: an optional delete row, two rows whose labels default to
 * preset text, and a closing row. Settings made through setShowDelete and setItemText are read
 * only in initViews, so they must come before the sheet is shown. Taps on rows 1 to 3 report 0, 1
 * and 2 to the OnItemListener and close the sheet. The last row only closes it.
 */
package com.jalnotro.helpservice.view.dialog;

import android.view.View;
import android.widget.TextView;

import com.jalnotro.helpservice.R;
import com.teltarel.yyxarch.utils.dialog.BaseSheetDialog;

public class NearbyPhotoDialog extends BaseSheetDialog<NearbyPhotoDialog> {

    private TextView tv1, tv2, tv3, tv4;
    private boolean isShowDelete;
    private View divider;
    private OnItemListener onItemListener;
    private String text2 = "相 册", text3 = "拍 摄";

    public void setOnItemListener(OnItemListener onItemListener) {
        this.onItemListener = onItemListener;
    }

    @Override
    public int initLayoutId() {
        return R.layout.dialog_nearby_person_home;
    }


    @Override
    public void initViews(View view) {
        setIsBehavior(false);
        tv1 = view.findViewById(R.id.tv1);
        tv2 = view.findViewById(R.id.tv2);
        tv3 = view.findViewById(R.id.tv3);
        tv4 = view.findViewById(R.id.tv4);
        divider = view.findViewById(R.id.v1);
        // The delete row and its divider are shown or hidden together.
        if (isShowDelete) {
            tv1.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
        } else {
            tv1.setVisibility(View.GONE);
            divider.setVisibility(View.GONE);
        }
        tv2.setText(text2);
        tv3.setText(text3);

        tv1.setOnClickListener(view1 -> {
                                   // The listener is called without a null check, so it has to be
                                   // set before any of these rows is tapped.
                                   onItemListener.onItem(0);

                                       dismiss();
                               }
        );
        tv2.setOnClickListener(view12 -> {
            onItemListener.onItem(1);


                dismiss();
            }
        );
        tv3.setOnClickListener(view13 -> {
            onItemListener.onItem(2);


                dismiss();
            }
        );
        tv4.setOnClickListener(view14 -> {

                    dismiss();
                }
        );

    }

    /**
     * Both labels are replaced together. To keep one of the defaults, pass it again.
     */
    public void setItemText(String text2 ,String text3) {
        this.text2 = text2;
        this.text3 =text3;

    }

    public void setShowDelete(boolean showDelete) {
        isShowDelete = showDelete;
    }


    public interface OnItemListener {
        /**
         * 该方法暴露到外部，实现点击事件
         */
        public void onItem(int position);
    }
}
