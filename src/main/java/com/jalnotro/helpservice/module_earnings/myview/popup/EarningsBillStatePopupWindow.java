/*
 * Shows three settlement-state options and reports the one tapped to OnClickItemListener, then
 * closes. The constructor inflates the layout, configures the window, then wires the views. The
 * value passed in and out is each option's view tag, not its visible text. The caller's string
 * therefore has to equal one of the layout tags exactly for that option to be highlighted.
 */
package com.jalnotro.helpservice.module_earnings.myview.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalnotro.helpservice.R;

public class EarningsBillStatePopupWindow extends PopupWindow {

    private Context context;
    private View popupView;

    /**
     * Must be non-null, because initData calls equals on it. If it matches no tag, no option is
     * highlighted.
     */
    private String strSelectedTypeName;

    public EarningsBillStatePopupWindow(Context context, String strSelectedTypeName) {
        super(context);
        this.context = context;
        this.strSelectedTypeName = strSelectedTypeName;
        init(context);
        setPopupWindow();
        initData();
    }


    private void init(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_earnings_bill_state, null);
        setClippingEnabled(false);
    }

    @SuppressLint({"InlinedApi", "WrongConstant"})
    private void setPopupWindow() {
        setContentView(popupView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
    }


    public interface OnClickItemListener {
        public void onClickItem(String strTypeName);
    }

    private OnClickItemListener onClickItemListener;

    public void setOnClickItemListener(OnClickItemListener onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }


    private void initData() {

        // A tap on the empty area dismisses without a callback.
        popupView.findViewById(R.id.viewEmpty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        TextView tvStateAll = popupView.findViewById(R.id.tvStateAll);
        TextView tvYiJieSuan = popupView.findViewById(R.id.tvYiJieSuan);
        TextView tvWeiJieSuan = popupView.findViewById(R.id.tvWeiJieSuan);
        // Each comparison is independent, so two views with the same tag would both be
        // highlighted.
        if (strSelectedTypeName.equals(tvStateAll.getTag().toString())) {
            tvStateAll.setTextColor(Color.parseColor("#4F5FFF"));
        }
        if (strSelectedTypeName.equals(tvYiJieSuan.getTag().toString())) {
            tvYiJieSuan.setTextColor(Color.parseColor("#4F5FFF"));
        }
        if (strSelectedTypeName.equals(tvWeiJieSuan.getTag().toString())) {
            tvWeiJieSuan.setTextColor(Color.parseColor("#4F5FFF"));
        }

        // All three handlers read the tag from the clicked view. The window closes after the
        // callback, and also when no listener is set.
        tvStateAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v.getTag().toString());
                }
                dismiss();
            }
        });

        tvYiJieSuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v.getTag().toString());
                }
                dismiss();
            }
        });

        tvWeiJieSuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(v.getTag().toString());
                }
                dismiss();
            }
        });
    }
}
