/*
 * Binds saved information rows into a list. Each row's item type picks one of several layouts, and
 * every row gets its title, publish time, view count and media name before any images for that
 * type are drawn. An edit flag shared by all rows shows or hides a tvEdit toggle on each row, and
 * the toggle's selected state mirrors the row's choice flag. Taps on the toggle go through the
 * quick-adapter child-click mechanism. Callers switch edit mode with setEdit, which redraws every
 * row.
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

public class InfoCollectionListAdapter extends BaseMultiItemQuickAdapter<InfoTypeListBean.RowsBean, BaseViewHolder> {

    /**
     * Edit mode for the whole list. It is read in convert, so a change only reaches rows that are
     * bound again, which is why setEdit refreshes the full data set.
     */
    private boolean isEdit = false;


    public InfoCollectionListAdapter() {
        // Starts with null data. The multi-item adapter looks up each row's layout by its type, so
        // every type a row can report needs a layout registered below. Types 1 and 11 share the
        // text layout.
        super(null);
        addItemType(1, R.layout.item_info_text_list_layout);
        addItemType(11, R.layout.item_info_text_list_layout);
        addItemType(12, R.layout.item_info_imgs_list_layout);
        addItemType(3, R.layout.item_info_jx_zt_list_layout);
        addItemType(21, R.layout.item_info_jx_video_list_layout);
        addItemType(41, R.layout.item_info_jx_img_ts_layout);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        // Rebinds all rows so each tvEdit picks up the new visibility.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoTypeListBean.RowsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        helper.setText(R.id.tvTime, item.getPublishDt());
        // The view count gets a reading suffix, so 120 is shown as "120阅读".
        helper.setText(R.id.tvPageviews, item.getViewNum() + "阅读");
        helper.setText(R.id.tvTypeName, item.getMediaName());

        TextView tvEdit = helper.getView(R.id.tvEdit);
        tvEdit.setVisibility(isEdit ? View.VISIBLE : View.GONE);
        // Selection is redrawn from the bean on every bind, so the row's choice flag, not the
        // view, holds the state.
        tvEdit.setSelected(item.isChoice());
        // Registers the toggle for child clicks so the host can react to a tap on it.
        helper.addOnClickListener(R.id.tvEdit);

        switch (item.getItemType()){
            case 12:
                ImageView ivList01 = helper.getView(R.id.ivList01);
                ImageView ivList02 = helper.getView(R.id.ivList02);
                ImageView ivList03 = helper.getView(R.id.ivList03);

                // The three thumbnails load only when the row has at least three attachments; with
                // fewer, the three image views are left as they are.
                if(item.getAttach().size() > 2) {
                    Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivList01);
                    Glide.with(mContext).load(item.getAttach().get(1)).error(R.drawable.ic_error).into(ivList02);
                    Glide.with(mContext).load(item.getAttach().get(2)).error(R.drawable.ic_error).into(ivList03);
                }
                break;
            case 11:
                ImageView ivPic11 = helper.getView(R.id.ivPic);

                // Type 11 shows the first attachment as a single picture when one exists.
                if(item.getAttach().size() > 0) {
                    Glide.with(mContext).load(item.getAttach().get(0)).error(R.drawable.ic_error).into(ivPic11);
                }
                break;
            case 1:
                // Type 1 is text only, so the picture slot of the shared text layout is hidden.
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

                // Topic rows with no attachments, or a null list, hide the picture and show the
                // count in tvNum2. Otherwise the picture and tvNum show instead. A count of 5
                // reads "5篇".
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
            // Types 41 and 4 share one binding: the picture count with a sheet suffix (8 gives
            // "8张") and the first attachment as the cover.
            case 4:
                ImageView ivImg = helper.getView(R.id.ivPic);
                TextView tvImgCount = helper.getView(R.id.tvNum);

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
