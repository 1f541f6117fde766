/*
 * Shows each string of a list as one row of the bottom dialog list layout, putting the text
 * unchanged into the row's tvContext view.
 */
package com.jalnotro.helpservice.module_video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

public class DialogItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public DialogItemAdapter() {
        super(R.layout.dialog_item_bottom_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContext,item);
    }
}
