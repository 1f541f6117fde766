/*
 * Inflates item_dongtai_gifts for every string item and binds no data, so each row shows only the
 * layout's static content.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

public class GiftsAdapter extends BaseQuickAdapter<String, BaseViewHolder>{

    public GiftsAdapter() {
        super(R.layout.item_dongtai_gifts);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }

}
