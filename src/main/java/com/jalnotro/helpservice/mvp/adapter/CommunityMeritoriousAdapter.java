/*
 * Binds each medal row from a RowsBean: the name goes into tvName, and the icon URL is loaded
 * through Glide into ivIcon.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.bean.community.MeritoriousBean;

import java.util.List;

/**
 * Medals with icon and name; tvReceive is the item child that asks to claim the row's medal.
 */
public class CommunityMeritoriousAdapter extends BaseQuickAdapter<MeritoriousBean.RowsBean, BaseViewHolder> {

    public CommunityMeritoriousAdapter(@Nullable List<MeritoriousBean.RowsBean> data) {
        super(R.layout.item_community_meritorious, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeritoriousBean.RowsBean item) {
        helper.setText(R.id.tvName, item.getName());
        ImageView ivIcon = helper.getView(R.id.ivIcon);
        Glide.with(mContext).load(item.getIcon()).into(ivIcon);
        // Registering the child sends its taps to the adapter's item-child click listener with the
        // row position, not to the whole-row click listener.
        helper.addOnClickListener(R.id.tvReceive);
    }
}
