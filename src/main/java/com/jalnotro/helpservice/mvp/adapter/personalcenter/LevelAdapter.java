/*
 * Shows a list of level images, where each item is a string that Glide loads into the row's ivImg
 * with no placeholder or transformation.
 */
package com.jalnotro.helpservice.mvp.adapter.personalcenter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class LevelAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public LevelAdapter( @Nullable List<String> data) {
        super(R.layout.item_personal_center_level,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.ivImg);

        Glide.with(mContext).load(item).into(imageView);

    }
}
