/*
 * Shows tab strings, with the data supplied after construction because the constructor takes none.
 * The item 业务范围: gets no background, and every other item gets bg_2radius_border_white. Both
 * branches set the background so recycled views never keep the wrong one.
 */
package com.jalnotro.helpservice.mvp.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

public class LawFirmDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LawFirmDetailsAdapter() {
        super(R.layout.item_law_firm_details_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvTab = helper.getView(R.id.tvTab);
        tvTab.setText(item);
        if (item.equals("业务范围:")) {
            tvTab.setBackground(null);
        } else {
            tvTab.setBackground(mContext.getResources().getDrawable(R.drawable.bg_2radius_border_white));
        }
    }
}
