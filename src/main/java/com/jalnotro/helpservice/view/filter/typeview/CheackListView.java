/*
 * A white LinearLayout panel that inflates act_filter_cheack_list, lists CheackTypeBean options in
 * a RecyclerView and lets the user toggle them. Callers hand over data with setDatas and then call
 * build before the list shows; setNotifyDatas does both steps at once. Taps change the select
 * flags in the caller's own list. The reset button clears all the flags, and the confirm button
 * notifies both the OnFilterDoneListener and the OnCheackListViewCallbackListener.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.view.filter.CheackTypeBean;
import com.jalnotro.helpservice.view.filter.FocusGridLayoutManager;
import com.jalnotro.helpservice.view.filter.adapter.CheackListAdapter;
import com.jalnotro.helpservice.view.filter.interfaces.OnFilterDoneListener;

import java.util.List;

public class CheackListView extends LinearLayout {

    private Context mcontext;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvConfirm)
    TextView tvConfirm;
    private CheackListAdapter cheackListAdapter;
    private OnFilterDoneListener mOnFilterDoneListener;
    private OnCheackListViewCallbackListener onCheackListViewCallbackListener;
    /**
     * The caller's list itself, stored by reference, so taps and reset change the flags the caller
     * holds.
     */
    private List<CheackTypeBean> mDatas;
    private int objId;



    public CheackListView(Context context) {
        this(context, null);
        mcontext = context;
    }

    public CheackListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mcontext = context;
        init(context);
    }

    public CheackListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mcontext = context;
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CheackListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mcontext = context;
        init(context);
    }

    private void init(Context context) {
        this.setBackgroundColor(Color.WHITE);
        // The layout must be inflated into this view before ButterKnife.bind, because binding
        // looks up recyclerView, tvConfirm and bt_reset among the inflated children.
        inflate(context, R.layout.act_filter_cheack_list, this);
        ButterKnife.bind(this, this);
    }

    public CheackListView setOnFilterDoneListener(OnFilterDoneListener listener) {
        mOnFilterDoneListener = listener;
        return this;
    }

    public CheackListView setOnCheackListViewCallbackListener(OnCheackListViewCallbackListener listener) {
        onCheackListViewCallbackListener = listener;
        return this;
    }

    public CheackListView setDatas(List<CheackTypeBean> mDatas) {
        this.mDatas = mDatas;
        return this;
    }

    /**
     * Stores the list and rebuilds the adapter so it shows this list.
     */
    public void setNotifyDatas(List<CheackTypeBean> mDatas) {
        this.mDatas = mDatas;
        build();
    }

    public CheackListView build() {
        new FocusGridLayoutManager(getContext(), 18);
        // Each call creates a new adapter over the current mDatas, so after a list swap,
        // setNotifyDatas calls build instead of only notifying the old adapter.
        cheackListAdapter = new CheackListAdapter(mDatas);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(cheackListAdapter);
        // The first item is exclusive: selecting it clears all others, selecting any other clears it
        cheackListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CheackTypeBean itemData = cheackListAdapter.getItem(position);
            String xid = itemData.getBady();
            // The view's selected state mirrors the item's flag, so tapping a selected row only
            // clears that row, including row 0, and leaves the others as they are.
            if (view.isSelected()) {
                mDatas.get(position).setSelect(false);
            } else {
                // Example with four rows where rows 2 and 3 are selected: tapping row 0 gives [on,
                // off, off, off]. Tapping row 1 next gives [off, on, off, off], and then tapping
                // row 3 gives [off, on, off, on].
                if (position == 0) {
                    for (int i = 0; i < mDatas.size(); i++) {
                        if (i == 0) {
                            mDatas.get(i).setSelect(true);
                        } else {
                            mDatas.get(i).setSelect(false);
                        }
                    }
                } else {
                    mDatas.get(0).setSelect(false);
                    mDatas.get(position).setSelect(true);
                }

            }
            // Every row is redrawn, not just the tapped one, because the tap may have changed
            // flags at other positions.
            adapter.notifyDataSetChanged();
        });
        return this;
    }


    /**
     * Both buttons reach this method through the binding class. Reset clears every flag and
     * redraws without telling any listener, while confirm reports the flags as they stand.
     */
    @OnClick({R.id.tvConfirm, R.id.bt_reset})
    public void clickDone(View v) {
        switch (v.getId()) {
            case R.id.bt_reset:
                for (int i = 0; i < mDatas.size(); i++) {
                    mDatas.get(i).setSelect(false);
                }
                cheackListAdapter.notifyDataSetChanged();
                break;
            case R.id.tvConfirm:
                if (mOnFilterDoneListener != null) {
                    // The position is fixed at 1, and the title and value are empty; the chosen
                    // options reach callers only through the second listener.
                    mOnFilterDoneListener.onFilterDone(1, "", "");
                }
                if (onCheackListViewCallbackListener != null) {
                    // This passes the same list object that the taps edited, so the receiver reads
                    // the current select flags.
                    onCheackListViewCallbackListener.onSureClickListener(mDatas);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Receives the option list, with its select flags, when the confirm button is tapped.
     */
    public interface OnCheackListViewCallbackListener {
        void onSureClickListener(List<CheackTypeBean> data);
    }

}
