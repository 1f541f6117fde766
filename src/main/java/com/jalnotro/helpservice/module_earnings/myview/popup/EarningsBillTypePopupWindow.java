/*
 * Shows a three-column grid of fixed bill type names and reports the tapped name to
 * OnClickItemListener before closing. The constructor inflates the layout, configures the window,
 * then builds the grid. The adapter is given the current name through setStrSelected before the
 * list is loaded. The list order from getData sets each name's grid position, and the same list is
 * indexed when a tap is handled.
 */
package com.jalnotro.helpservice.module_earnings.myview.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_earnings.adapter.EarningsBillTypeItemAdapter;

import java.util.Arrays;
import java.util.List;

public class EarningsBillTypePopupWindow extends PopupWindow {

    private Context context;
    private View popupView;

    private String strSelectedTypeName;

    public EarningsBillTypePopupWindow(Context context, String strSelectedTypeName) {
        super(context);
        this.context = context;
        this.strSelectedTypeName = strSelectedTypeName;
        init(context);
        setPopupWindow();
        initData();
    }


    private void init(Context context) {
        popupView = LayoutInflater.from(context).inflate(R.layout.pop_earnings_bill_type, null);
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

        RecyclerView mRecyclerView = popupView.findViewById(R.id.mRecyclerView);
        // With three columns, the 13 names fill five rows, and the last row holds one item.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        EarningsBillTypeItemAdapter adapter = new EarningsBillTypeItemAdapter();
        adapter.setStrSelected(strSelectedTypeName);
        adapter.setNewData(getData());
        mRecyclerView.setAdapter(adapter);

        // A tap on the empty area closes the window without reporting anything.
        popupView.findViewById(R.id.viewEmpty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // position indexes the adapter's data, which is the list from getData, so the reported
        // string is the exact text of the tapped cell. The window closes whether or not a listener
        // is set.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (onClickItemListener != null) {
                    onClickItemListener.onClickItem(adapter.getData().get(position));
                }
                dismiss();
            }
        });
    }


    /**
     * Arrays.asList returns a fixed-size list backed by the array. The first entry is reported
     * like any other entry, with no special case.
     */
    private List<String> getData() {
        return Arrays.asList("全部类型", "转现记录", "提取记录", "报酬收益", "提成收益", "活动收益", "交易收益", "礼物收益", "激励收益", "红包收益", "佣金收益", "返现收益", "优惠券");
    }
}
