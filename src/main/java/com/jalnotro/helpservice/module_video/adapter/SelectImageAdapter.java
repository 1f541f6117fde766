/*
 * Binds picked media paths into a grid where an empty string stands for an add slot instead of a
 * picture. Filled rows show the bitmap loaded from the local path, with the delete button wired as
 * a child click. Empty rows show an add icon, and only the one at position zero shows a caption.
 * setType decides whether the ivStop overlay is shown.
 */
package com.jalnotro.helpservice.module_video.adapter;

import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_video.utils.ImageUtils;

public class SelectImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
    public SelectImageAdapter() {
        super(R.layout.item_select_image_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.ivPic);
        ImageView ivStop = helper.getView(R.id.ivStop);
        ImageView ivFirst = helper.getView(R.id.ivFirst);
        TextView tvFirst = helper.getView(R.id.tvFirst);
        ConstraintLayout mCl1 = helper.getView(R.id.mCl1);
        ConstraintLayout mCl2 = helper.getView(R.id.mCl2);
        mCl1.setVisibility(TextUtils.isEmpty(item) ? View.GONE:View.VISIBLE);
        mCl2.setVisibility(TextUtils.isEmpty(item) ? View.VISIBLE:View.GONE);
        // Type 0 (video, per the field's note) shows ivStop, and any other type hides it. Type
        // stays 0 until setType is called.
        ivStop.setVisibility(type==0?View.VISIBLE:View.GONE);

        if(TextUtils.isEmpty(item)){
            if(helper.getAdapterPosition()==0){
                Glide.with(mContext).load(R.drawable.gc_gd_dt).into(ivFirst);
                tvFirst.setVisibility(View.VISIBLE);
            }else{
                Glide.with(mContext).load(R.drawable.hd_jgz).into(ivFirst);
                tvFirst.setVisibility(View.GONE);
            }
        }else{
            // The bitmap is decoded on the main thread on every bind.
            ivPic.setImageBitmap(ImageUtils.getLoacalBitmap(item));
        }
        helper.addOnClickListener(R.id.ivDel);
    }

    /**
     * 0视频，1图片
     */
    private int type;

    /**
     * Returns this, so the call can be chained after the constructor.
     */
    public SelectImageAdapter setType(int type) {
        this.type = type;
        return this;
    }

    public interface OnItemClickListener {
        void onItem(Bitmap bitmap);
    }
}
