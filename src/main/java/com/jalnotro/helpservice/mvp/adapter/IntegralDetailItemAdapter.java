/*
 * Binds string items into integral detail rows whose appearance depends only on adapter position.
 * Rows at positions 0 and 3 show the rlTop block, and all others hide it with GONE.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class IntegralDetailItemAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public IntegralDetailItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_integral_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int position=helper.getAdapterPosition();
        if (position==0 || position==3){
            helper.setGone(R.id.rlTop,true);
        }else {
            helper.setGone(R.id.rlTop,false);
        }
    }
}
