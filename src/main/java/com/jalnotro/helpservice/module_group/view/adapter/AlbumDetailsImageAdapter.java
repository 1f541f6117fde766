/*
 * Shows one uploader's photos as square thumbnails loaded with Glide and toggles a selection
 * overlay from a Boolean list held in parallel with the photos. The list is passed in by
 * AlbumDetailsUserAdapter, which changes it on taps and then calls notifyDataSetChanged.
 */
package com.jalnotro.helpservice.module_group.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalnotro.helpservice.R;
import com.jalnotro.helpservice.module_group.bean.PhotosBean;

import java.util.List;

/**
 * 影集详情图片Adapter
 */

public class AlbumDetailsImageAdapter extends BaseQuickAdapter<PhotosBean, BaseViewHolder> {


    private Context context;
    public List<Boolean> isSelect;
    private int ivPhotoWidth;

    public AlbumDetailsImageAdapter(Context context, int ivPhotoWidth, List<Boolean> isSelect) {
        super(R.layout.item_photo_album_image);
        this.context = context;
        this.ivPhotoWidth = ivPhotoWidth;
        this.isSelect = isSelect;
    }

    @Override
    protected void convert(final BaseViewHolder helper, PhotosBean item) {
        ImageView ivImg= helper.getView(R.id.ivImg);
        // The cast requires the image's parent in item_photo_album_image to be a LinearLayout;
        // width and height both use ivPhotoWidth to make a square.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivImg.getLayoutParams();
        layoutParams.width = ivPhotoWidth;
        layoutParams.height = ivPhotoWidth;
        ivImg.setLayoutParams(layoutParams);

        Glide.with(context).load(item.originalUrl).error(R.drawable.zhufu_bitmap).into(ivImg);

        // The overlay is updated only when the list has entries; it is indexed by adapter
        // position, so it needs at least one entry per photo. setGone(id, true) shows the overlay
        // and false hides it.
        if(isSelect!=null&&isSelect.size()>0){
            if(isSelect.get(helper.getPosition())){
                helper.setGone(R.id.rlSelect,true);
            }else{
                helper.setGone(R.id.rlSelect,false);
            }
        }
    }
}
