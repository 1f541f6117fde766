package com.jalnotro.helpservice.mvp.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

/**
 * Pictures of one honor certificate, in a row. The literal entry "添加" is the add-picture cell.
 * A tap on any cell's picture goes to the item-child click listener.
 */
public class HonorCredentialItemAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public HonorCredentialItemAdapter(@Nullable List<String> data) {
        super(R.layout.item_house_issue_edit_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.ivImage);
        helper.setGone(R.id.ivDelete, false);
        if ("添加".equals(item)) {
            helper.setVisible(R.id.ivAdd, true);
            Glide.clear(image);
            image.setImageResource(R.color.color_D7E0E8);
        } else {
            helper.setVisible(R.id.ivAdd, false);
            Glide.with(mContext).load(item).into(image);
        }
        helper.addOnClickListener(R.id.ivImage);
    }
}
