/*
 * Lists search results as single rows, one for each result, with each title made tappable through
 * the adapter's child-click mechanism.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.RowsBean;

import java.util.List;

public class WebSearchAdapter extends BaseQuickAdapter<RowsBean, BaseViewHolder> {

    public WebSearchAdapter(int layoutResId, @Nullable List<RowsBean> data) {
        super(layoutResId, data);
    }

    /**
     * The tvBody text is made a clickable child, so taps are delivered to the item-child click
     * listener set on this adapter, which receives the position.
     */
    @Override
    protected void convert(BaseViewHolder helper, RowsBean item) {
        helper.setText(R.id.tvBody,item.getTitle());
        helper.addOnClickListener(R.id.tvBody);
    }
}
