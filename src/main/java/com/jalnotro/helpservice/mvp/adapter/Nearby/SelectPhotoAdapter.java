/*
 * Shows picked photo paths in a grid. An item equal to the literal "add" becomes the add cell,
 * with the add label visible and no image. Any other string is loaded with Glide as a
 * centre-cropped image, with the head_image drawable as placeholder and error image.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;

import java.util.List;

public class SelectPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SelectPhotoAdapter(@Nullable List<String> data) {
        super(R.layout.item_select_photo, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        if (item.equals("add")) {
            helper.setVisible(R.id.tvAdd, true);
            ImageView ivImg = helper.getView(R.id.ivImg);
            // Clearing the Glide request before emptying the view cancels a load started for this
            // holder's previous photo. Without it, that photo could land on the add cell.
            Glide.clear(ivImg);
            ivImg.setImageDrawable(null);
        } else {
            helper.setGone(R.id.tvAdd, false);
            Glide.with(mContext)
                    .load(item)
                    .centerCrop()
                    .placeholder(R.drawable.head_image)
                    .error(R.drawable.head_image)
                    .into((ImageView) helper.getView(R.id.ivImg));
        }
    }

}
