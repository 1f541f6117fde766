/*
 * Shows honor entries, each a title above a horizontal nested RecyclerView of that entry's images.
 * Each bind gives the row's inner list a new LinearLayoutManager and a new ImageViewAdapter built
 * from item.getImg().
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.personalCenter.HonorItemBean;
import com.jalnotro.helpservice.mvp.adapter.ImageViewAdapter;

import java.util.List;

public class HonorListAdapter extends BaseQuickAdapter<HonorItemBean.HonorListBean, BaseViewHolder> {
    /**
     * Holds only the inner adapter of the most recently bound row, because convert replaces it on
     * each bind.
     */
    private ImageViewAdapter imageViewAdapter ;
    public HonorListAdapter(@Nullable List<HonorItemBean.HonorListBean> data) {
        super(R.layout.item_personal_honor_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HonorItemBean.HonorListBean item) {

        helper.setText(R.id.tvHonorName,item.getTitle());

        final RecyclerView mRvRecyclerView =   helper.getView(R.id.rvRecyclerView);
        // A new horizontal layout manager on each bind replaces whatever the recycled view had
        // from its previous item.
        mRvRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

         imageViewAdapter = new ImageViewAdapter(item.getImg());
        mRvRecyclerView.setAdapter(imageViewAdapter);
    }
}
