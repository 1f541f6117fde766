package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class MyActivityAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public MyActivityAdapter(@Nullable List<String> data) {
        // Binds nothing per row, so each row shows only the static layout content.
        super(R.layout.item_community_my_activity, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
