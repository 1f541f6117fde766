/*
 * Binds recommended picture rows with a title and the first attachment as the picture.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;

public class InfoRecommendGraphAdapter extends BaseQuickAdapter<InfoTypeListBean.RowsBean, BaseViewHolder> {

    public InfoRecommendGraphAdapter() {
        super(R.layout.item_info_recommend_graph_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoTypeListBean.RowsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());

        ImageView ivPic = helper.getView(R.id.ivPic);
        // Each row must carry at least one attachment, because the first entry is read with no
        // size check.
        Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivPic);
    }
}
