/*
 * Binds information list rows by item type. Each row gets its title and media name, and its
 * publish time and view count are hidden. Each type then loads its images through Glide: up to
 * three thumbnails, a single picture, a video cover with its duration, or a topic or picture-set
 * cover with a count. No edit toggle is bound here.
 */
package com.jalnotro.helpservice.module_information.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_information.bean.InfoTypeListBean;

public class InfoTypeListAdapter extends BaseMultiItemQuickAdapter<InfoTypeListBean.RowsBean, BaseViewHolder> {


    public InfoTypeListAdapter() {
        // Starts with null data. Every item type a row can report needs a layout registered here,
        // including the separate layouts for types 2, 4, 21 and 41.
        super(null);
        addItemType(1, R.layout.item_info_text_list_layout);
        addItemType(11, R.layout.item_info_text_list_layout);
        addItemType(12, R.layout.item_info_imgs_list_layout);
        addItemType(2, R.layout.item_info_video_list_layout);
        addItemType(4, R.layout.item_info_img_ts_layout);
        addItemType(3, R.layout.item_info_jx_zt_list_layout);

        addItemType(21, R.layout.item_info_jx_video_list_layout);
        addItemType(41, R.layout.item_info_jx_img_ts_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoTypeListBean.RowsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getPublishDt());
        // The time and view count are still filled in, then hidden just below, so those views are
        // set but not shown in this list.
        helper.setText(R.id.tvPageviews, item.getViewNum() + "阅读");
        helper.setText(R.id.tvTypeName, item.getMediaName());
        // 隐藏时间和阅读数
        helper.getView(R.id.tvTime).setVisibility(View.GONE);
        helper.getView(R.id.tvPageviews).setVisibility(View.GONE);

        switch (item.getItemType()){
            case 12:
                ImageView ivList01 = helper.getView(R.id.ivList01);
                ImageView ivList02 = helper.getView(R.id.ivList02);
                ImageView ivList03 = helper.getView(R.id.ivList03);

                // With three or more attachments, the first three are loaded. Otherwise null is
                // loaded into each view, which clears whatever a recycled holder showed before.
                if(item.getAttach().size() > 2) {
                    Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivList01);
                    Glide.with(mContext).load(item.getAttach().get(1)).error(R.drawable.ic_error).into(ivList02);
                    Glide.with(mContext).load(item.getAttach().get(2)).error(R.drawable.ic_error).into(ivList03);
                } else {
                    Glide.with(mContext).load((String) null).into(ivList01);
                    Glide.with(mContext).load((String) null).into(ivList02);
                    Glide.with(mContext).load((String) null).into(ivList03);
                }
                break;
            case 11:
                ImageView ivPic11 = helper.getView(R.id.ivPic);

                if(item.getAttach().size() > 0) {
                    Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivPic11);
                } else {
                    // Loading null clears an earlier picture left in a recycled holder.
                    Glide.with(mContext).load((String) null).into(ivPic11);
                }
                break;
            case 1:
                // Type 1 is text only. Recycling is per item type, so type 1 holders are never
                // reused for type 11 rows even though both use the same layout, and hiding the
                // picture here does not reach them.
                helper.getView(R.id.ivPic).setVisibility(View.GONE);
                break;
            case 2:
                helper.setText(R.id.tvVideoTime, item.getVideoSize());

                ImageView ivVideoPic = helper.getView(R.id.ivVideoPic);
                Glide.with(mContext).load(item.getCoverPath()).error(R.drawable.ic_error).into(ivVideoPic);
                break;
            case 3:
                ImageView ivPic = helper.getView(R.id.ivPic);
                TextView tvNum = helper.getView(R.id.tvNum);
                TextView tvNum2 = helper.getView(R.id.tvNum2);

                tvNum.setText(item.getCount() + "篇");
                tvNum2.setText(item.getCount() + "篇");

                // Topic rows with no attachments, or a null list, show the count in tvNum2 and
                // hide the picture. Otherwise the picture and tvNum show instead. A count of 3
                // reads "3篇".
                if (item.getAttach() == null || item.getAttach().size() == 0) {
                    ivPic.setVisibility(View.GONE);
                    tvNum.setVisibility(View.GONE);
                    tvNum2.setVisibility(View.VISIBLE);
                } else {
                    ivPic.setVisibility(View.VISIBLE);
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum2.setVisibility(View.GONE);

                    Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivPic);
                }
                break;
            case 41:
            case 4:
                ImageView ivImg = helper.getView(R.id.ivPic);
                TextView tvImgCount = helper.getView(R.id.tvNum);

                // The picture count gets a sheet suffix, so 8 reads "8张". The cover is the first
                // attachment, which is read without a size check.
                tvImgCount.setText(item.getCount()+"张");
                Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivImg);
                break;
            case 21:
                // Video rows show the duration text and load their cover from coverPath.
                helper.setText(R.id.tvVideoTime, item.getVideoSize());

                ImageView ivVideoPicJx = helper.getView(R.id.ivVideoPic);
                Glide.with(mContext).load(item.getCoverPath()).error(R.drawable.ic_error).into(ivVideoPicJx);
                break;

        }
    }
}
