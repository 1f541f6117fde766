/*
 * Fills a dialog list with video classification rows, one row per RowsBean.
 */
package com.jalnotro.helpservice.module_video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.bean.VideoClassificationBean;

public class DialogVideoClassificationAdapter extends BaseQuickAdapter<VideoClassificationBean.RowsBean,BaseViewHolder> {
    public DialogVideoClassificationAdapter() {
        super(R.layout.dialog_item_ethnic_creative_field_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoClassificationBean.RowsBean item) {
        // Only the classification name is shown; the row's other fields are not read here.
        helper.setText(R.id.tvContent,item.getClassificationName());
    }
}
