/*
 * Shows album images from a list of strings. The literal item "end" shows a fixed add-image
 * drawable; every other item is loaded as an image source with corner radius 10 via
 * GlideRoundTransform and falls back to zhufu_quesheng_img on error. Clicks on either kind of tile
 * go to the adapter's child-click listener.
 */
package com.jalnotro.helpservice.mvp.adapter.Nearby;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.util.GlideRoundTransform;

public class EditPhoneAlbumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public EditPhoneAlbumAdapter() {
        super(R.layout.item_image2);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImg = helper.getView(R.id.ivImg);
        if ("end".equals(item)) {
            Glide.with(mContext).load(R.drawable.grzy_bjxc_tjtp).into(ivImg);
        } else {
            Glide.with(mContext).load(item)
                    .transform(new GlideRoundTransform(mContext, 10))
                    .error(R.drawable.zhufu_quesheng_img).into(ivImg);
        }
        helper.addOnClickListener(R.id.ivImg);
    }

}
