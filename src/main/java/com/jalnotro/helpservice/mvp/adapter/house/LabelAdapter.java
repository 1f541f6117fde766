/*
 * Shows each string of the given list as one label row in the item_house_label layout, writing the
 * string into the tvTab1 text view when a row binds.
 */
package com.jalnotro.helpservice.mvp.adapter.house;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class LabelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public LabelAdapter(@Nullable List<String> data) {
        super(R.layout.item_house_label, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tvTab1, item);
    }
}
