/*
 * Binds image-and-text article rows into one layout with title, publish time and media name, and
 * shows the first attachment as a picture only when the row has one.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoImgTextBean;

public class InfoImgTextAdapter extends BaseQuickAdapter<InfoImgTextBean.ImgTextListBean, BaseViewHolder> {

    public InfoImgTextAdapter() {
        super(R.layout.item_info_img_text_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoImgTextBean.ImgTextListBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getPublishDt());
        helper.setText(R.id.tvTypeName, item.getMediaName());

        ImageView ivPic = helper.getView(R.id.ivPic);
        // Visibility is set on both branches so that a recycled holder which showed a picture
        // hides it for a row without attachments.
        if(item.getAttach().size() > 0){
            ivPic.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivPic);
        } else {
            ivPic.setVisibility(View.GONE);
        }
    }
}
