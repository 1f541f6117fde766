package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * Group list whose first row is turned into a distinct entry cell.
 */
public class CommunityFamilyDetailsGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CommunityFamilyDetailsGroupAdapter(@Nullable List<String> data) {
        super(R.layout.item_community_family_details_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int adapterPosition = helper.getAdapterPosition();
        // Only position 0 changes. Its address text is cleared and its background replaced by the
        // icon, so the icon is not covered by text. Other rows get the layout's plain backgrounds
        // back, as a recycled first row would keep the icon.
        if (adapterPosition == 0) {
            helper.setBackgroundRes(R.id.llyRootView,R.drawable.bg_100radius_1border_eeeeee);
            helper.setText(R.id.tvAddress,"");
            helper.setBackgroundRes(R.id.tvAddress,R.drawable.xiangqing_icon_jiaru);
        } else {
            helper.setBackgroundRes(R.id.llyRootView,0);
            helper.setBackgroundRes(R.id.tvAddress,0);
        }

    }
}
