/*
 * Shows a price filter panel with a vertical list of preset price strings and two text fields for
 * a custom minimum and maximum. Callers set the data and listeners, then call build to attach a
 * PriceListAdapter. Tapping a preset, or confirming with both fields filled, first tells
 * OnFilterDoneListener the filter is done and then passes the choice to
 * OnPriceListViewCallbackListener.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.FilterBean;
import com.jalnotro.helpservice.util.ToastMaster;
import com.jalnotro.helpservice.view.filter.FocusGridLayoutManager;
import com.jalnotro.helpservice.view.filter.adapter.PriceListAdapter;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;

import java.util.List;

public class PriceListView extends LinearLayout {
    private Context mcontext;
    private OnFilterDoneListener mOnFilterDoneListener;
    private int objId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.etLeft)
    EditText etLeft;
    @BindView(R.id.etRight)
    EditText etRight;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private OnPriceListViewCallbackListener onPriceListViewCallbackListener;
    private PriceListAdapter priceListAdapter;
    private List<String> mDatas;
    private List<FilterBean.InstitutionObject> obj_list;

    public PriceListView(Context context) {
        this(context, null);
        this.mcontext = context;
    }

    public PriceListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
        init(context);
    }

    public PriceListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mcontext = context;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PriceListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.mcontext = context;
        init(context);
    }

    /**
     * Every constructor reaches this, so the list, both text fields and the confirm click are
     * bound before build or clickDone run.
     */
    private void init(Context context) {
        setBackgroundColor(Color.WHITE);
        inflate(context, R.layout.act_filter_sine_list, this);
        ButterKnife.bind(this, this);
    }

    public PriceListView setOnFilterDoneListener(OnFilterDoneListener onFilterDoneListener) {
        this.mOnFilterDoneListener = onFilterDoneListener;
        return PriceListView.this;
    }

    /**
     * Sets the OnPriceListViewCallbackListener used both for preset taps and for confirm, and
     * returns this for chaining.
     */
    public PriceListView setOnMultiGridViewClick(OnPriceListViewCallbackListener onPriceListViewCallbackListener) {
        this.onPriceListViewCallbackListener = onPriceListViewCallbackListener;
        return PriceListView.this;
    }

    /**
     * Must run before build, which passes this list to the adapter. A later call has no effect on
     * the shown rows until build runs again.
     */
    public PriceListView setDatas(List<String> mDatas) {
        this.mDatas = mDatas;
        return PriceListView.this;
    }

    public PriceListView build() {
        FocusGridLayoutManager layoutManager = new FocusGridLayoutManager(getContext(), 18);
        priceListAdapter = new PriceListAdapter(mDatas);
        // Uses a LinearLayoutManager, so the presets appear one per row.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(priceListAdapter);
        // A child click looks up that row's price string and reports it together with its
        // position. Both listeners are optional, and onFilterDone is called before
        // onPriceClickListener.
        priceListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String item = priceListAdapter.getItem(position);
            if (mOnFilterDoneListener != null) {
                mOnFilterDoneListener.onFilterDone(1, "", "");
            }
            if (onPriceListViewCallbackListener != null)
                onPriceListViewCallbackListener.onPriceClickListener(item, position);
        });

        return PriceListView.this;
    }

    @OnClick({R.id.tvConfirm})
    public void clickDone(View v) {
        switch (v.getId()) {
            case R.id.tvConfirm:
                // Both bounds are trimmed first. A blank field shows a toast and returns before
                // any listener runs, so listeners only ever see non-empty strings, passed on as
                // text without being parsed.
                String etLefts = etLeft.getText().toString().trim();
                String etRights = etRight.getText().toString().trim();
                if (etLefts == null || etLefts.isEmpty()) {
                    ToastMaster.toast("请输入最低价");
                    return;
                }
                if (etRights == null || etRights.isEmpty()) {
                    ToastMaster.toast("请输入最高价");
                    return;
                }
                if (mOnFilterDoneListener != null)
                    mOnFilterDoneListener.onFilterDone(1, "", "");

                if (onPriceListViewCallbackListener != null) {
                    onPriceListViewCallbackListener.onSureClickListener(etLefts, etRights);
                }
                break;
        }

    }

    /**
     * 把参数返回出去
     */
    public interface OnPriceListViewCallbackListener {
        /**
         * Called for a tapped preset, with the row's string and its adapter position.
         */
        void onPriceClickListener(String data, int position);

        /**
         * Called from confirm with the trimmed minimum and maximum text.
         */
        void onSureClickListener(String leftPrice, String rightPrice);
    }
}
