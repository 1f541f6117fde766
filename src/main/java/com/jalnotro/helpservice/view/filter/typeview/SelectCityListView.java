/*
 * Shows a city filter panel made of two vertical lists. recyclerView lists AddressBean entries
 * whose selection flags toggle on tap, and rvShen lists plain strings. Callers set both lists with
 * setDatas and call build, or use setNotifyData, which sets the lists and rebuilds in one step.
 * Reset clears every flag. Confirm tells OnFilterDoneListener the filter is done and then hands
 * the whole AddressBean list, with its flags, to OnSelectCityViewCallbackListener.
 */
package com.jalnotro.helpservice.view.filter.typeview;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.AddressBean;
import com.jalnotro.helpservice.view.filter.adapter.PriceListAdapter;
import com.jalnotro.helpservice.view.filter.adapter.SelectCityListAdapter;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;

import java.util.List;

public class SelectCityListView extends LinearLayout {
    private Context mcontext;
    private OnFilterDoneListener mOnFilterDoneListener;
    private int objId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    @BindView(R.id.bt_reset)
    Button btReset;
    @BindView(R.id.rvShen)
    RecyclerView rvShen;
    private OnSelectCityViewCallbackListener onSelectCityViewCallbackListener;
    private SelectCityListAdapter selectCityListAdapter;
    /**
     * Entries shown in recyclerView. Taps and reset change their selection flags in place, and
     * confirm passes this same list object out.
     */
    private List<AddressBean> mDatas;
    /**
     * Strings shown in rvShen through a PriceListAdapter; no click handling is attached to that
     * list.
     */
    private List<String> citys;

    public SelectCityListView(Context context) {
        this(context, null);
        this.mcontext = context;
    }

    public SelectCityListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
        init(context);
    }

    public SelectCityListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcontext = context;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SelectCityListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mcontext = context;
        init(context);
    }

    /**
     * Every constructor reaches this, so both lists and both buttons are bound before build or
     * clickDone run.
     */
    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.act_filter_city_list, this);
        ButterKnife.bind(this, this);
    }

    public SelectCityListView setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.mOnFilterDoneListener = onFilterDoneListener;
        return SelectCityListView.this;
    }

    /**
     * Recreates both adapters from the new lists by running build() again.
     */
    public void setNotifyData(List<String> citys, List<AddressBean> datas) {
        this.citys = citys;
        this.mDatas = datas;
        build();
    }

    /**
     * Sets the OnSelectCityViewCallbackListener that confirm calls, and returns this for chaining.
     */
    public SelectCityListView setOnMultiGridViewClick(OnSelectCityViewCallbackListener onSelectCityViewCallbackListener) {
        this.onSelectCityViewCallbackListener = onSelectCityViewCallbackListener;
        return SelectCityListView.this;
    }

    /**
     * Must run before build, because build hands both lists to new adapters and the click handlers
     * index into mDatas.
     */
    public SelectCityListView setDatas(List<String> citys, List<AddressBean> mDatas) {
        this.citys = citys;
        this.mDatas = mDatas;
        return SelectCityListView.this;
    }

    public SelectCityListView build() {
        // Creates new adapters on every call, so rows always reflect the lists current at that
        // moment.
        selectCityListAdapter = new SelectCityListAdapter(mDatas);
        PriceListAdapter priceListAdapter = new PriceListAdapter(citys);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(selectCityListAdapter);
        rvShen.setLayoutManager(new LinearLayoutManager(getContext()));
        rvShen.setAdapter(priceListAdapter);
        selectCityListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String name = selectCityListAdapter.getItem(position).getName();

            // The clicked view's selected state decides the new flag, so a row shown as selected
            // becomes unselected and the reverse. notifyDataSetChanged then redraws every row from
            // the updated flags.
            if (view.isSelected()) {
                mDatas.get(position).setSelect(false);
            } else {
                mDatas.get(position).setSelect(true);
            }
            adapter.notifyDataSetChanged();

        });
        return SelectCityListView.this;
    }

    @OnClick({R.id.tvConfirm, R.id.bt_reset})
    public void clickDone(View v) {
        switch (v.getId()) {
            // Reset clears the flag on every entry and refreshes the list. It calls no listener.
            case R.id.bt_reset:
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setSelect(false);
                    selectCityListAdapter.notifyDataSetChanged();
                }

                break;
            // Confirm calls onFilterDone(1, "", "") first and then passes the full list, so the
            // receiver must check each entry's selection flag to find the chosen cities.
            case R.id.tvConfirm:
                if (mOnFilterDoneListener != null) {
                    mOnFilterDoneListener.onFilterDone(1, "", "");
                }
                if (onSelectCityViewCallbackListener != null) {
                    onSelectCityViewCallbackListener.onSelectCityListener(mDatas);
                }
                break;
        }
    }

    /**
     * 把参数返回出去
     */
    public interface OnSelectCityViewCallbackListener {
        /**
         * Receives the same AddressBean list object this view holds, including entries that are
         * not selected.
         */
        void onSelectCityListener(List<AddressBean> mDatas);
    }
}
