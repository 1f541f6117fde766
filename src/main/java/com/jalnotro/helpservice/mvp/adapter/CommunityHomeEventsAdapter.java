/*
 * Shows the tvView marker only on the first events row and hides it on all others; the string item
 * is not used.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class CommunityHomeEventsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityHomeEventsAdapter(@Nullable List<String> data) {
        super(R.layout.community_home_item_events, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvView = helper.getView(R.id.tvView);
        // Both branches set visibility, so a recycled view that once held row 0 does not keep the
        // marker visible.
        if (helper.getAdapterPosition()==0){
            tvView.setVisibility(View.VISIBLE);
        }else {
            tvView.setVisibility(View.GONE);
        }
    }
}
