/*
 * Shows each string of a list as one row of the popup list layout, putting the text unchanged into
 * the row's tvContext view.
 */
package com.jalnotro.helpservice.module_video.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

public class PopupItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopupItemAdapter() {
        super(R.layout.popup_item_list_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvContext,item);
    }
}
